package app.click;

import android.content.Intent;
import android.view.View;

import lorvabex.activity.LoginActivity;
import lorvabex.activity.RegisterActivity;

/**
 * Click listener shared by several screens: kind picks the action and target is the screen (or
 * view holder) it acts on. Each kind is written where its screen is; a kind with no case here is
 * a programming error.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                // Login: "Sign up" opens the registration screen for the same broker domain.
                LoginActivity activity = (LoginActivity) target;
                Intent intent = new Intent(activity, RegisterActivity.class);
                intent.putExtra("domain_name", activity.domain);
                intent.putExtra("logoPath", activity.logoPath);
                activity.startActivity(intent);
                return;
            }
            case 25:
                // MFU purchase: the footer's Buy checks the form (area04).
                ((lorvabex.common.alltransactions.MfuTransactionActivity) target).validateOrder();
                return;
            case 5:
                // BSE onboarding's bank step (area05): the form's account joins the list.
                ((app.broker.ui.BrokerBseBankFragment) target).addBank();
                return;
            case 10:
                // NSE onboarding's bank step (area05): Done saves the bank account.
                ((app.broker.onboarding.BrokerBankDetailsFragment) target).saveBank();
                return;
            case 19:
                // My SIP (SipMainContainerFragment): the header's back button.
                ((app.sip.SipMainContainerFragment) target).requireActivity().onBackPressed();
                return;
            default:
                throw new IllegalStateException("ClickHandler: no action for kind " + kind);
        }
    }
}
