/*
 * Turns a radio-group selection change into state on one screen. The listener keeps a kind code
 * and a screen object, and each onCheckedChanged call casts the screen to the type that kind
 * expects. It then maps the checked button to a short code string stored on that screen, and
 * updates label colors, visibility, titles or animations to match. Kinds 0 to 8 each select one
 * screen type, and every other kind value falls to the bond/share branch. Kinds 3 and 4 also
 * rebuild a scheme-list URL and add a request to the app-wide Volley queue. The listener keeps no
 * state of its own, and a mismatched kind and target fail with ClassCastException on the first
 * selection.
 */
package app.broker.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.broker.onboarding.NomineeFragment;
import app.broker.onboarding.TaxOptionFragment;
import app.callbacks.AdditionalStpFragment;
import app.callbacks.ApiFormScreen;
import app.callbacks.AuthenticatedRequest2;
import app.callbacks.ErrorDispatcher;
import app.callbacks.PurchaseErrorListener;
import app.callbacks.RegistrationRequest;
import app.callbacks.PurchaseRequest;
import app.callbacks.SessionExpiredErrorHandler6;
import app.callbacks.SessionExpiredErrorListener2;
import app.mandate.AdditionalSipNseFragment;
import app.onboarding.AddNomineeFragment;
import app.onboarding.CompanyFragment;
import app.response.ResponseCallback2;
import app.session.SessionHelper;
import app.transactions.BondShareFragment;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.ProgressHelper;

import app.databinding.AddTransactionBindingBase;

import com.android.volley.Request;
import com.iw.ninestar.R;

import lorvabex.activity.AppApplication;
import lorvabex.common.alltransactions.NseTransactionActivity;

import java.net.URLDecoder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import org.json.JSONObject;

