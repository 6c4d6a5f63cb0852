/*
 * Immutable label and value pair describing a transaction type, compared and hashed on both fields
 * with null allowed in either.
 */
package peltaren.state;

import java.util.Objects;

public final class TransactionTypeData {
    public final String label;
    public final String value;

    public TransactionTypeData() {
        // Both fields are null. Such an instance equals any other all-null one and hashes to 0.
        this(null, null);
    }

    public String toString() {
        return "TransactionTypeData(label=" + this.label + ", value=" + this.value + ')';
    }

    public int hashCode() {
        // Example: label "A" (hash 65) with a null value gives 65 * 31 = 2015.
        return ((this.label == null ? 0 : this.label.hashCode()) * 31) + (this.value != null ? this.value.hashCode() : 0);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransactionTypeData)) {
            return false;
        }
        TransactionTypeData transactionTypeData = (TransactionTypeData) obj;
        return Objects.equals(this.label, transactionTypeData.label) && Objects.equals(this.value, transactionTypeData.value);
    }

    public TransactionTypeData(String label, String value) {
        this.label = label;
        this.value = value;
    }

    /** The code of the type (NRP, SIP, ...), sent as newtransactiontype. */
    public String getTransactionType() {
        return this.value;
    }

    /** The name of the type (Purchase, SIP, ...), sent as customType. */
    public String getCustomType() {
        return this.label;
    }
}
