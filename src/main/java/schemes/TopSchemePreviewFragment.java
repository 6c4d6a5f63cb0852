package schemes;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Preview of the top schemes. Its "view all" click (app.click.ViewClickDispatcher kind 17) opens VelvoZoActivity,
 * from {@link #mActivity} when attached to one, else from {@link #mContext}.
 */
public class TopSchemePreviewFragment extends Fragment {
    public Activity mActivity;
    public Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }
}