// Radio-group listener shared by several screens; kind selects the screen held in target.
public final class RadioCheckListener2
implements RadioGroup.OnCheckedChangeListener {
    /**
     * Branch selector read on every callback; 0 to 8 choose a specific screen type, and any other
     * value means the bond/share transaction screen.
     */
    public final int kind;
    /**
     * Screen whose fields the chosen branch writes; its runtime type must match what kind expects,
     * because the cast happens inside the callback rather than here.
     */
    public final Object target;

    /**
     * Stores the pair without checking it, so a wrong combination only shows up when the user
     * first changes the selection.
     */
    public RadioCheckListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Called by RadioGroup whenever the checked button changes, with checkedId being the view id
     * of the newly checked button. Each branch returns without changes when the id or child
     * position is not one it handles, so a cleared group (RadioGroup reports -1) or an unrelated
     * button leaves the screen as it was.
     */
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Default nominee code for kind 7; only the first and third nominee buttons overwrite it,
        // so the second button stores "N".
        String nomineeOption = "N";
        switch (this.kind) {
            case 0: {
                // Kind 0: a two-position yes/no choice that stores a code, swaps label colors and
                // shows or hides an animated details section.
                BrokerBseFatcaFragment fragment = (BrokerBseFatcaFragment) this.target;
                // The callback can arrive after the fragment has left its activity; this check
                // keeps requireActivity from throwing IllegalStateException, and in that case
                // nothing changes.
                if (fragment.getActivity() != null) {
                    // The Kotlin intrinsic always throws UninitializedPropertyAccessException
                    // naming binding, so the throw null after it is never reached; the same check
                    // repeats before every binding access below.
                    if (fragment.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The checked button is looked up through the activity and converted to its
                    // position among radioGroup's direct children. Positions 0 and 1 are handled;
                    // -1 (not a direct child) or any later position returns with nothing changed.
                    int index = fragment.binding.radioGroup.indexOfChild(fragment.requireActivity().findViewById(checkedId));
                    Animation animation;
                    if (index != 0) {
                        if (index != 1) {
                            return;
                        }
                        // Position 1 records "N", puts the yes label in white and the no label in
                        // grey, hides the details section and slides it down.
                        fragment.hasOtherCountryReferences = "N";
                        if (fragment.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragment.binding.yesLabel.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.colorWhite));
                        if (fragment.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragment.binding.noLabel.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.colorGrey_500));
                        if (fragment.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragment.binding.detailsLayout.setVisibility(View.GONE);
                        if (fragment.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        View detailsLayout = fragment.binding.detailsLayout;
                        Intrinsics.checkNotNull(detailsLayout);
                        // getHeight still reports the size from the last layout pass even though
                        // GONE was just set, because the new layout has not run yet. The animation
                        // moves from 0 down by that many pixels, so a 300-pixel section slides 300
                        // pixels down.
                        float height = detailsLayout.getHeight();
                        // Slide the details section down out of view.
                        animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, height);
                        // 500 ms; setFillAfter keeps the view at its end offset after the
                        // animation finishes instead of snapping back.
                        animation.setDuration(500L);
                        animation.setFillAfter(true);
                    } else {
                        // Position 0 records "Y", swaps the two label colors the other way and
                        // makes the details section visible before animating it.
                        fragment.hasOtherCountryReferences = "Y";
                        if (fragment.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragment.binding.yesLabel.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.colorGrey_500));
                        if (fragment.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragment.binding.noLabel.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.colorWhite));
                        if (fragment.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragment.binding.detailsLayout.setVisibility(View.VISIBLE);
                        // The start offset is the height of the whole fragment root view, not of
                        // the details section, so the section starts that far below its place and
                        // rises to where it was laid out.
                        float height = fragment.requireView().getHeight();
                        // Slide the details section up into view.
                        animation = new TranslateAnimation(0.0f, 0.0f, height, 0.0f);
                        animation.setDuration(500L);
                        animation.setFillAfter(true);
                    }
                    if (fragment.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Both positions share this one startAnimation call; every other position
                    // returned earlier, so animation is always assigned here.
                    View detailsLayout = fragment.binding.detailsLayout;
                    Intrinsics.checkNotNull(detailsLayout);
                    detailsLayout.startAnimation(animation);
                }
                return;
            }
            case 1: {
                // Kind 1: three buttons map to a row count handed to addNomineeRows.
                NomineeFragment fragment = (NomineeFragment) this.target;
                int rowCount;
                // Checking radio2, for example, calls addNomineeRows(2); any other id returns
                // without calling it.
                switch (checkedId) {
                    case R.id.radio1:
                        rowCount = 1;
                        break;
                    case R.id.radio2:
                        rowCount = 2;
                        break;
                    case R.id.radio3:
                        rowCount = 3;
                        break;
                    default:
                        return;
                }
                fragment.addNomineeRows(rowCount);
                return;
            }
            case 2: {
                // Kind 2: three child positions map to a stored option code and a color pair for
                // two labels.
                TaxOptionFragment fragment = (TaxOptionFragment) this.target;
                if (fragment.getActivity() != null) {
                    if (fragment.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Same lookup as kind 0: the checked view is found through the activity and
                    // turned into its position within radioGroup.
                    int index = fragment.binding.radioGroup.indexOfChild(fragment.requireActivity().findViewById(checkedId));
                    TextView secondLabel;
                    int colorRes;
                    // Position 0 stores "N" with label1 grey and label2 white; position 1 stores
                    // "Y" with label1 white and label2 grey; position 2 stores "R" with both grey.
                    // Positions 1 and 2 share the label2 grey assignment below.
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                return;
                            }
                            fragment.selectedOption = "R";
                            if (fragment.binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            fragment.binding.labelOption1.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.colorGrey_500));
                        } else {
                            fragment.selectedOption = "Y";
                            if (fragment.binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            fragment.binding.labelOption1.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.colorWhite));
                        }
                        if (fragment.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        secondLabel = fragment.binding.labelOption2;
                        colorRes = R.color.colorGrey_500;
                    } else {
                        fragment.selectedOption = "N";
                        if (fragment.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragment.binding.labelOption1.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.colorGrey_500));
                        if (fragment.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        secondLabel = fragment.binding.labelOption2;
                        colorRes = R.color.colorWhite;
                    }
                    // One color write for label2 covers all three positions, using the label and
                    // color chosen above.
                    secondLabel.setTextColor(ContextCompat.getColor(fragment.requireActivity(), colorRes));
                }
                return;
            }
            case 3: {
                // Kind 3: store the chosen investment type, then reload the scheme list for it.
                ApiFormScreen fragment = (ApiFormScreen) this.target;
                String investmentType;
                // radioSchemeType1, 2 and 3 map to "G", "DP" and "DR"; an unknown id returns
                // before anything is stored.
                switch (checkedId) {
                    case R.id.radioSchemeType1:
                        investmentType = "G";
                        break;
                    case R.id.radioSchemeType2:
                        investmentType = "DP";
                        break;
                    case R.id.radioSchemeType3:
                        investmentType = "DR";
                        break;
                    default:
                        return;
                }
                // Stored before the blocking check, so the field holds the new type even when no
                // request is sent; the URL below reads this field rather than the local.
                fragment.investmentType = investmentType;
                Intrinsics.checkNotNull(fragment.investor);
                // When isRequestBlocked returns true nothing further happens and the progress
                // indicator is never shown.
                if (!AppUtils.isRequestBlocked(fragment.requireActivity(), fragment.investor)) {
                    // Reload the scheme list for the chosen investment type.
                    ProgressHelper.show(fragment.requireActivity());
                    // The URL lives in a Ref holder because the same holder object is passed to
                    // RegistrationRequest below, so the request sees the last value assigned in
                    // the try block.
                    Ref.ObjectRef<String> url = new Ref.ObjectRef<>();
                    url.element = "";
                    try {
                        new JSONObject().put("componentName", "investOnline");
                        Intrinsics.checkNotNull(fragment.investor);
                        String domain = fragment.investor.getDomain();
                        Intrinsics.checkNotNull(fragment.investor);
                        // Query parameters follow SCHEME_LIST_PATH directly, with no separator
                        // added here before schemeGroupId. The remaining values come from screen
                        // fields and the session helper and are appended without encoding at this
                        // step.
                        String rawUrl = "https://" + domain + fragment.investor.getApiPath() + ApiUrls.SCHEME_LIST_PATH
                                + "schemeGroupId=" + fragment.schemeGroupId
                                + "&investmentType=" + fragment.investmentType + "&subType=" + fragment.transactionType
                                + "&investorUid=" + SessionHelper.getInvestorUid(fragment.investor)
                                + "&selectedUser=" + SessionHelper.getSelectedUser(fragment.investor);
                        url.element = rawUrl;
                        Intrinsics.checkNotNull(fragment.investor);
                        // prepareUrl transforms the raw URL for this investor, and its result then
                        // goes through URLDecoder with UTF-8, which turns percent escapes back
                        // into characters and each plus sign into a space.
                        String preparedUrl = AppUtils.prepareUrl(fragment.investor, rawUrl);
                        url.element = preparedUrl;
                        url.element = URLDecoder.decode(preparedUrl, "UTF-8");
                    } catch (Exception e) {
                        // An exception while building or decoding the URL hides the progress
                        // indicator shown above.
                        ProgressHelper.hide();
                    }
                    if (fragment.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The in-screen loading layout is hidden before the request is queued.
                    fragment.binding.loadingLayout.setVisibility(View.GONE);
                    String requestUrl = url.element;
                    // The response callback receives the screen, the code 14 and the URL string
                    // read from the holder at this moment.
                    ResponseCallback2 responseListener = new ResponseCallback2(fragment, 14, requestUrl);
                    ErrorDispatcher errorListener = new ErrorDispatcher(fragment, 1);
                    Request<?> request = new RegistrationRequest(url, fragment, responseListener, errorListener);
                    // The retry policy built from the screen is attached before the request goes
                    // on the queue, so it applies from the first attempt.
                    request.setRetryPolicy(new SessionExpiredErrorListener2(fragment));
                    // Each selection sends its own request on the app's one queue. Nothing here
                    // cancels a request made for an earlier selection.
                    AppApplication.requestQueue(fragment.activity).add(request);
                }
                return;
            }
            case 4: {
                // Kind 4: the same scheme-list reload as kind 3 for another screen type, gated on
                // the button's checked state.
                AdditionalStpFragment fragment = (AdditionalStpFragment) this.target;
                // The button is searched within the group itself rather than through the activity.
                CompoundButton button = (RadioButton) group.findViewById(checkedId);
                // Proceeds when the button is checked or is not found in the group; a button that
                // is found but unchecked stops here.
                if (button == null || button.isChecked()) {
                    String schemeType;
                    switch (checkedId) {
                        case R.id.radioSchemeType1:
                            schemeType = "G";
                            break;
                        case R.id.radioSchemeType2:
                            schemeType = "DP";
                            break;
                        case R.id.radioSchemeType3:
                            schemeType = "DR";
                            break;
                        default:
                            return;
                    }
                    // Stored before the blocking check, as in kind 3; the URL sends schemeType as
                    // the investmentType parameter.
                    fragment.schemeType = schemeType;
                    Intrinsics.checkNotNull(fragment.investor);
                    if (!AppUtils.isRequestBlocked(fragment.requireActivity(), fragment.investor)) {
                        // Reload the scheme list for the chosen scheme type.
                        ProgressHelper.show(fragment.requireActivity());
                        Ref.ObjectRef<String> url = new Ref.ObjectRef<>();
                        url.element = "";
                        try {
                            new JSONObject().put("componentName", "investOnline");
                            Intrinsics.checkNotNull(fragment.investor);
                            String domain = fragment.investor.getDomain();
                            Intrinsics.checkNotNull(fragment.investor);
                            String rawUrl = "https://" + domain + fragment.investor.getApiPath() + ApiUrls.SCHEME_LIST_PATH
                                    + "schemeGroupId=" + fragment.schemeGroupId
                                    + "&investmentType=" + fragment.schemeType + "&subType=" + fragment.transactionType
                                    + "&investorUid=" + SessionHelper.getInvestorUid(fragment.investor)
                                    + "&selectedUser=" + SessionHelper.getSelectedUser(fragment.investor);
                            url.element = rawUrl;
                            Intrinsics.checkNotNull(fragment.investor);
                            // Same prepare-then-decode sequence as kind 3, with the same
                            // plus-to-space effect of URLDecoder.
                            String preparedUrl = AppUtils.prepareUrl(fragment.investor, rawUrl);
                            url.element = preparedUrl;
                            url.element = URLDecoder.decode(preparedUrl, "UTF-8");
                        } catch (Exception e) {
                            ProgressHelper.hide();
                        }
                        if (fragment.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Here the screen's progressLayout is hidden, and the queue is looked up
                        // through getActivity() rather than an activity field.
                        fragment.binding.progressLayout.setVisibility(View.GONE);
                        String requestUrl = url.element;
                        // Code 15 plus this screen's own error listener, request class and retry
                        // policy separate this reload from kind 3's.
                        ResponseCallback2 responseListener = new ResponseCallback2(fragment, 15, requestUrl);
                        PurchaseErrorListener errorListener = new PurchaseErrorListener(fragment, 2);
                        Request<?> request = new PurchaseRequest(url, fragment, responseListener, errorListener);
                        request.setRetryPolicy(new SessionExpiredErrorHandler6(fragment));
                        AppApplication.requestQueue(fragment.getActivity()).add(request);
                    }
                }
                return;
            }
            case 5: {
                // Kind 5: two buttons choose how the end of a date range is expressed.
                AdditionalSipNseFragment fragment = (AdditionalSipNseFragment) this.target;
                View dateRangeLayout;
                int visibility;
                // rbEndDate stores "end_date" and shows dateRangeLayout; rbMaxDate stores
                // "maxDate" and hides it; any other id returns.
                if (checkedId != R.id.rbEndDate) {
                    if (checkedId != R.id.rbMaxDate) {
                        return;
                    }
                    fragment.dateRange = "maxDate";
                    if (fragment.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    dateRangeLayout = fragment.binding.dateRangeLayout;
                    visibility = View.GONE;
                } else {
                    fragment.dateRange = "end_date";
                    if (fragment.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    dateRangeLayout = fragment.binding.dateRangeLayout;
                    visibility = View.VISIBLE;
                }
                dateRangeLayout.setVisibility(visibility);
                return;
            }
            case 6: {
                // Kind 6: the meaning of the two buttons depends on the payment mode the activity
                // already holds.
                NseTransactionActivity activity = (NseTransactionActivity) this.target;
                switch (checkedId) {
                    case R.id.radio1:
                        // Comparisons ignore case, so "UPI" and "NetBanking" match too. With
                        // netBanking or upi, radio1 stores "payNow" and shows the online payment
                        // view; with RTGS it stores "pay_later" and hides the offline view. Any
                        // other mode changes nothing here but still reaches updateSubmitButton.
                        if (StringsKt.equals(activity.paymentMode, "netBanking", true)
                                || StringsKt.equals(activity.paymentMode, "upi", true)) {
                            activity.paymentTiming = "payNow";
                            if (activity.binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activity.binding.paymentOptions.onlinePaymentView.setVisibility(View.VISIBLE);
                        } else if (StringsKt.equals(activity.paymentMode, "RTGS", true)) {
                            activity.paymentTiming = "pay_later";
                            if (activity.binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activity.binding.paymentOptions.offlinePaymentView.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.radio2:
                        // For radio2, online modes store "email" and keep the online view visible,
                        // while RTGS stores "already_paid" and shows the offline view, so
                        // switching between radio1 and radio2 under RTGS toggles that view.
                        if (StringsKt.equals(activity.paymentMode, "netBanking", true)
                                || StringsKt.equals(activity.paymentMode, "upi", true)) {
                            activity.paymentTiming = "email";
                            if (activity.binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activity.binding.paymentOptions.onlinePaymentView.setVisibility(View.VISIBLE);
                        } else if (StringsKt.equals(activity.paymentMode, "RTGS", true)) {
                            activity.paymentTiming = "already_paid";
                            if (activity.binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            activity.binding.paymentOptions.offlinePaymentView.setVisibility(View.VISIBLE);
                        }
                        break;
                    default:
                        return;
                }
                // Runs after either known button so the submit button can reflect the new timing;
                // unknown ids returned before reaching it.
                activity.updateSubmitButton();
                return;
            }
            case 7: {
                // Kind 7: the three options set the visibility of both field groups together and a
                // nominee code.
                AddNomineeFragment fragment = (AddNomineeFragment) this.target;
                switch (checkedId) {
                    // opt1 shows nominee and guardian fields and gives "Y"; opt2 hides both and
                    // keeps the default "N"; opt3 hides both and gives "X".
                    case R.id.radioNomineeOpt1: {
                        if (fragment.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragment.binding.nomineeFields.setVisibility(View.VISIBLE);
                        if (fragment.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragment.binding.guardianFields.setVisibility(View.VISIBLE);
                        nomineeOption = "Y";
                        break;
                    }
                    case R.id.radioNomineeOpt2: {
                        if (fragment.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragment.binding.nomineeFields.setVisibility(View.GONE);
                        if (fragment.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragment.binding.guardianFields.setVisibility(View.GONE);
                        break;
                    }
                    case R.id.radioNomineeOpt3: {
                        if (fragment.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragment.binding.nomineeFields.setVisibility(View.GONE);
                        if (fragment.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragment.binding.guardianFields.setVisibility(View.GONE);
                        nomineeOption = "X";
                        break;
                    }
                    default:
                        return;
                }
                // Written once after the switch, so an unknown id leaves the previous value
                // untouched.
                fragment.nomineeOption = nomineeOption;
                return;
            }
            case 8: {
                // Kind 8: the same position scheme as kind 0 without animation, also storing a
                // display label.
                CompanyFragment fragment = (CompanyFragment) this.target;
                if (fragment.getActivity() != null) {
                    if (fragment.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    int index = fragment.binding.radioGroup.indexOfChild(fragment.requireActivity().findViewById(checkedId));
                    String detailsLabel;
                    // Position 1 hides the included details section, colors yes white and no grey,
                    // and records "N" and "No"; position 0 shows it, colors them the other way and
                    // records "Y" and "Yes"; other positions return before either field is
                    // written.
                    if (index != 0) {
                        if (index != 1) {
                            return;
                        }
                        if (fragment.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragment.binding.includedSection.detailsLayout.setVisibility(View.GONE);
                        if (fragment.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragment.binding.yesLabel.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.colorWhite));
                        if (fragment.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragment.binding.noLabel.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.colorGrey_500));
                        fragment.hasDetails = "N";
                        detailsLabel = "No";
                    } else {
                        if (fragment.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragment.binding.includedSection.detailsLayout.setVisibility(View.VISIBLE);
                        if (fragment.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragment.binding.yesLabel.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.colorGrey_500));
                        if (fragment.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        fragment.binding.noLabel.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.colorWhite));
                        fragment.hasDetails = "Y";
                        detailsLabel = "Yes";
                    }
                    // The label is written alongside hasDetails so the code and its display text
                    // stay in step.
                    fragment.hasDetailsLabel = detailsLabel;
                }
                return;
            }
            default: {
                // Any kind outside 0 to 8 lands here; the title depends on both this group and the
                // separate rbPurchase button.
                BondShareFragment fragment = (BondShareFragment) this.target;
                // rbBond always shows the standard fields and sets the bond purchase or bond sell
                // title; rbShare sets the share title and shows standard fields for purchase or
                // the share-sell fields otherwise; any other id does nothing.
                if (checkedId != R.id.rbBond) {
                    if (checkedId == R.id.rbShare) {
                        // getBinding is cast to AddTransactionBindingBase on each access, so the
                        // fragment's binding must be of that type or the cast throws.
                        if (((AddTransactionBindingBase) fragment.getBinding()).rbPurchase.isChecked()) {
                            ((AddTransactionBindingBase) fragment.getBinding()).toolbarLayout.titleText.setText(fragment.getString(R.string.share_purchase));
                            fragment.showStandardFields();
                        } else {
                            ((AddTransactionBindingBase) fragment.getBinding()).toolbarLayout.titleText.setText(fragment.getString(R.string.share_sell));
                            fragment.showShareSellFields();
                        }
                    }
                } else {
                    fragment.showStandardFields();
                    TextView titleView;
                    int titleRes;
                    if (((AddTransactionBindingBase) fragment.getBinding()).rbPurchase.isChecked()) {
                        titleView = ((AddTransactionBindingBase) fragment.getBinding()).toolbarLayout.titleText;
                        titleRes = R.string.bond_purchase;
                    } else {
                        titleView = ((AddTransactionBindingBase) fragment.getBinding()).toolbarLayout.titleText;
                        titleRes = R.string.bond_sell;
                    }
                    titleView.setText(fragment.getString(titleRes));
                }
                return;
            }
        }
    }
}
