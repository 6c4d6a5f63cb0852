/*
 * Immutable value holding an avatar id, a title, an action id, an objective and an objective id,
 * with value-based equality. Two instances are equal exactly when all five fields match, and
 * hashCode folds the same five fields, so equal instances hash alike.
 */
package app.dashboard;

import kotlin.jvm.internal.Intrinsics;

public final class ElssRetirement {
    public final int avatar;
    public final String title;
    public final int action;
    public final String objective;
    public final String objectiveId;

    @Override
    public String toString() {
        // In this text the avatar field is labelled avtar, and anything that parses the output
        // must match that label.
        return new StringBuilder().append("ElssRetirement(avtar=").append(this.avatar)
                .append(", title=").append(this.title).append(", action=").append(this.action).append(", objective=").append(this.objective)
                .append(", objectiveId=").append(this.objectiveId).append(")").toString();
    }

    /**
     * Argument order differs from field order, because action comes second, before title.
     */
    public ElssRetirement(int avatar, int action, String title, String objective, String objectiveId) {
        this.avatar = avatar;
        this.title = title;
        this.action = action;
        this.objective = objective;
        this.objectiveId = objectiveId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ElssRetirement)) return false;
        ElssRetirement other = (ElssRetirement) obj;
        if (this.avatar != other.avatar) return false;
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals.
        if (!Intrinsics.areEqual(this.title, other.title)) return false;
        if (this.action != other.action) return false;
        if (!Intrinsics.areEqual(this.objective, other.objective)) return false;
        if (!Intrinsics.areEqual(this.objectiveId, other.objectiveId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // This is a 31-multiplier fold in field order, with nulls contributing 0. For example,
        // avatar 1, action 2 and all strings null give ((((1*31+0)*31+2)*31+0)*31+0) = 925443.
        return (((Integer.hashCode(this.avatar) * 31 
            + (this.title == null ? 0 : this.title.hashCode())) * 31 
            + Integer.hashCode(this.action)) * 31 
            + (this.objective == null ? 0 : this.objective.hashCode())) * 31 
            + (this.objectiveId == null ? 0 : this.objectiveId.hashCode());
    }
}
