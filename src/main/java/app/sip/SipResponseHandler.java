/*
 * Handles the server reply to a modify-SIP request from the schedule fragment. The message is read
 * from the JSON. Status 0 shows it in a non-cancelable popup whose OK button gets a
 * DialogDismissListener for that dialog. Any other status shows it as a message anchored on the
 * schedule list. A failure while reading shows an empty message on the list instead.
 */
package app.sip;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.iw.ninestar.R;

import app.util.BaseFragment2;
import common.MessageHelper;

import databinding.FragScheduleSipTxnBinding;
import databinding.MpopupMySipBinding;

import app.kyc.ui.DialogDismissListener;

import org.json.JSONObject;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SipResponseHandler extends Lambda implements Function1 {

    public final SipScheduleFragment this$0;

    public SipResponseHandler(SipScheduleFragment sipScheduleFragment) {
        super(1);
        this.this$0 = sipScheduleFragment;
    }

    @Override
    public final Object invoke(Object object) {
        JSONObject jsonObject = (JSONObject) object;
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        String message;
        boolean success;
        try {
            // A missing status reads as 0 through optInt, so a reply with no status field is
            // treated as success.
            if (jsonObject.optInt("status") == 0) {
                // optString gives "" when the key is missing, so message is never null.
                message = jsonObject.optString("message");
                Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                success = true;
            } else {
                message = jsonObject.optString("message");
                Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                success = false;
            }
        } catch (Exception e) {
            // Exceptions end the handler after an empty message; other throwables show the same
            // message and are then rethrown.
            BaseFragment2 fragment = this.this$0;
            RecyclerView view = ((FragScheduleSipTxnBinding) fragment.getViewBinding()).recycleView;
            Intrinsics.checkNotNullExpressionValue(view, "recycleView");
            MessageHelper.showMessage(fragment, view, "");
            return Unit.INSTANCE;
        } catch (Throwable t) {
            BaseFragment2 fragment = this.this$0;
            RecyclerView view = ((FragScheduleSipTxnBinding) fragment.getViewBinding()).recycleView;
            Intrinsics.checkNotNullExpressionValue(view, "recycleView");
            MessageHelper.showMessage(fragment, view, "");
            throw t;
        }
        if (success) {
            Fragment fragment = this.this$0;
            FragmentActivity activity = fragment.requireActivity();
            Dialog dialog = new Dialog(activity);
            LayoutInflater inflater = fragment.getLayoutInflater();
            MpopupMySipBinding popupBinding = MpopupMySipBinding.inflate(inflater, null, false);
            Intrinsics.checkNotNullExpressionValue(popupBinding, "inflate(...)");
            dialog.setContentView(popupBinding.getRoot());
            View container = popupBinding.popupContainer;
            // Only the popup container gets the rounded background drawable; the dialog window is
            // left as is.
            container.setBackground(ContextCompat.getDrawable(fragment.requireActivity(), R.drawable.round_new_shape));
            popupBinding.tvMessage.setText(message);
            popupBinding.btnOk.setOnClickListener(new DialogDismissListener(dialog, 4));
            dialog.show();
            // Set after show; back presses and outside taps do not close the popup.
            dialog.setCancelable(false);
        } else {
            BaseFragment2 fragment = this.this$0;
            RecyclerView view = ((FragScheduleSipTxnBinding) fragment.getViewBinding()).recycleView;
            Intrinsics.checkNotNullExpressionValue(view, "recycleView");
            // A failure status shows the server's message text unchanged.
            MessageHelper.showMessage(fragment, view, message);
        }
        return Unit.INSTANCE;
    }
}
