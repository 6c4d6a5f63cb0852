/*
 * Shows the signed-in user's profile: it inflates the profile layout, fills name, contact, birth
 * date, ID and address fields from the app-wide profile JSON, and loads a photo whose source
 * depends on the session's user type. onAttach must run first, because it sets the session that
 * the photo paths dereference; a host that is neither the client nor the broker activity leaves
 * that session null. Tapping the photo area either asks for camera permission (plus storage
 * permission below Android 13) or opens the image picker, and then drops the cached photo.
 * loadProfilePhoto reloads the image with its cache entry cleared.
 */
package lorvabex.client.home;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.iw.ninestar.databinding.FragProfileClientBinding;
import app.picker.ImagePickerCallback;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;

import app.session.SessionHelper;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.jvm.internal.Intrinsics;

import lorvabex.activity.AppApplication;
import lorvabex.broker.activity.BrokerActivity;
import lorvabex.client.activity.ClientActivity;
import lorvabex.client.fragments.others.ToolbarFragment;
import lorvabex.utils.BaseFragment;
import lorvabex.utils.customView.ImagePickerActivity;

import org.json.JSONObject;

import com.iw.ninestar.R;

public final class ClientProfileFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Set in onCreateView; every view access below goes through a null check that throws
     * UninitializedPropertyAccessException if the view has not been created yet.
     */
    public FragProfileClientBinding binding;
    /**
     * Non-null only when the host is ClientActivity; under the broker host it stays null, so the
     * permission and picker steps in onClick are skipped.
     */
    public ClientActivity clientActivity;
    /**
     * Session taken from the host in onAttach; the photo logic and user-type checks read it
     * without guarding against null.
     */
    public UserSession clientData;
    public int tapCount = 0;
    /**
     * Returns the same session object set in onAttach, or null if the host was not recognised.
     */
    public UserSession getSession() { return clientData; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToParent false, because the fragment manager attaches the returned
        // root view itself.
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.frag_profile_client, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = (FragProfileClientBinding) inflate;
        // Looked up in the child fragment manager; if it is absent, the title is simply not set.
        ToolbarFragment toolbarFragment = (ToolbarFragment) getChildFragmentManager().findFragmentById(R.id.frag_toolBar);
        if (toolbarFragment != null) {
            toolbarFragment.setTitle(getResources().getString(R.string.txt_client_profile), true, false, false, false);
        }
        
        FragProfileClientBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The fragment itself handles clicks, and onClick reacts only to this view's id.
        binding.relPhoto.setOnClickListener(this);
        // Fields are filled before the root is returned, so the first frame already shows the
        // profile.
        populateProfile();
        
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return viewDataBinding.getRoot();

    }

    /** The name the photo-upload reply uses for loadProfileImage. */
    public void loadProfilePhoto() {
        loadProfileImage();
    }

    /**
     * Photo choice: a stored client photo name wins for any user type; without one, non-brokers
     * get the placeholder and brokers fall back to the investor image link from the client JSON.
     */
    public void loadProfileImage() {
        UserSession userSession = this.clientData;
        Intrinsics.checkNotNull(userSession);
        String clientPhotoName = userSession.getClientPhotoName();
        Intrinsics.checkNotNullExpressionValue(clientPhotoName, "getClientPhotoName(...)");

        // An empty name and the literal text null both count as no photo.
        if (clientPhotoName.length() > 0) {
            UserSession userSession2 = this.clientData;
            Intrinsics.checkNotNull(userSession2);
            if (!userSession2.getClientPhotoName().equals("null")) {
                // URL order: the https scheme, the session domain and path, the image base path,
                // then the uid and fileName query values, and finally the session id passed as a
                // connect.sid cookie query value.
                StringBuilder sb = new StringBuilder();
                sb.append("https://");
                UserSession userSession3 = this.clientData;
                Intrinsics.checkNotNull(userSession3);
                sb.append(userSession3.getDomain());
                UserSession userSession4 = this.clientData;
                Intrinsics.checkNotNull(userSession4);
                sb.append(userSession4.getPath());
                sb.append(ApiUrls.IMAGE_BASE_PATH);
                sb.append("uid=");
                sb.append(SessionHelper.getUserId(this.clientData));
                sb.append("&fileName=");
                UserSession userSession5 = this.clientData;
                Intrinsics.checkNotNull(userSession5);
                sb.append(userSession5.getClientPhotoName());
                sb.append("&cookie=connect.sid=");
                UserSession userSession6 = this.clientData;
                Intrinsics.checkNotNull(userSession6);
                sb.append(userSession6.getSessionId());
                String imageUrl = sb.toString();

                // Clearing Picasso's cached copy first forces a fresh download, so a photo
                // replaced under the same file name is shown.
                Picasso.get().invalidate(imageUrl);
                RequestCreator imageRequest = Picasso.get().load(imageUrl);
                // Tagging with the context groups requests for pausing or cancelling;
                // requireContext throws IllegalStateException if the fragment is detached.
                imageRequest.tag(requireContext());
                // The same placeholder covers loading and failure, so a failed download looks the
                // same as having no photo.
                imageRequest.placeholder(R.mipmap.profileplaceholder);
                imageRequest.error(R.mipmap.profileplaceholder);
                FragProfileClientBinding viewDataBinding = this.binding;
                if (viewDataBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                // The null callback means there is no success or failure hook; the error
                // placeholder is the only failure handling.
                imageRequest.into(viewDataBinding.imgProfile, null);
                return;
            }
        }
        // Reached only when there is no usable photo name.
        if (!this.clientData.getUserType().equals("broker")) {
            FragProfileClientBinding viewDataBinding2 = this.binding;
            if (viewDataBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Non-brokers without a photo name get the placeholder directly, with no network
            // request.
            viewDataBinding2.imgProfile.setImageResource(R.mipmap.profileplaceholder);
            return;
        }
        UserSession userSession7 = this.clientData;
        Intrinsics.checkNotNull(userSession7);
        String imageLink = AppUtils.getClientJson(userSession7).optString("investorImageLink");
        // optString yields an empty string for a missing key, and the text null is treated the
        // same way.
        if (Intrinsics.areEqual(imageLink, "") || Intrinsics.areEqual(imageLink, "null")) {
            FragProfileClientBinding viewDataBinding3 = this.binding;
            if (viewDataBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            viewDataBinding3.imgProfile.setImageResource(R.mipmap.profileplaceholder);
            return;
        }
        UserSession userSession8 = this.clientData;
        Intrinsics.checkNotNull(userSession8);
        // The session id is appended with no '?' or '&' added, so any separator must already end
        // the stored link.
        String imageUrl2 = imageLink + "connect.sid=" + userSession8.getSessionId();

        Picasso.get().invalidate(imageUrl2);
        RequestCreator imageRequest2 = Picasso.get().load(imageUrl2);
        imageRequest2.tag(requireContext());
        imageRequest2.placeholder(R.mipmap.profileplaceholder);
        imageRequest2.error(R.mipmap.profileplaceholder);
        FragProfileClientBinding viewDataBinding4 = this.binding;
        if (viewDataBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        imageRequest2.into(viewDataBinding4.imgProfile, null);
    }

    public void populateProfile() {
        // Static profile JSON shared across the app; the optString calls below turn missing keys
        // into empty text.
        JSONObject profileJson = AppApplication.profileJson;
        
        FragProfileClientBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.tvName.setText(SessionHelper.toTitleCase(profileJson.optString("name")));
        
        FragProfileClientBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.tvMobile.setText(profileJson.optString("mobile"));
        FragProfileClientBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.tvEmail.setText(profileJson.optString("email"));
        String dob = profileJson.optString("dob");
        Intrinsics.checkNotNullExpressionValue(dob, "optString(...)");
        // The birth date is reformatted and joined to the pan value with ' | '; a missing pan
        // leaves the text ending in ' | '.
        String dobPan = AppUtils.formatIsoToDmy(dob) + " | " + profileJson.optString("pan");
        FragProfileClientBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding4.tvDobPan.setText(dobPan);
        String line1 = SessionHelper.toTitleCase(profileJson.optString("address1"));
        String line2 = SessionHelper.toTitleCase(profileJson.optString("address2"));
        String line3 = SessionHelper.toTitleCase(profileJson.optString("address3"));
        // The chain below joins the non-empty lines in order with ', ' and leaves an empty string
        // when all three are empty; e.g. only line1 and line3 give 'line1, line3', and only line2
        // gives 'line2'.
        String address = "";
        if (line1.length() > 0 && line2.length() > 0 && line3.length() > 0) {
            address = line1 + ", " + line2 + ", " + line3;
        } else if (line1.length() > 0 && line2.length() > 0 && line3.length() == 0) {
            address = line1 + ", " + line2;
        } else if (line1.length() > 0 && line3.length() > 0 && line2.length() == 0) {
            address = line1 + ", " + line3;
        } else if (line1.length() <= 0 || line2.length() > 0 || line3.length() > 0) {
            if (line2.length() > 0 && line1.length() == 0 && line3.length() == 0) {
                address = line2;
            } else if (line3.length() > 0 && line1.length() == 0 && line2.length() == 0) {
                address = line3;
            } else if (line1.length() == 0 && line2.length() > 0 && line3.length() > 0) {
                address = line2 + ", " + line3;
            }
        } else {
            address = line1;
        }
        FragProfileClientBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding5.tvAddress.setText(address);
        FragProfileClientBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // City and state are title-cased, while pin, mobile and email are shown as received.
        binding6.tvCity.setText(SessionHelper.toTitleCase(profileJson.optString("city")));
        FragProfileClientBinding binding7 = this.binding;
        if (binding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding7.tvState.setText(SessionHelper.toTitleCase(profileJson.optString("state")));
        FragProfileClientBinding binding8 = this.binding;
        if (binding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding8.tvPin.setText(profileJson.optString("pin"));
        // optJSONObject gives null when the key is missing or not an object, and an empty object
        // also hides the contact block.
        JSONObject contactJson = profileJson.optJSONObject("contactDetails");
        if (contactJson == null || contactJson.length() <= 0) {
            FragProfileClientBinding binding9 = this.binding;
            if (binding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // GONE removes the block from layout, so no blank space is left.
            binding9.layoutContact.setVisibility(View.GONE);
        } else {
            FragProfileClientBinding binding10 = this.binding;
            if (binding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding10.layoutContact.setVisibility(View.VISIBLE);
            FragProfileClientBinding binding11 = this.binding;
            if (binding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding11.tvContactLevel.setText(contactJson.optString("levelName"));
            FragProfileClientBinding binding12 = this.binding;
            if (binding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding12.tvContactName.setText(SessionHelper.toTitleCase(contactJson.optString("name")));
            FragProfileClientBinding binding13 = this.binding;
            if (binding13 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding13.tvContactPhone.setText(contactJson.optString("phone"));
            FragProfileClientBinding binding14 = this.binding;
            if (binding14 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding14.tvContactEmail.setText(contactJson.optString("email"));
        }
        // Unlike loadProfileImage, the user type is checked first here, so a broker never uses the
        // stored client photo name.
        if (this.clientData.getUserType().equals("broker")) {
            UserSession userSession = this.clientData;
            Intrinsics.checkNotNull(userSession);
            String imageLink = AppUtils.getClientJson(userSession).optString("investorImageLink");
            if (!Intrinsics.areEqual(imageLink, "") && !Intrinsics.areEqual(imageLink, "null")) {
                UserSession userSession2 = this.clientData;
                Intrinsics.checkNotNull(userSession2);
                imageLink = imageLink + "connect.sid=" + userSession2.getSessionId();

                // This is the same cache-clearing load as in loadProfileImage, so a reload here
                // also picks up a replaced investor image.
                Picasso.get().invalidate(imageLink);
                RequestCreator imageRequest = Picasso.get().load(imageLink);
                imageRequest.tag(requireContext());
                imageRequest.placeholder(R.mipmap.profileplaceholder);
                imageRequest.error(R.mipmap.profileplaceholder);
                FragProfileClientBinding viewDataBinding = this.binding;
                if (viewDataBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                imageRequest.into(viewDataBinding.imgProfile, null);
            } else {
                FragProfileClientBinding viewDataBinding2 = this.binding;
                if (viewDataBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                
                viewDataBinding2.imgProfile.setImageResource(R.mipmap.profileplaceholder);
            }
        } else {
            UserSession userSession3 = this.clientData;
            Intrinsics.checkNotNull(userSession3);
            String clientPhotoName = userSession3.getClientPhotoName();
            Intrinsics.checkNotNullExpressionValue(clientPhotoName, "getClientPhotoName(...)");

            // The numeric comparison is only a non-empty test on the photo name.
            if ((clientPhotoName.length() > 0 ? 1 : 0) != 0) {
                UserSession userSession4 = this.clientData;
                Intrinsics.checkNotNull(userSession4);
                if (!userSession4.getClientPhotoName().equals("null")) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("https://");
                    UserSession userSession5 = this.clientData;
                    Intrinsics.checkNotNull(userSession5);
                    sb.append(userSession5.getDomain());
                    UserSession userSession6 = this.clientData;
                    Intrinsics.checkNotNull(userSession6);
                    sb.append(userSession6.getPath());
                    sb.append(ApiUrls.IMAGE_BASE_PATH);
                    sb.append("uid=");
                    String userId = SessionHelper.getUserId(this.clientData);
                    sb.append(userId);
                    sb.append("&fileName=");
                    UserSession userSession7 = this.clientData;
                    Intrinsics.checkNotNull(userSession7);
                    sb.append(userSession7.getClientPhotoName());
                    sb.append("&cookie=connect.sid=");
                    UserSession userSession8 = this.clientData;
                    Intrinsics.checkNotNull(userSession8);
                    sb.append(userSession8.getSessionId());
                    String imageUrl = sb.toString();

                    Picasso.get().invalidate(imageUrl);
                    RequestCreator imageRequest2 = Picasso.get().load(imageUrl);
                    imageRequest2.tag(requireContext());
                    imageRequest2.placeholder(R.mipmap.profileplaceholder);
                    imageRequest2.error(R.mipmap.profileplaceholder);
                    FragProfileClientBinding viewDataBinding3 = this.binding;
                    if (viewDataBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    imageRequest2.into(viewDataBinding3.imgProfile, null);
                    // Returning skips the placeholder below, which is reached when the name is
                    // empty or the text null.
                    return;
                }
            }
            FragProfileClientBinding viewDataBinding4 = this.binding;
            if (viewDataBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            
            // Non-brokers with no usable photo name fall through to the placeholder.
            viewDataBinding4.imgProfile.setImageResource(R.mipmap.profileplaceholder);
        }
    }

    @Override
    public void onClick(View v) {
        String photoUrl;
        Intrinsics.checkNotNullParameter(v, "v");
        // Only the photo area is handled; other clicks do nothing.
        if (v.getId() == R.id.relPhoto) {
            ClientActivity activity = this.clientActivity;
            if (activity != null) {
                // From Android 13 only camera permission is checked and requested; older versions
                // also need write-external-storage permission before the picker opens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (activity.checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                        // The result goes to the host activity's permission callback with request
                        // code 22, and the picker is not opened on this tap.
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, 22);
                    } else {
                        ImagePickerActivity.start(activity, new ImagePickerCallback(activity));
                    }
                } else if (activity.checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED || activity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, 22);
                } else {
                    ImagePickerActivity.start(activity, new ImagePickerCallback(activity));
                }
            }
            // This invalidation runs on every photo tap, whether permission was requested, the
            // picker opened or no client activity is set, and it rebuilds the same URL that
            // populateProfile loads from.
            if (this.clientData.getUserType().equals("broker")) {
                UserSession userSession = this.clientData;
                Intrinsics.checkNotNull(userSession);
                photoUrl = AppUtils.getClientJson(userSession).optString("investorImageLink") + "connect.sid=" + userSession.getSessionId();
            } else {
                StringBuilder sb = new StringBuilder();
                sb.append("https://");
                UserSession userSession2 = this.clientData;
                Intrinsics.checkNotNull(userSession2);
                sb.append(userSession2.getDomain());
                UserSession userSession3 = this.clientData;
                Intrinsics.checkNotNull(userSession3);
                sb.append(userSession3.getPath());
                sb.append(ApiUrls.IMAGE_BASE_PATH);
                sb.append("uid=");
                String userId = SessionHelper.getUserId(this.clientData);
                sb.append(userId);
                sb.append("&fileName=");
                UserSession userSession4 = this.clientData;
                Intrinsics.checkNotNull(userSession4);
                sb.append(userSession4.getClientPhotoName());
                sb.append("&cookie=connect.sid=");
                UserSession userSession5 = this.clientData;
                Intrinsics.checkNotNull(userSession5);
                sb.append(userSession5.getSessionId());
                photoUrl = sb.toString();
            }
            // Drops the cached copy of the current profile photo.
            Picasso.get().invalidate(photoUrl);
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        AppCompatActivity activityHost = null;
        // The client host fills both fields; the broker host fills only the session.
        if (context instanceof ClientActivity) {
            ClientActivity clientActivity = (ClientActivity) context;
            this.clientActivity = clientActivity;
            activityHost = clientActivity;
        } else if (context instanceof BrokerActivity) {
            activityHost = (BrokerActivity) context;
        } else {
            // An unrecognised host leaves clientData null, so later user-type checks would throw.
            return;
        }
        // fromHost receives the activity, so the session is derived from the host each time the
        // fragment attaches.
        this.clientData = UserSession.fromHost(activityHost);
    }
}
