package lorvabex.ui.callbacks;

import android.view.View;
import android.view.WindowManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.iw.ninestar.R;

import app.util.AppUtils;
import lorvabex.common.alltransactions.MfuTransactionActivity;

/**
 * Error listener shared by several screens: kind picks the screen's handler and target is the
 * screen. A kind with no handler here is a programming error; each area adds the kinds of its
 * screens.
 */
public final class ResponseErrorDispatcher implements Response.ErrorListener {
    public final int kind;
    public final Object target;

    public ResponseErrorDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 10: {
                // MFU order: the Buy button and touch input come back so the order can be sent again.
                MfuTransactionActivity activity = (MfuTransactionActivity) target;
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                activity.binding.layoutBottom.tvBuy.setText(activity.getString(R.string.Buy));
                activity.binding.layoutBottom.progressBar.hide();
                activity.binding.layoutBottom.tvBuy.setVisibility(View.VISIBLE);
                AppUtils.handleVolleyError(error, activity.mSession, activity.getApplicationContext(), "");
                return;
            }
            default:
                throw new IllegalStateException("ResponseErrorDispatcher: no handler for kind " + kind);
        }
    }
}
