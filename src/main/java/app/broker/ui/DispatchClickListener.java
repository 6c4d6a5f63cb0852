/*
 * Routes every click to one of fifteen small handlers: kind picks the handler, and target and
 * argument carry the objects that handler needs. Their runtime types differ per kind, so each case
 * casts them. A creator that pairs a kind with the wrong types gets a ClassCastException only when
 * the view is clicked. Kinds 0 to 14 have their own cases, and any other value falls to the
 * default scheme-selection handler.
 */
package app.broker.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.iw.ninestar.R;

import app.callbacks.AdditionalSwpFragment;
import app.clientsearch.DashboardFragment;
import app.dashboard.FeatureCardAdapter;
import app.dashboard2.DashboardAdapter;
import app.databinding.BaseFactSheetBinding;
import app.databinding.FragAdditionalSwpNseBinding;
import app.drawer.DrawerItem;
import app.meetingnotes.FileUploadFragment;
import app.sheet.ResourceIds;
import app.velvozo.VelvoZoAdapter;
import app.ui.AttachmentAdapter;
import app.util.AppUtils;

import lorvabex.activity.AppApplication;
import lorvabex.activity.DomainActivity;
import lorvabex.activity.LoginActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.client.home.HomeFragment;
import lorvabex.common.calculator.CalculatorsActivity;
import lorvabex.common.factsheet.FactSheetActivity;
import lorvabex.common.onboarding.OnBoardingActivity;
import lorvabex.common.onboarding.signature.SignatureUploadActivity;
import lorvabex.common.riskProfile.RiskAnswerAdapter;
import lorvabex.common.velvozo.VelvoZoActivity;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import org.json.JSONObject;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DispatchClickListener implements View.OnClickListener {

    /**
     * Case selector, fixed at construction.
     */
    public final int kind;
    /**
     * Untyped captured object. Its cast, and so its meaning, depends on kind.
     */
    public final Object target;
    /**
     * Second untyped captured object, cast per kind like target.
     */
    public final Object argument;

    @Override
    public final void onClick(View view) {
        // kind selects which captured click handler runs
        switch (this.kind) {
            // Hides the soft keyboard for the captured input field. The Intrinsics.checkNotNull
            // call throws NullPointerException if that field is null.
            case 0:
                NomineeFragment this$0 = (NomineeFragment) this.target;
                AutoCompleteTextView inputView = (AutoCompleteTextView) this.argument;
                int i2 = NomineeFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Context context = this$0.requireContext();
                Intrinsics.checkNotNull(inputView);
                AppUtils.hideKeyboardFromView(context, inputView);
                break;

            case 1:
                DashboardFragment dashboardFragment = (DashboardFragment) this.target;
                AlertDialog alertDialog = (AlertDialog) this.argument;
                int i_2 = DashboardFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                // Compares the subdomain string resource to "mint" ignoring case. For example,
                // "MINT" or "mint" opens LoginActivity and any other value opens DomainActivity.
                // The launch runs before the dialog is dismissed.
                dashboardFragment.launchActivity(StringsKt.equals(dashboardFragment.getString(R.string.subdomain), "mint", true) ? new Intent(dashboardFragment.activity, LoginActivity.class) : new Intent(dashboardFragment.activity, DomainActivity.class));
                alertDialog.dismiss();
                break;

            case 2:
                AttachmentAdapter this$02 = (AttachmentAdapter) this.target;
                JSONObject attachmentItem = (JSONObject) this.argument;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(attachmentItem, "$attachmentItem");
                AttachmentAdapter.AttachmentListener listener1 = this$02.listener;
                // With no listener attached, the click does nothing. optString never returns null,
                // so absent keys reach the listener as empty strings rather than failing the
                // non-null checks.
                if (listener1 != null) {
                    String fileName = attachmentItem.optString("fileName");
                    Intrinsics.checkNotNullExpressionValue(fileName, "optString(...)");
                    String ftpFileName = attachmentItem.optString("ftpFileName");
                    Intrinsics.checkNotNullExpressionValue(ftpFileName, "optString(...)");
                    listener1.onAttachmentAction(fileName, ftpFileName);
                    break;
                }
                break;

            case 3:
                FileUploadFragment this$03 = (FileUploadFragment) this.target;
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) this.argument;
                int i1 = FileUploadFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Intrinsics.checkNotNullParameter(dialog, "$builder");
                // The dismissal runs after the requireActivity() chain on every click, whatever that chain
                // does.
                this$03.requireActivity().getSupportFragmentManager().popBackStack();
                dialog.dismiss();
                break;

            case 4:
                DrawerItem recyclerViewModel = (DrawerItem) this.target;
                FeatureCardAdapter.ReportFieldsHolder this$04 = (FeatureCardAdapter.ReportFieldsHolder) this.argument;
                int i9 = FeatureCardAdapter.ReportFieldsHolder.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(recyclerViewModel, "$recyclerViewModel");
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                JSONObject data = recyclerViewModel.data;
                // Without data the click is ignored. When data is present, the "Y" value, possibly
                // empty, is set as the "Youtube" field.
                if (data != null) {
                    String youtubeLink = data.optString("Y");
                    if (youtubeLink != null) {
                        this$04.setField("Youtube", youtubeLink);
                        break;
                    }
                }
                break;

            case 5:
                HomeFragment this$05 = (HomeFragment) this.target;
                TextView textView6 = (TextView) this.argument;
                int i10 = HomeFragment.DEFAULT_POSITION;
                // Neither object is null-checked here, so a null fragment or view fails inside
                // showDatePicker's call path.
                this$05.showDatePicker(textView6, false);
                break;

            case 6:
                DashboardAdapter.LoginHolder this$06 = (DashboardAdapter.LoginHolder) this.target;
                Context $context = (Context) this.argument;
                int i11 = DashboardAdapter.LoginHolder.defaultValue;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                Intrinsics.checkNotNullParameter($context, "$context");
                // The holder is only checked for null. Registration is opened through the static
                // helper with the captured context.
                DashboardAdapter.LoginHolder.openRegister($context);
                break;

            case 7:
                ClientActivity $mActivity = (ClientActivity) this.target;
                Context $context2 = (Context) this.argument;
                int i12 = DashboardAdapter.PopularFundsHolder.defaultValue;
                Intrinsics.checkNotNullParameter($mActivity, "$mActivity");
                Intrinsics.checkNotNullParameter($context2, "$context");
                // The intent is built against the captured ClientActivity but started from the
                // captured context.
                Intent intent = new Intent($mActivity, VelvoZoActivity.class);
                boolean enabled = AppApplication.ENABLED;
                $context2.startActivity(intent);
                break;

            case 8:
                AdditionalSwpFragment this$07 = (AdditionalSwpFragment) this.target;
                Dialog $dialog = (Dialog) this.argument;
                int i13 = AdditionalSwpFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                Intrinsics.checkNotNullParameter($dialog, "$dialog");
                // The scheme name label changes only when a name is selected. Either way the
                // dialog is dismissed afterwards, unless a missing binding throws first and leaves
                // the dialog open.
                if (!Intrinsics.areEqual(this$07.selectedSchemeName, "")) {
                    FragAdditionalSwpNseBinding binding = this$07.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.tvSchemeName.setText(this$07.selectedSchemeName);
                }
                $dialog.dismiss();
                break;

            case 9:
                Ref.ObjectRef<Intent> $intent = (Ref.ObjectRef<Intent>) this.target;
                CalculatorsActivity this$08 = (CalculatorsActivity) this.argument;
                int i14 = CalculatorsActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter($intent, "$intent");
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                // The element is read at click time, so the holder can swap in a new intent after
                // this listener is built. Each click writes the same two extras onto that intent
                // again.
                $intent.element.putExtra("calculator", 5);
                $intent.element.putExtra("cameFrom", "calculator");
                this$08.startActivity($intent.element);
                break;

            case 10:
                BottomSheetDialog $bottomSheet = (BottomSheetDialog) this.target;
                ResourceIds this$09 = (ResourceIds) this.argument;
                int i15 = ResourceIds.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter($bottomSheet, "$bottomSheet");
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                // The sheet closes first. The selection is then handled only when detailsJson is
                // set, using whatever selectedItem holds at click time.
                $bottomSheet.dismiss();
                JSONObject detailsJson = this$09.detailsJson;
                if (detailsJson != null) {
                    this$09.handleSelection(this$09.selectedItem, detailsJson);
                    break;
                }
                break;

            case 11:
                FactSheetActivity this$010 = (FactSheetActivity) this.target;
                ArrayList mSectorHoldingList = (ArrayList) this.argument;
                int i16 = FactSheetActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                Intrinsics.checkNotNullParameter(mSectorHoldingList, "$mSectorHoldingList");
                BaseFactSheetBinding baseFactSheetBinding = this$010.binding;
                if (baseFactSheetBinding != null) {
                    // Toggles on the current label, compared to the view_more string ignoring
                    // case. If they match, the full list is shown (true) and the label becomes
                    // view_less. Otherwise the list is collapsed (false) and the label returns to
                    // view_more. A missing binding at any read throws.
                    if (StringsKt.equals(baseFactSheetBinding.tvViewMore.getText().toString(), this$010.getString(R.string.view_more), true)) {
                        this$010.setSectorHoldings(mSectorHoldingList, true);
                        // The binding is read again after setSectorHoldings, so its null check
                        // covers any change that call makes.
                        BaseFactSheetBinding baseFactSheetBinding2 = this$010.binding;
                        if (baseFactSheetBinding2 != null) {
                            baseFactSheetBinding2.tvViewMore.setText(this$010.getString(R.string.view_less));
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        this$010.setSectorHoldings(mSectorHoldingList, false);
                        BaseFactSheetBinding baseFactSheetBinding3 = this$010.binding;
                        if (baseFactSheetBinding3 != null) {
                            baseFactSheetBinding3.tvViewMore.setText(this$010.getString(R.string.view_more));
                            break;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

            case 12:
                OnBoardingActivity this$011 = (OnBoardingActivity) this.target;
                AlertDialog $dialog2 = (AlertDialog) this.argument;
                int i17 = OnBoardingActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$011, "this$0");
                // ClientActivity starts before the dialog is dismissed. The dialog reference
                // itself is not null-checked.
                this$011.startActivity(new Intent(this$011, ClientActivity.class));
                $dialog2.dismiss();
                break;

            case 13:
                File $fileSave = (File) this.target;
                SignatureUploadActivity this$012 = (SignatureUploadActivity) this.argument;
                int i18 = SignatureUploadActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter($fileSave, "$fileSave");
                Intrinsics.checkNotNullParameter(this$012, "this$0");
                // The file is decoded at click time. BitmapFactory returns null for a missing or
                // undecodable file, which makes checkNotNull throw before any upload starts.
                Bitmap decodeFile = BitmapFactory.decodeFile($fileSave.getPath());
                Intrinsics.checkNotNull(decodeFile);
                this$012.uploadGalleryBitmap(decodeFile);
                break;

            case 14:
                RiskAnswerAdapter.AnswerSelectListener listener = (RiskAnswerAdapter.AnswerSelectListener) this.target;
                JSONObject answer = (JSONObject) this.argument;
                int viewType = RiskAnswerAdapter.AnswerViewHolder.VIEW_TYPE;
                // Every click reports the answer as selected with Boolean.TRUE; there is no path
                // that sends false.
                listener.onAnswerSelected(answer, Boolean.TRUE);
                break;

            default:
                // Reached by any kind outside 0 to 14.
                VelvoZoAdapter.SchemeListener listener2 = (VelvoZoAdapter.SchemeListener) this.target;
                JSONObject scheme = (JSONObject) this.argument;
                int viewType2 = VelvoZoAdapter.SchemeViewHolder.VIEW_TYPE;
                listener2.onSchemeSelected(scheme);
                break;
        }
    }

    /**
     * The parameter order (target, kind, argument) differs from the field order. Callers must pass
     * kind second.
     */
    public DispatchClickListener(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
