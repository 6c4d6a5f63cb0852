/*
 * Lets the user pick a signed mandate file, previews it when it is an image, and posts its name
 * against the mandate described by the "result" extra. onActivityResult is the only place that
 * sets mUri, filePath, fileSizeKb and galleryBit, so they hold the last file picked and keep their
 * values when a pick is cancelled or unreadable. The upload button goes to ViewClickDispatcher 20.
 * uploadMandateFile sends the ids read from mJSONObject with the given file name, and a status of
 * 0 closes the screen with RESULT_OK.
 */
package lorvabex.client.fragments.mandate;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.iw.ninestar.R;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import app.click.ViewClickDispatcher;
import app.databinding.UploadMandateBseActivityBinding;
import app.dialog.LoadingDialog;
import app.session.SessionHelper;
import app.util.ApiUrls;
import app.util.AppUtils;
import app.util.UserSession;
import lorvabex.activity.AppApplication;

/**
 * Uploads the signed BSE mandate form (an image or a PDF of at most 150 KB); once the file is
 * stored its name is attached to the mandate (uploadMandateFile).
 */
public class BseUploadMandateActivity extends AppCompatActivity {
    public static final int DEFAULT_INDEX = 0;
    public static final int REQUEST_CODE = 101;
    private static final int PICK_FILE = 102;

    public UploadMandateBseActivityBinding binding;
    public UserSession session;
    public UserSession mSession;
    /**
     * All three names refer to one LoadingDialog instance.
     */
    public final LoadingDialog progressHelper = new LoadingDialog();
    public final LoadingDialog mProgress = progressHelper;
    public final LoadingDialog progressHolder = progressHelper;
    public AlertDialog.Builder loader;
    /**
     * Holds the mandate from the "result" extra; it stays an empty object when the extra is blank
     * or not JSON, and the ids sent later are then empty strings.
     */
    public JSONObject mJSONObject = new JSONObject();
    public String filePath = "";
    public Uri mUri;
    /**
     * Whole kilobytes, rounded down by integer division.
     */
    public long fileSizeKb;
    public Bitmap galleryBit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.upload_mandate_bse_activity);
        session = UserSession.getInstance(this);
        mSession = session;
        loader = new AlertDialog.Builder(this).setMessage("Please wait...");
        try {
            String result = getIntent().getStringExtra("result");
            // TextUtils.isEmpty covers both a missing and an empty extra.
            mJSONObject = TextUtils.isEmpty(result) ? new JSONObject() : new JSONObject(result);
        } catch (Exception e) {
            mJSONObject = new JSONObject();
        }
        binding.ivSignBack.setOnClickListener(v -> onBackPressed());
        binding.btnChoose.setOnClickListener(v -> {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("*/*");
            pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[] {"image/*", "application/pdf"});
            startActivityForResult(pick, PICK_FILE);
        });
        binding.btnUpload.setOnClickListener(new ViewClickDispatcher(20, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a result without a Uri leaves the previous
        // file in place.
        if (requestCode != PICK_FILE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        mUri = data.getData();
        filePath = displayName(mUri);
        try (InputStream in = getContentResolver().openInputStream(mUri)) {
            byte[] bytes = getBytes(in);
            // Integer division rounds down: 155,648 bytes give 152 KB, while 154,000 bytes give
            // 150 KB.
            fileSizeKb = bytes.length / 1024;
            // A name without ".pdf" is decoded as an image; if the bytes are not an image,
            // decodeByteArray returns null and the preview is cleared.
            if (!filePath.contains(".pdf")) {
                galleryBit = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                binding.ivPreview.setImageBitmap(galleryBit);
                binding.ivPreview.setVisibility(View.VISIBLE);
            }
        } catch (IOException e) {
            Toast.makeText(this, "The file could not be read", Toast.LENGTH_SHORT).show();
            return;
        }
        binding.tvFileName.setText(filePath);
        // The size changes only the label: 150 KB or less reads "Size: 150 KB", while 152 KB reads
        // the longer text that states the limit.
        binding.tvFileSize.setText(fileSizeKb <= 150 ? "Size: " + fileSizeKb + " KB" : "File Size: " + fileSizeKb + " KB (at most 150 KB)");
    }

    private String displayName(Uri uri) {
        // The provider's display name is the file name the user sees.
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // fall back to the path
        }
        // Reached when the query gives no row, lacks the name column or throws; an empty string is
        // returned when even the last path segment is null.
        String path = uri.getLastPathSegment();
        return path != null ? path : "";
    }

    /** All bytes of a stream. */
    public byte[] getBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // read returns -1 only at the end of the stream, so the loop copies every byte in chunks
        // of up to 8 KB.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Attaches the uploaded file to the mandate. */
    public void uploadMandateFile(String fileName) {
        String url = "https://" + session.getDomainName() + session.getBasePath() + ApiUrls.UPLOAD_MANDATE;
        try {
            JSONObject body = new JSONObject();
            body.put("bseid", mJSONObject.optString("bseid"));
            // The mandate id falls back to mandateCode when the object has no mandateId.
            body.put("mandateId", mJSONObject.optString("mandateId", mJSONObject.optString("mandateCode")));
            body.put("fileName", fileName);
            body.put("investorUid", SessionHelper.getInvestorUid(session));
            body.put("selectedUser", SessionHelper.getSelectedUser(session));
            progressHelper.show(R.drawable.icon_loading, this, "Submitting mandate...");
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body, response -> {
                // The dialog is dismissed first on both paths, so a rejected upload leaves the
                // screen usable for another try.
                progressHelper.getDialog().dismiss();
                if (response.optInt("status") == 0) {
                    Toast.makeText(this, response.optString("message", "Mandate uploaded"), Toast.LENGTH_LONG).show();
                    // RESULT_OK tells the opener the file was attached; any non-zero status
                    // instead keeps the screen open and shows the server's message.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    AppUtils.showErrorSnackbar(binding.ivSignBack, response.optString("message"), this);
                }
            }, error -> {
                progressHelper.getDialog().dismiss();
                AppUtils.handleVolleyError(error, session, getApplicationContext(), "");
            }) {
                @Override
                public Map<String, String> getHeaders() {
                    return AppUtils.getRequestHeaders(getApplicationContext(), session);
                }
            };
            AppApplication.requestQueue(this).add(request);
        } catch (Exception e) {
            AppUtils.showErrorSnackbar(binding.ivSignBack, "Something went wrong", this);
        }
    }
}
