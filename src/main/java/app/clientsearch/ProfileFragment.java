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
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.iw.ninestar.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback2.RouterListener;
import app.util.ApiUrls;
import app.util.UserSession;
import lorvabex.activity.AppApplication;
import lorvabex.ui.callbacks.CallbackDispatcher;
import lorvabex.utils.BaseFragment;
import lorvabex.utils.customView.ImagePickerActivity;

/**
 * The signed-in user's profile: name, e-mail and mobile number of its record (as the server sent it
 * at sign-in, AppApplication.profileJson), and the photo,
 * which ImagePickerActivity replaces (camera, option 0, or gallery, option 1; ImagePickerListener).
 * The picked image comes back under requestCode with its uri in the "path" extra. Save POSTs the
 * details (JsonSearchRequest; reply RouterListener 30, errors CallbackDispatcher 7).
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
        ((TextView) view.findViewById(R.id.tvProfileName)).setText(AppApplication.profileJson.optString("name"));
        ((TextView) view.findViewById(R.id.tvProfileEmail)).setText(AppApplication.profileJson.optString("email"));
        ((TextView) view.findViewById(R.id.tvProfileMobile)).setText(AppApplication.profileJson.optString("mobile"));
        photoView = view.findViewById(R.id.ivProfilePhoto);
        photoView.setOnClickListener(v -> ImagePickerActivity.showImagePickerOptions(requireActivity(), new ImagePickerListener(this)));
        view.findViewById(R.id.btnProfileSave).setOnClickListener(v -> saveProfile());
    }

    private String text(int id) {
        return ((TextView) requireView().findViewById(id)).getText().toString().trim();
    }

    /** Sends the name, e-mail and mobile number as they stand. */
    public void saveProfile() {
        JSONObject body = new JSONObject();
        try {
            body.put("name", text(R.id.tvProfileName)).put("email", text(R.id.tvProfileEmail)).put("mobile", text(R.id.tvProfileMobile));
        } catch (JSONException e) {
            return;
        }
        String url = "https://" + userSession.getHost() + userSession.getApiPath() + ApiUrls.SAVE_BROKER_PROFILE;
        AppApplication.requestQueue(requireActivity()).add(new JsonSearchRequest(url, body, this, new RouterListener<>(30, this), new CallbackDispatcher(7, this)));
    }

    /** The save's reply: once saved, the session and the record hold the new details; the message shows either way. */
    public void onProfileSaved(JSONObject reply) throws JSONException {
        if (reply.optInt("status") == 0 && isAdded()) {
            AppApplication.profileJson.put("name", text(R.id.tvProfileName)).put("email", text(R.id.tvProfileEmail))
                    .put("mobile", text(R.id.tvProfileMobile));
            userSession.setName(text(R.id.tvProfileName));
            userSession.setEmail(text(R.id.tvProfileEmail));
            userSession.setMobile(text(R.id.tvProfileMobile));
        }
        Toast.makeText(hostActivity, reply.optString("message"), Toast.LENGTH_LONG).show();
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
