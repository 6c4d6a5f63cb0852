/*
 * Routes radio-group changes for seven screens through one listener: kind picks a branch, and
 * target is cast to the screen that branch updates. Most branches map the checked button's id to a
 * string setting on that screen, and some also show or hide layouts or refresh fields. Ids or
 * positions a branch does not handle return with nothing changed. A target of the wrong type
 * throws a ClassCastException once a change reaches the cast.
 */
package app.mandate.request;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.iw.ninestar.R;

import databinding.BondShareBinding;
import databinding.OtpFormBinding;

import lorvabex.client.fragments.mandate.NseMandateFormActivity;
import lorvabex.common.alltransactions.MfuTransactionActivity;
import lorvabex.common.alltransactions.NseTransactionActivity;

import app.onboarding.OtpEntryFragment;
import options.ToggleOptionFragment;
import schemes.SchemeFilterFragment;
import app.transactions.BondShareFragment;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    // Selects which screen this listener serves
    public final int kind;
    /**
     * Its runtime type must match the branch that kind selects: 0 NseMandateFormActivity, 1
     * SchemeFilterFragment, 2 MfuTransactionActivity, 3 NseTransactionActivity, 4
     * OtpEntryFragment, 5 ToggleOptionFragment, and any other value BondShareFragment.
     */
    public final Object target;

    public RadioCheckListener(int i, Object instance) {
        this.kind = i;
        this.target = instance;
    }

    /**
     * index is the checked button's view id and is compared against R.id constants; only branch 5
     * turns it into a position.
     */
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, final int index) {
        switch (kind) {
            case 0: {
                // "physical" is the starting value. The physical button hides the NACH layout, the
                // NACH button shows it and switches the value to "nach", and any other id returns
                // before mandateType is touched.
                String str = "physical";
                if (index != R.id.rdPhysical) {
                    if (index == R.id.rbNach) {
                        ((NseMandateFormActivity) this.target).binding.nachLayout.setVisibility(View.VISIBLE);
                        str = "nach";
                    } else {
                        return;
                    }
                } else {
                    ((NseMandateFormActivity) this.target).binding.nachLayout.setVisibility(View.GONE);
                }
                ((NseMandateFormActivity) this.target).mandateType = str;
                return;
            }
            case 1: {
                SchemeFilterFragment fragment = (SchemeFilterFragment) this.target;
                String schemeType;
                // The three scheme-type buttons map to "G", "DP" and "DR"; any other id leaves
                // schemeType as it was.
                if (index == R.id.radioSchemeType1) {
                    schemeType = "G";
                } else if (index == R.id.radioSchemeType2) {
                    schemeType = "DP";
                } else if (index == R.id.radioSchemeType3) {
                    schemeType = "DR";
                } else {
                    return;
                }
                fragment.schemeType = schemeType;
                return;
            }
            case 2: {
                MfuTransactionActivity activity = (MfuTransactionActivity) this.target;
                String paymentMode;
                // radio1 stores "payNow" and radio2 stores "email" in paymentTiming; other ids
                // change nothing.
                if (index == R.id.radio1) {
                    paymentMode = "payNow";
                } else if (index == R.id.radio2) {
                    paymentMode = "email";
                } else {
                    return;
                }
                activity.paymentTiming = paymentMode;
                return;
            }
            case 3: {
                NseTransactionActivity activity = (NseTransactionActivity) this.target;
                // GONE is the default, so only the end-date button shows the end-date layout,
                // while the max-date button sets "maxDate" and hides it.
                int visibility = View.GONE;
                View endDateLayout;
                if (index == R.id.rbEndDate) {
                    activity.periodType = "end_date";
                    endDateLayout = activity.binding.formLayout.endDateLayout;
                    visibility = View.VISIBLE;
                } else if (index == R.id.rbMaxDate) {
                    activity.periodType = "maxDate";
                    endDateLayout = activity.binding.formLayout.endDateLayout;
                } else {
                    return;
                }
                endDateLayout.setVisibility(visibility);
                return;
            }
            case 4: {
                OtpEntryFragment fragment = (OtpEntryFragment) this.target;
                // Email mode "e" shows the email fields and hides the mobile ones, and mobile mode
                // "m" does the reverse; isMobileSelected follows the choice, and any other id
                // leaves the mode and fields unchanged.
                if (index == R.id.rgEmail) {
                    fragment.otpMode = "e";
                    ((OtpFormBinding) fragment.getBinding()).etMobile.setVisibility(View.GONE);
                    ((OtpFormBinding) fragment.getBinding()).timobile.setVisibility(View.GONE);
                    ((OtpFormBinding) fragment.getBinding()).etEmail.setVisibility(View.VISIBLE);
                    ((OtpFormBinding) fragment.getBinding()).tlEmail.setVisibility(View.VISIBLE);
                    fragment.isMobileSelected = false;
                } else if (index == R.id.rgMobile) {
                    fragment.otpMode = "m";
                    ((OtpFormBinding) fragment.getBinding()).etMobile.setVisibility(View.VISIBLE);
                    ((OtpFormBinding) fragment.getBinding()).timobile.setVisibility(View.VISIBLE);
                    ((OtpFormBinding) fragment.getBinding()).etEmail.setVisibility(View.GONE);
                    ((OtpFormBinding) fragment.getBinding()).tlEmail.setVisibility(View.GONE);
                    fragment.isMobileSelected = true;
                }
                return;
            }
            case 5: {
                ToggleOptionFragment fragment = (ToggleOptionFragment) this.target;
                // The whole update is skipped while getActivity() returns null.
                if (fragment.getActivity() != null) {
                    // The checked id is looked up among the activity's views and turned into its
                    // position among the group's children: 0 selects "Y", 1 selects "N", and -1,
                    // when the view is not a direct child, returns.
                    int indexOfChild = fragment.binding.radioGroup.indexOfChild(fragment.requireActivity().findViewById(index));
                    Animation animation;
                    if (indexOfChild == 0) {
                        fragment.selection = "Y";
                        // The chosen label turns white and the other one grey.
                        fragment.binding.tvNo.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.colorGrey_500));
                        fragment.binding.tvYes.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.colorWhite));
                        fragment.binding.detailsLayout.setVisibility(View.VISIBLE);
                        // Slide the details panel up into place
                        float height = fragment.requireView().getHeight();
                        animation = new TranslateAnimation(0.0f, 0.0f, height, 0.0f);
                    } else if (indexOfChild == 1) {
                        fragment.selection = "N";
                        fragment.binding.tvNo.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.colorWhite));
                        fragment.binding.tvYes.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.colorGrey_500));
                        fragment.binding.detailsLayout.setVisibility(View.GONE);
                        // Slide the details panel down out of view
                        float height = fragment.binding.detailsLayout.getHeight();
                        animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, height);
                    } else {
                        return;
                    }
                    // Both slides last 500 ms, and fillAfter keeps the panel at its end position
                    // after the animation finishes.
                    animation.setDuration(500L);
                    animation.setFillAfter(true);
                    fragment.binding.detailsLayout.startAnimation(animation);
                }
                return;
            }
            default: {
                BondShareFragment fragment = (BondShareFragment) this.target;
                // The title depends on both groups: a checked rbShare gives the share purchase or
                // sell text, otherwise the bond text.
                if (index == R.id.rbPurchase) {
                    ((BondShareBinding) fragment.getBinding()).header.tvTitle
                            .setText(fragment.getString(((BondShareBinding) fragment.getBinding()).rbShare.isChecked() ? R.string.share_purchase : R.string.bond_purchase));
                } else if (index == R.id.rbSell) {
                    ((BondShareBinding) fragment.getBinding()).header.tvTitle
                            .setText(fragment.getString(((BondShareBinding) fragment.getBinding()).rbShare.isChecked() ? R.string.share_sell : R.string.bond_sell));
                    // A share sale uses its own field setup and returns; a purchase of either kind
                    // and a bond sale fall through to setupFields.
                    if (((BondShareBinding) fragment.getBinding()).rbShare.isChecked()) {
                        fragment.setupShareSellFields();
                        return;
                    }
                } else {
                    return;
                }
                fragment.setupFields();
                return;
            }
        }
    }
}
