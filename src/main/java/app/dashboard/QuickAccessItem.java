/*
 * Immutable value for one quick-access entry, holding two text fields and two int fields. Equality
 * and hashing cover all four fields, so two entries built from the same values compare equal and
 * collide in hash-based collections.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;

/* QuickAccessItem object name ,description , avatar */
public final class QuickAccessItem {
   public final String name;
    public final String description;
    public final int avatar;
    public final int action;

    /**
     * Arguments come in the order avatar, action, name, description, which differs from the field
     * order.
     */
    public QuickAccessItem(int avatar ,int action , String name, String description) {
        this.name = name;
        this.description = description;
        this.avatar = avatar;
        this.action = action;
    }

    public final String toString() {
        return "QuickAccessItem(name=" + this.name + ", desc=" + this.description + ", avtar=" + this.avatar + ", action="+ this.action +")";
    }

    public int hashCode() {
        // A null text field hashes as 0. For example, null name, null description, avatar 2 and
        // action 3 give ((0*31+0)*31+2)*31+3 = 65.
        int result = this.name == null ? 0 : this.name.hashCode();
        return (((((result * 31) + (this.description == null ? 0 : this.description.hashCode())) * 31) + Integer.hashCode(this.avatar)) * 31)+Integer.hashCode(this.action);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuickAccessItem)) {
            return false;
        }
        QuickAccessItem quickAccessItem = (QuickAccessItem) other;
        // Intrinsics.areEqual treats two nulls as equal, so entries with missing text can still
        // match.
        if (!Intrinsics.areEqual(this.name, quickAccessItem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, quickAccessItem.description)) {
            return false;
        }
        if (this.avatar != quickAccessItem.avatar) {
            return false;
        }
        else if (this.action != quickAccessItem.action) {
            return false;
        }
        return true;
    }
}
