/*
 * Shows a full-screen error page whose title, image and message are chosen from the intent's
 * "type" extra, and lets the user retry by tapping a reload area. onCreate inflates a data-bound
 * layout, stores the binding and the shared UserSession, then fills the three views for one of
 * three known types. onClick later reads the session to rebuild the API address and queues a
 * request on the application-wide Volley queue. The session must be set in onCreate before onClick
 * or onStart read it, because both assert it is non-null.
 */
package lorvabex.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.callback.BaseActivity;
import app.callback.NetworkErrorRequest;
import app.callback.NetworkRetryErrorListener;

import app.databinding.NetworkErrorBinding;

import app.error.ErrorCallback;

import app.response.ResponseCallback;

import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.ProgressHelper;
import app.util.UserSession;

import com.android.volley.Request;


import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class NetworkErrorActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set once in onCreate from the inflated layout, and every later view access goes through it.
     * Each read checks that it is set and throws if it is not.
     */
    public NetworkErrorBinding binding;
    public UserSession session;

    public static final int DEFAULT_VALUE = (int) 0b0;

    public NetworkErrorActivity() {
        new JSONObject();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        TextView contentView;
        super.onCreate(bundle);
        // Portrait is forced on every Android version except API 26, where the request is skipped.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(1);
        }
        // Inflates the layout and returns its generated binding. The cast below relies on this
        // layout producing a NetworkErrorBinding.
        ViewDataBinding contentView2 = DataBindingUtil.setContentView(this, com.iw.ninestar.R.layout.network_error_activity);
        Intrinsics.checkNotNullExpressionValue(contentView2, "setContentView(...)");
        this.binding = (NetworkErrorBinding) contentView2;
        this.session = UserSession.getInstance(this);
        NetworkErrorBinding networkErrorBinding = this.binding;
        if (networkErrorBinding != null) {
            // The reload area is the only view wired to onClick, which ignores clicks from any
            // other id.
            networkErrorBinding.llReload.setOnClickListener(this);
            String stringExtra = getIntent().getStringExtra("type");
            // String.valueOf turns a missing extra into the text null, so hashCode cannot fail.
            // Each case is matched first by hash and then confirmed with equals. A hash match with
            // a different string, or any unknown type, just returns and leaves the layout's
            // default texts.
            switch (String.valueOf(stringExtra).hashCode()) {
                case -1545854568:
                    // The server did not answer, so the title, image and one-line message all come
                    // from the no-response resources.
                    if (stringExtra.equals("noResponseApi")) {
                        NetworkErrorBinding networkErrorBinding2 = this.binding;
                        if (networkErrorBinding2 != null) {
                            networkErrorBinding2.tvTitle.setText(getString(com.iw.ninestar.R.string.no_response_api));
                            NetworkErrorBinding networkErrorBinding3 = this.binding;
                            if (networkErrorBinding3 != null) {
                                networkErrorBinding3.ivStatus.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, com.iw.ninestar.R.drawable.no_response_api));
                                NetworkErrorBinding networkErrorBinding4 = this.binding;
                                if (networkErrorBinding4 != null) {
                                    contentView = networkErrorBinding4.tvMessage;
                                    contentView.setText(getString(com.iw.ninestar.R.string.no_response_single_liner));
                                    return;
                                }
                                // Reached only when the binding is unset. The helper throws, so
                                // the throw that follows is never reached; the same pattern
                                // repeats in every branch below.
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
                case 1084692842:
                    // Maintenance case: the title and image say the system is under maintenance,
                    // while the message reuses the generic network-error string.
                    if (stringExtra.equals("systemUnderMaintenance")) {
                        NetworkErrorBinding networkErrorBinding5 = this.binding;
                        if (networkErrorBinding5 != null) {
                            networkErrorBinding5.tvTitle.setText(getString(com.iw.ninestar.R.string.system_under_maintenance));
                            NetworkErrorBinding networkErrorBinding6 = this.binding;
                            if (networkErrorBinding6 != null) {
                                networkErrorBinding6.ivStatus.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, com.iw.ninestar.R.drawable.maintenance_image));
                                NetworkErrorBinding networkErrorBinding7 = this.binding;
                                if (networkErrorBinding7 != null) {
                                    contentView = networkErrorBinding7.tvMessage;
                                    contentView.setText(getString(com.iw.ninestar.R.string.netwrok_error));
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
                case 1729423394:
                    // No-connectivity case: all three views use the no-internet resources.
                    if (stringExtra.equals("noInternet")) {
                        NetworkErrorBinding networkErrorBinding8 = this.binding;
                        if (networkErrorBinding8 != null) {
                            networkErrorBinding8.tvTitle.setText(getString(com.iw.ninestar.R.string.no_internet_connection));
                            NetworkErrorBinding networkErrorBinding9 = this.binding;
                            if (networkErrorBinding9 != null) {
                                networkErrorBinding9.ivStatus.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, com.iw.ninestar.R.drawable.no_internet));
                                NetworkErrorBinding networkErrorBinding10 = this.binding;
                                if (networkErrorBinding10 != null) {
                                    contentView = networkErrorBinding10.tvMessage;
                                    contentView.setText(getString(com.iw.ninestar.R.string.no_internet_single_liner));
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
                default:
                    return;
            }
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onClick(View view) {
        // A null view yields a null id, which is treated like any id other than llReload and
        // ignored.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf == null || valueOf.intValue() != com.iw.ninestar.R.id.llReload) {
            return;
        }
        // The progress indicator is shown before the request is queued, and nothing in this method
        // hides it again.
        ProgressHelper.show(this);
        // The address is held in a Ref.ObjectRef rather than a plain String, and that holder is
        // what NetworkErrorRequest receives.
        Ref.ObjectRef objectRef = new Ref.ObjectRef<>();
        UserSession userSession = this.session;
        Intrinsics.checkNotNull(userSession);
        String domainName = userSession.getDomainName();
        UserSession userSession2 = this.session;
        Intrinsics.checkNotNull(userSession2);
        objectRef.element = "https://" + domainName + userSession2.getSuffix() + ApiUrls.endpoint;
        // Success goes to a ResponseCallback built with a fixed number and this activity, and
        // failure goes to an ErrorCallback built with another fixed number.
        ResponseCallback responseCallback = new ResponseCallback(9, this);
        ErrorCallback errorCallback = new ErrorCallback(7);
        Request networkErrorRequest = new NetworkErrorRequest(objectRef, this, responseCallback, errorCallback);
        // Retries follow NetworkRetryErrorListener, built with this activity, instead of Volley's
        // default policy.
        networkErrorRequest.setRetryPolicy(new NetworkRetryErrorListener(this));
        // Adding the request to the queue runs it asynchronously, so onClick returns before any
        // response arrives.
        AppApplication.requestQueue(this).add(networkErrorRequest);
    }

    @Override
    public final void onStart() {
        super.onStart();
        UserSession userSession = this.session;
        // The session is checked each time the activity becomes visible. checkNotNull throws if
        // onCreate did not set it.
        Intrinsics.checkNotNull(userSession);
        AppUtils.onSessionCheck(this, userSession);
    }
}
