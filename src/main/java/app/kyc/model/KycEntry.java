/*
 * Wraps one KYC application's JSON and reads each field once, at construction. Each field has a
 * second key as fallback: id or appid, name or investorName, status or kycStatus, date or
 * createdAt, remarks or comment.
 */
package app.kyc.model;

import org.json.JSONObject;

/** One KYC application of the broker's list (a row of app.kyc.ui.FilterFragment). */
public final class KycEntry {
    public final JSONObject data;
    public final String id;
    public final String name;
    public final String pan;
    public final String mobile;
    public final String status;
    public final String date;
    /**
     * This field is not final because saveComment replaces it once the server accepts a new
     * comment. The row then rebinds with the new text.
     */
    public String remarks;

    public KycEntry(JSONObject data) {
        this.data = data;
        this.id = data.optString("id", data.optString("appid"));
        this.name = data.optString("name", data.optString("investorName"));
        this.pan = data.optString("pan");
        this.mobile = data.optString("mobile");
        this.status = data.optString("status", data.optString("kycStatus"));
        this.date = data.optString("date", data.optString("createdAt"));
        this.remarks = data.optString("remarks", data.optString("comment"));
    }
}
