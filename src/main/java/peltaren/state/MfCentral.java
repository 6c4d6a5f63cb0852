/*
 * Gson maps a response object with status, message and a nested MfResult onto this class, filling
 * the private fields by reflection through their SerializedName keys. Equality and hashing cover
 * all three fields.
 */
package peltaren.state;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class MfCentral {
    @SerializedName("message")
    private String message;

    @SerializedName("result")
    private MfResult result;

    @SerializedName("status")
    private int status;

    public String toString() {
        return "MfCentral(status=" + this.status + ", message=" + this.message + ", result=" + this.result + ')';
    }

    /**
     * Example: status 200 with null message and null result gives (200 * 31) * 31 = 192200.
     */
    public int hashCode() {
        // result may be null here, as equals also accepts
        // null.
        return (((Integer.hashCode(this.status) * 31) + (this.message == null ? 0 : this.message.hashCode())) * 31) + (this.result == null ? 0 : this.result.hashCode());
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MfCentral)) {
            return false;
        }
        MfCentral mfCentral = (MfCentral) obj;
        // status is compared as an int, while message and result may both be null and still match.
        return this.status == mfCentral.status && Objects.equals(this.message, mfCentral.message) && Objects.equals(this.result, mfCentral.result);
    }
}
