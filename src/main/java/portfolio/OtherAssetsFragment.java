package portfolio;

import android.content.Context;

import androidx.fragment.app.Fragment;

/** Other-assets tab of the portfolio pager; app.mandate.request.DispatchingCallback.onActivityResult answers its storage-permission request. */
public class OtherAssetsFragment extends Fragment {
    public Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }
}
