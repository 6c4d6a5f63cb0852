package callbacks;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.iw.ninestar.R;

import app.dialog.AlertDialogBuilder;
import lorvabex.broker.activity.BrokerActivity;

/**
 * Callbacks of the CAS import screens, kind telling which: 12 and 13 paint the loader animation in
 * the app's primary colour (on the import screen or the request form); 15 is the OK of the
 * "rejected client mapping" alert on the scheme mapping screen, which goes back to the imports.
 */
public final class FragmentCallback implements SimpleLottieValueCallback<ColorFilter>, AlertDialogBuilder.AlertButtonListener {
    public final int kind;
    public final Object target;

    public FragmentCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
        Context context = target instanceof Fragment ? ((Fragment) target).requireActivity()
                : ((ViewBinding) target).getRoot().getContext();
        return new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void onClick(Button button) {
        if (button.getId() != R.id.btDone) {
            return;
        }
        Fragment fragment = (Fragment) target;
        FragmentActivity activity = fragment.getActivity();
        if (activity instanceof BrokerActivity) {
            activity.getSupportFragmentManager().popBackStack();
            activity.getSupportFragmentManager().popBackStack();
            ((BrokerActivity) activity).showFragment(76, fragment.getArguments());
        }
    }
}
