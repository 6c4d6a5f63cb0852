/*
 * Gson target for the nested result object, holding a step number and an upload id. MfCentral
 * compares and hashes it through these methods.
 */
package peltaren.state;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class MfResult {
    @SerializedName("casUploadid")
    private String casUploadid;

    @SerializedName("stepNo")
    private int stepNo;

    public String toString() {
        return "MfResult(stepNo=" + this.stepNo + ", casUploadid=" + this.casUploadid + ')';
    }

    public int hashCode() {
        // Example: stepNo 2 with a null casUploadid hashes to 2 * 31 = 62.
        return (Integer.hashCode(this.stepNo) * 31) + (this.casUploadid == null ? 0 : this.casUploadid.hashCode());
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MfResult)) {
            return false;
        }
        MfResult mfResult = (MfResult) obj;
        return this.stepNo == mfResult.stepNo && Objects.equals(this.casUploadid, mfResult.casUploadid);
    }
}
