package app.clientsearch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.iw.ninestar.R;

import app.util.UserSession;
import lorvabex.utils.BaseFragment;
import lorvabex.utils.customView.ImagePickerActivity;

/**
 * The signed-in user's profile: name, e-mail and mobile number from the session, and the photo,
 * which ImagePickerActivity replaces (camera, option 0, or gallery, option 1; ImagePickerListener).
 * The picked image comes back under requestCode with its uri in the "path" extra.
 */
public class ProfileFragment extends BaseFragment {

    public UserSession userSession;
    public final int requestCode = 100;
    public ImageView photoView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        userSession = UserSession.getInstance(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile_photo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tvProfileName)).setText(userSession.getName());
        ((TextView) view.findViewById(R.id.tvProfileEmail)).setText(userSession.getEmail());
        ((TextView) view.findViewById(R.id.tvProfileMobile)).setText(userSession.getMobile());
        photoView = view.findViewById(R.id.ivProfilePhoto);
        photoView.setOnClickListener(v -> ImagePickerActivity.showImagePickerOptions(requireActivity(), new ImagePickerListener(this)));
    }

    @Override
    public void onActivityResult(int code, int resultCode, Intent data) {
        super.onActivityResult(code, resultCode, data);
        if (code == requestCode && resultCode == android.app.Activity.RESULT_OK && data != null && photoView != null) {
            Uri uri = data.getParcelableExtra("path");
            if (uri != null) {
                photoView.setImageURI(uri);
            }
        }
    }
}
