/*
 * Lets the user capture or pick an image of a mandate, previews it and sends it to the server
 * through Volley requests. onCreate reads the mandate record from the "result" extra as JSON, plus
 * an app id, then, unless the "onscreen" extra is "true", checks permissions straight away. Once
 * permissions are granted the picker options open, and the chosen image comes back through
 * onActivityResult, which decodes it into galleryBit and previews it. The submit button uploads
 * that bitmap as multipart data and hands the response to DispatchingCallback. createMandate and
 * submitMandateFile send follow-up requests built from fields of the mandate record, and
 * appSession supplies the host, base path and headers for every request.
 */
package lorvabex.client.fragments.mandate;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.iw.ninestar.R;
import com.squareup.picasso.Picasso;

import common.AppConstants;
import app.util.UserSession;
import common.AppSession;
import common.Utils;

import app.databinding.UploadMandateNseActivityBinding;

import helper.UserHelper;

import lorvabex.utils.customView.ImagePickerActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import listener.ImagePickerOptionListener;

import network.VolleyMultipartRequest;

import org.json.JSONException;
import org.json.JSONObject;

import widget.LoaderDialog;
import lorvabex.activity.AppApplication;

public class NseUploadMandateActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public AppSession appSession;
    /**
     * The last decoded image. It is set only in onActivityResult, and the submit button does
     * nothing while it is null.
     */
    public Bitmap galleryBit;
    /**
     * The mandate record parsed from the "result" extra. Its fields (bseid, uccMandateCode,
     * customerid or iinNumber, brokerDealerCode, uniqueRefNo) feed both follow-up requests.
     */
    public JSONObject mJSONObject;
    /**
     * JPEG size in whole KB at quality 50, recomputed by showImage for each new image.
     */
    public int imageSizeKb;
    public UploadMandateNseActivityBinding binding;
    public String appId = "";
    public final LoaderDialog loader = new LoaderDialog();
    /**
     * Request code matched in onActivityResult; the constructor sets it to 100.
     */
    public final int imageRequestCode;

    // The names the dispatchers (ClickRouter, app.broker.ui.ClickDispatcher, DispatchingCallback,
    // app.callbacks2 listeners) use for this screen's members.
    public static final int REQUEST_PERMISSIONS_CODE = 22;
    /**
     * session and mSession are assigned the same AppSession instance as appSession in onCreate.
     */
    public UserSession session;
    public UserSession mSession;
    public Bitmap galleryBitmap;
    public int fileSizeKb;
    /**
     * The same LoaderDialog instance as loader, under a second name.
     */
    public final LoaderDialog mProgress = loader;

    /**
     * These four methods forward to the working methods under the names the dispatchers call.
     */
    public final void uploadBitmap(Bitmap bitmap) { uploadDocument(bitmap); }

    public final void uploadMandateFile(String fileName) { createMandate(fileName); }

    public final void saveMandateFile(String fileName) { submitMandateFile(fileName); }

    public final void pickMandateFile() { checkPermissionAndPickImage(); }

    public NseUploadMandateActivity() {
        imageRequestCode = 100;
    }

    // Shows the picked image and records its JPEG size in KB
    public final void showImage(String path) {
        // Picasso loads the preview asynchronously from the URI string, while the size below comes
        // from the bitmap already decoded.
        Picasso.get().load(path).into(binding.ivMandate, null);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        galleryBit.compress(Bitmap.CompressFormat.JPEG, 50, stream);
        // Integer division truncates, so 51,700 bytes gives 50 KB and anything under 1,024 bytes
        // gives 0.
        imageSizeKb = (int) ((long) stream.toByteArray().length / 1024);
        // Copies the bitmap and size into the alias fields so dispatcher code sees the same
        // values.
        galleryBitmap = galleryBit;
        fileSizeKb = imageSizeKb;
    }

    public final void checkPermissionAndPickImage() {
        // On API 33 and higher only the camera is requested; below that, write-storage access is
        // needed as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                // Request code 22 equals REQUEST_PERMISSIONS_CODE; onRequestPermissionsResult only
                // reacts to that code and opens the picker when the request succeeds.
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 22);
                return;
            }
        } else if (checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED
                || checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, 22);
            return;
        }
        // Reached only when every needed permission is already held, so the picker opens without a
        // prompt.
        ImagePickerActivity.showImagePickerOptions(this, new ImagePickerOptionListener(this));
    }

    public final void submitMandateFile(String fileName) {
        Dialog dialog = Utils.createProgressDialog(this, "");
        dialog.show();
        // If anything in the try block throws before the assignment, the GET is sent to this empty
        // URL; if only buildSecureUrl throws, the plain URL stays.
        String url = "";
        try {
            new JSONObject().put("componentName", "mandateList");
            String host = appSession.getHost();
            String basePath = appSession.getBasePath();
            String path = AppConstants.URL_SUBMIT_MANDATE_FILE;
            String bseId = mJSONObject.optString("bseid");
            // The query string is appended straight after the path constant, with no separator
            // added here. Values are inserted as they are, without encoding.
            String plainUrl = "https://" + host + basePath + path + "bseid=" + bseId + "&uccMandateCode="
                    + mJSONObject.optString("uccMandateCode") + "&fileName=" + fileName + "&investorUid="
                    + UserHelper.getInvestorUid(appSession)
                    + "&selectedUser=" + UserHelper.getSelectedUser(appSession);
            url = plainUrl;
            // The plain URL is replaced by the result of Utils.buildSecureUrl, which receives the
            // session alongside it.
            url = Utils.buildSecureUrl(appSession, plainUrl);
        } catch (Exception e) {
        }
        // Success and failure both just dismiss the progress dialog; the response body is not read
        // here.
        Response.Listener<String> listener = response -> dialog.dismiss();
        Response.ErrorListener errorListener = error -> dialog.dismiss();
        Request<String> request = new StringRequest(Request.Method.GET, url, listener, errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                Context applicationContext = getApplicationContext();
                return Utils.getHeaders(applicationContext, appSession);
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                Context applicationContext = getApplicationContext();
                // Every response passes through Utils.handleNetworkResponse with the session
                // before Volley parses it. The same hook appears in all three requests.
                Utils.handleNetworkResponse(appSession, response, applicationContext);
                return super.parseNetworkResponse(response);
            }
        };
        request.setRetryPolicy(new RetryPolicy() {
            @Override
            public void retry(VolleyError error) throws VolleyError {
                // Rethrowing the error tells Volley not to retry, so the request fails on its
                // first error.
                throw error;
            }

            @Override
            public int getCurrentTimeout() {
                // Timeout in milliseconds, so 50,000 ms is 50 seconds.
                return 50000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 50000;
            }
        });
        AppApplication.requestQueue(this).add(request);
    }

    public final void createMandate(String fileName) {
        // Returns before any dialog is shown or request sent when Utils reports the action as
        // restricted for this session.
        if (Utils.isActionRestricted(this, appSession)) {
            return;
        }
        Dialog dialog = Utils.createProgressDialog(this, "");
        dialog.show();
        String host = appSession.getHost();
        String url = "https://" + host + appSession.getBasePath() + AppConstants.URL_CREATE_MANDATE;
        JSONObject requestBody = new JSONObject();
        try {
            new JSONObject().put("componentName", "createMandate");
            JSONObject selectedUser = new JSONObject();
            String iinNo;
            // The IIN is taken from "customerid" when that key exists, even if empty, and only
            // otherwise from "iinNumber".
            if (mJSONObject.has("customerid")) {
                iinNo = mJSONObject.optString("customerid");
            } else {
                iinNo = mJSONObject.optString("iinNumber");
            }
            String uid;
            String levelNo;
            // A broker acting for a selected client submits with the client's ids
            if (appSession.isClientSelected() && "broker".equals(appSession.getUserType())) {
                uid = Utils.getSelectedClient(appSession).optString("uid");
                levelNo = Utils.getSelectedClient(appSession).optString("levelNo");
            } else {
                uid = appSession.getUid();
                levelNo = appSession.getLevelNo();
            }
            selectedUser.put("uid", uid);
            selectedUser.put("levelNo", levelNo);
            requestBody.put("iinNo", iinNo);
            requestBody.put("brokerDealerCode", mJSONObject.optString("brokerDealerCode"));
            requestBody.put("fileName", fileName);
            requestBody.put("fileHandle", "1");
            requestBody.put("appid", appId);
            requestBody.put("uniqueRefNo", mJSONObject.optString("uniqueRefNo"));
            requestBody.put("selectedUser", selectedUser);
            // investorUid repeats the uid chosen above, so for a broker with a selected client it
            // is the client's uid.
            requestBody.put("investorUid", uid);
        } catch (Exception e) {
            // The dialog is hidden here, but control still falls through and the request below is
            // sent.
            dialog.hide();
        }
        Response.Listener<JSONObject> listener = response -> dialog.dismiss();
        Response.ErrorListener errorListener = error -> dialog.dismiss();
        Request<JSONObject> request = new JsonObjectRequest(Request.Method.POST, url, requestBody, listener,
                errorListener) {
            @Override
            public Map<String, String> getHeaders() {
                Context applicationContext = getApplicationContext();
                return Utils.getHeaders(applicationContext, appSession);
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                Context applicationContext = getApplicationContext();
                Utils.handleNetworkResponse(appSession, response, applicationContext);
                return super.parseNetworkResponse(response);
            }
        };
        request.setRetryPolicy(new RetryPolicy() {
            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }

            @Override
            public int getCurrentTimeout() {
                return 50000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 50000;
            }
        });
        AppApplication.requestQueue(this).add(request);
    }

    public final void uploadDocument(Bitmap bitmap) {
        if (appSession != null) {
            // Clears the session's upload-completed flag before a new upload starts.
            appSession.setUploadCompleted(false);
        }
        String host = appSession.getHost();
        String url = "https://" + host + appSession.getBasePath() + AppConstants.URL_UPLOAD_DOCUMENT;
        loader.show(R.drawable.icon_loading, this, "Uploading document...");
        // Success responses go to a DispatchingCallback created with this activity and the value
        // 3, and that callback handles the response.
        Response.Listener<NetworkResponse> listener = new app.mandate.request.DispatchingCallback(this, 3)::onResponse;
        Response.ErrorListener errorListener = error -> {
            // On failure the loader is dismissed here; the error is then passed to
            // AppUtils.handleVolleyError together with the session and context.
            loader.getDialog().dismiss();
            app.util.AppUtils.handleVolleyError(error, appSession, getApplicationContext(), "");
        };
        Request<NetworkResponse> request = new VolleyMultipartRequest(url, listener, errorListener) {
            @Override
            protected Map<String, DataPart> getByteData() {
                HashMap<String, DataPart> map = new HashMap<>();
                // The part name is the current time in milliseconds, such as 1700000000000.png, so
                // each upload gets a different name.
                long currentTimeMillis = System.currentTimeMillis();
                DataPart dataPart;
                // The file name extension follows the session setting; the data is PNG either way
                if ("1".equals(appSession != null ? appSession.getImageFormatFlag() : null)) {
                    String name = currentTimeMillis + ".jpg";
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 80, stream);
                    byte[] bytes = stream.toByteArray();
                    dataPart = new DataPart(name, bytes);
                } else {
                    String name = currentTimeMillis + ".png";
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 80, stream);
                    byte[] bytes = stream.toByteArray();
                    dataPart = new DataPart(name, bytes);
                }
                // The image is sent as the single multipart part named "file".
                map.put("file", dataPart);
                return map;
            }

            @Override
            public Map<String, String> getHeaders() {
                Context applicationContext = getApplicationContext();
                return Utils.getHeaders(applicationContext, appSession);
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("fileHandle", "1");
                map.put("appid", appId);
                // String concatenation turns a null selected user into the text "null" rather than
                // omitting the field.
                map.put("selectedUser", "" + UserHelper.getSelectedUser(appSession));
                return map;
            }

            @Override
            protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
                Context applicationContext = getApplicationContext();
                Utils.handleNetworkResponse(appSession, response, applicationContext);
                return super.parseNetworkResponse(response);
            }
        };
        request.setRetryPolicy(new RetryPolicy() {
            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }

            @Override
            public int getCurrentTimeout() {
                // The upload timeout is ten times that of the other requests: 500,000 ms, about
                // 8.3 minutes.
                return 500000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 500000;
            }
        });
        AppApplication.requestQueue(this).add(request);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Orientation is locked to portrait on every API level except 26.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.upload_mandate_nse_activity);
        appSession = AppSession.getInstance(this);
        session = appSession;
        mSession = appSession;
        if (getIntent().getExtras() != null) {
            try {
                // An unparsable "result" extra is rethrown as a RuntimeException, which ends the
                // activity.
                mJSONObject = new JSONObject(getIntent().getStringExtra("result"));
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
            // String.valueOf turns a missing "appid" extra into the text "null", not an empty
            // string.
            appId = String.valueOf(getIntent().getStringExtra("appid"));
        }
        // "onscreen" shows the signature pad instead of picking an image
        if ("true".equals(getIntent().getStringExtra("onscreen"))) {
            binding.btnReupload.setText("Clear");
            binding.signatureView.setVisibility(View.VISIBLE);
            binding.ivMandate.setVisibility(View.GONE);
        } else {
            binding.signatureView.setVisibility(View.GONE);
            binding.ivMandate.setVisibility(View.VISIBLE);
            binding.btnReupload.setText("Re-upload");
            checkPermissionAndPickImage();
        }
        // The button opens the picker in both modes, even while it is labelled "Clear".
        binding.btnReupload.setOnClickListener(v -> checkPermissionAndPickImage());
        binding.btnSubmit.setOnClickListener(v -> {
            if (galleryBit != null) {
                uploadDocument(galleryBit);
            }
        });
        binding.ivBack.setOnClickListener(v -> finish());
        // Clears the image picker's cache each time the screen is created.
        ImagePickerActivity.clearCache(this);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 22) {
            // If the permission request was cancelled, permissions is empty, the loop exits at
            // once with allGranted true, and the picker opens.
            boolean allGranted = false;
            int index = 0;
            while (true) {
                if (index >= permissions.length) {
                    allGranted = true;
                    break;
                }
                // The first denied entry shows the settings dialog and stops the scan, so the
                // picker opens only when every entry was granted.
                if (grantResults[index] == PackageManager.PERMISSION_GRANTED) {
                    index++;
                    continue;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.dialog_permission_title));
                builder.setMessage(getString(R.string.dialog_permission_message));
                builder.setPositiveButton(getString(R.string.go_to_settings), (dialogInterface, which) -> {
                    dialogInterface.cancel();
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                });
                builder.setNegativeButton(getString(android.R.string.cancel),
                        (dialogInterface, which) -> dialogInterface.cancel());
                builder.show();
                break;
            }
            if (allGranted) {
                ImagePickerActivity.showImagePickerOptions(this, new ImagePickerOptionListener(this));
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == imageRequestCode && resultCode == RESULT_OK) {
            // The picker returns the image as a Uri in the "path" extra, and the full bitmap is
            // decoded from it through the content resolver.
            Uri path = (Uri) intent.getParcelableExtra("path");
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), path);
                // galleryBit must be set before showImage, because showImage compresses it to
                // measure its size.
                galleryBit = bitmap;
                showImage(String.valueOf(path));
            } catch (IOException e) {
                // A failed decode only shows a toast, and any earlier image in galleryBit stays in
                // place.
                Toast.makeText(this, R.string.txt_something_wrong_try_again_later, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
