/*
 * Click listener on the client dashboard that switches on a stored kind. Kind 0 reads the user
 * type from the fragment's userSession and starts one of three profile activities, each with the
 * same two extras, type and transactionRoute. Every other kind asks the fragment's clientActivity
 * to handle action 81 with a null argument. All work goes through fields of the owning fragment,
 * which must still hold a session and activity when the click happens.
 */
package lorvabex.client.home;

import app.util.UserSession;
import lorvabex.client.activity.ClientActivity;
import lorvabex.common.allprofiles.BseProfileActivity;
import lorvabex.common.allprofiles.MfuProfileActivity;
import lorvabex.common.allprofiles.NseProfileActivity;

/**
 * Kind 0 routes to the NSE/BSE/MFU investment-profile screen based on userType;
 * other kinds hand action 81 to the ClientActivity.
 */
public final class ProfileRouteClickListener implements android.view.View.OnClickListener {

    public final
    int kind;

    public final lorvabex.client.home.ClientDashboardFragment fragment;

    public ProfileRouteClickListener(lorvabex.client.home.ClientDashboardFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(
            android.view.View it
    ) {
        switch (kind) {
            case 0: {
                lorvabex.client.home.ClientDashboardFragment dashboard = fragment;
                {
                    UserSession userSession = dashboard.userSession;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(userSession);
                    // The user type comparisons ignore case: "1" opens NseProfileActivity, "2"
                    // BseProfileActivity and "3" MfuProfileActivity. Any other value, including
                    // null, falls through all three checks and the click does nothing.
                    if (kotlin.text.StringsKt.equals(userSession.getUserType(), "1", true)) {
                        // Each branch sends the same two extras through a Bundle, so only the
                        // activity class differs between them.
                        android.os.Bundle bundle = new android.os.Bundle();
                        android.content.Intent intent = new android.content.Intent(dashboard.getActivity(), NseProfileActivity.class);
                        bundle.putString("type", "investmentProfile");
                        bundle.putString("transactionRoute", "clientHome");
                        intent.putExtras(bundle);
                        dashboard.startNewActivity(intent);
                    } else {
                        // The session is fetched and null-checked again before each further
                        // comparison, so each test sees the fragment's current field.
                        UserSession userSession1 = dashboard.userSession;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(userSession1);
                        if (kotlin.text.StringsKt.equals(userSession1.getUserType(), "2", true)) {
                            android.os.Bundle bundle = new android.os.Bundle();
                            android.content.Intent intent = new android.content.Intent(dashboard.getActivity(), BseProfileActivity.class);
                            bundle.putString("type", "investmentProfile");
                            bundle.putString("transactionRoute", "clientHome");
                            intent.putExtras(bundle);
                            dashboard.startNewActivity(intent);
                        } else {
                            UserSession userSession2 = dashboard.userSession;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(userSession2);
                            if (kotlin.text.StringsKt.equals(userSession2.getUserType(), "3", true)) {
                                android.os.Bundle bundle = new android.os.Bundle();
                                android.content.Intent intent = new android.content.Intent(dashboard.getActivity(), MfuProfileActivity.class);
                                bundle.putString("type", "investmentProfile");
                                bundle.putString("transactionRoute", "clientHome");
                                intent.putExtras(bundle);
                                dashboard.startNewActivity(intent);
                            }
                        }
                    }
                }
                break;
            }
            default:
                lorvabex.client.home.ClientDashboardFragment dashboard = fragment;
                {
                    ClientActivity clientActivity = dashboard.clientActivity;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(clientActivity);
                    // clientActivity must be non-null, since checkNotNull throws otherwise. The
                    // action number is handed on unchanged with no payload.
                    clientActivity.handleAction(81, null);
                }
                break;

        }
    }
}
