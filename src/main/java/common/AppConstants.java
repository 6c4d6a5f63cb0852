package common;

import app.util.ApiUrls;

/** The mandate-upload paths under the names NseUploadMandateActivity uses (ApiUrls holds the app's paths). */
public final class AppConstants {
    private AppConstants() {
    }

    /** GET: the signed mandate's uploaded file is submitted for the mandate (bseid, uccMandateCode, fileName). */
    public static final String URL_SUBMIT_MANDATE_FILE = ApiUrls.UPLOAD_MANDATE + "/submit-file?";
    /** POST: the NSE mandate is registered with the uploaded file. */
    public static final String URL_CREATE_MANDATE = ApiUrls.CREATE_MANDATES_NSE;
    /** Multipart POST: a document image. */
    public static final String URL_UPLOAD_DOCUMENT = ApiUrls.UPLOAD_PATH;
}
