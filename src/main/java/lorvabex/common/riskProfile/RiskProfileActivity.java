/*
 * A screen that shows the result of a risk profile. It reads the "riskProfile" and "validUpto"
 * extras from the launching intent, then picks a display name from the user session. The name
 * comes from the client JSON's "name" for a logged-in broker, and from the session's user name in
 * every other case. Next it writes a validity line, and then styles a colour band, an icon and a
 * label by matching the profile string against five known values. Last, it wires the next and back
 * buttons. All of this happens once, in onCreate, and the binding and session must be assigned
 * before any of the later steps read them.
 */
package lorvabex.common.riskProfile;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.onboarding.OnBoardingClickListener;

import com.iw.ninestar.R;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.AnimationCallbackListener;

import app.peltaren.ClickDispatcher;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;
import app.util.UserSession;

public final class RiskProfileActivity extends AppCompatActivity {
    public AnimationCallbackListener binding;
    public UserSession session;
    /**
     * Both fields start empty, and onCreate overwrites them from the intent. An empty value is
     * what a screen launched without the extras ends up with.
     */
    public String riskProfile = "", validUpto = "";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflates activity_risk_profile, installs it as the content view and returns its binding.
        // The not-null check throws at once instead of letting a null binding reach the view calls
        // below.
        AnimationCallbackListener binding = (AnimationCallbackListener) DataBindingUtil.setContentView(this,
                R.layout.activity_risk_profile);
        Intrinsics.checkNotNullExpressionValue(binding, "setContentView(...)");
        this.binding = binding;
        UserSession mSession = UserSession.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(mSession, "getInstance(...)");
        this.session = mSession;

        Intent data = getIntent();
        // String.valueOf turns a null from getStringExtra into the text "null". This happens when
        // the extra key is present but holds no String, so riskProfile is never null, which the
        // switch below relies on.
        riskProfile = (data != null && data.hasExtra("riskProfile")) ? String.valueOf(data.getStringExtra("riskProfile")) : "";

        // The same extraction as above: a missing extra gives "", and a key present without a
        // String value gives "null".
        validUpto = (data != null && data.hasExtra("validUpto")) ? String.valueOf(data.getStringExtra("validUpto")) : "";

        // The session was just assigned a value already checked for null, so this guard does not
        // fire here. throwUninitializedPropertyAccessException always throws, and the "throw null"
        // after it only marks the path as ended for the compiler. The same pattern recurs for each
        // read of session and binding below.
        if (session == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSession");
            throw null;
        }
        // For example, a logged-in session whose user type is "broker" shows the client JSON's
        // "name", or "" if that key is absent. A logged-in client, or a session that is not logged
        // in, shows getUserName().
        String displayName = "";
        if (session.isLoggedIn()) {
            UserSession mSession2 = session;
            if (mSession2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSession");
                throw null;
            }
            displayName = mSession2.getUserType();
            // areEqual is a null-safe equals, so a null user type takes the else branch instead of
            // throwing.
            if (Intrinsics.areEqual(displayName, "broker")) {
                UserSession mSession3 = session;
                if (mSession3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSession");
                    throw null;
                }
                displayName = AppUtils.getClientJson(mSession3).optString("name");
            } else {
                UserSession mSession4 = session;
                if (mSession4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSession");
                    throw null;
                }
                displayName = mSession4.getUserName();
            }
        } else {
            UserSession mSession5 = session;
            if (mSession5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSession");
                throw null;
            }
            displayName = mSession5.getUserName();
        }
        AnimationCallbackListener binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.nameText.setText(displayName);

        AnimationCallbackListener binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // With an empty validUpto, the line reads "Risk Profile Valid upto " with a trailing
        // space.
        StringBuilder sb = new StringBuilder();
        sb.append("Risk Profile Valid upto ");
        sb.append(validUpto);
        binding2.validUptoText.setText(sb.toString());

        // Switching on a String uses equals, so matching is exact and case-sensitive. A value such
        // as "Moderate", "" or "null" matches no case and leaves the colour, icon and label as the
        // layout defines them. Each of the five cases sets the same three views: colorView,
        // iconImage and profileText.
        switch (riskProfile) {
            case "moderately conservative":
                AnimationCallbackListener binding4 = this.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // ContextCompat.getColor resolves the colour resource against this activity's
                // theme on every API level.
                binding4.colorView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.riskColorModeratelyConservative));
                AnimationCallbackListener binding5 = this.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding5.iconImage.setImageResource(R.drawable.ic_moderately_low);
                AnimationCallbackListener binding6 = this.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding6.profileText.setText(getString(R.string.risk_profile_mod_conservative));
                break;
            case "moderate":
                AnimationCallbackListener binding7 = this.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding7.colorView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.riskColorModerate));
                AnimationCallbackListener binding8 = this.binding;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding8.iconImage.setImageResource(R.drawable.ic_moderate);
                AnimationCallbackListener binding9 = this.binding;
                if (binding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding9.profileText.setText(getString(R.string.risk_profile_moderate));
                break;
            case "moderately aggressive":
                AnimationCallbackListener binding10 = this.binding;
                if (binding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding10.colorView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.riskColorModeratelyAggressive));
                AnimationCallbackListener binding11 = this.binding;
                if (binding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding11.iconImage.setImageResource(R.drawable.ic_moderately_high);
                AnimationCallbackListener binding12 = this.binding;
                if (binding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding12.profileText.setText(getString(R.string.risk_profile_mod_agressive));
                break;
            case "aggressive":
                AnimationCallbackListener binding13 = this.binding;
                if (binding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding13.colorView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.riskColorAggressive));
                AnimationCallbackListener binding14 = this.binding;
                if (binding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding14.iconImage.setImageResource(R.drawable.ic_aggressive);
                AnimationCallbackListener binding15 = this.binding;
                if (binding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding15.profileText.setText(getString(R.string.risk_profile_agressive));
                break;
            case "conservative":
                AnimationCallbackListener binding16 = this.binding;
                if (binding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding16.colorView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.riskColorConservative));
                AnimationCallbackListener binding17 = this.binding;
                if (binding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding17.iconImage.setImageResource(R.drawable.ic_conservative);
                AnimationCallbackListener binding18 = this.binding;
                if (binding18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding18.profileText.setText(getString(R.string.risk_profile_conservative));
                break;
        }

        AnimationCallbackListener binding19 = this.binding;
        if (binding19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The numbers 15 and 7 are passed as they are to the listener classes along with this
        // activity, and what each click does is decided there.
        binding19.nextButton.setOnClickListener(new ClickDispatcher(15, this));
        AnimationCallbackListener binding20 = this.binding;
        // This last check tests for non-null first, but it ends the same way as the guards above.
        if (binding20 != null) {
            binding20.backButton.setOnClickListener(new OnBoardingClickListener(7, this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
