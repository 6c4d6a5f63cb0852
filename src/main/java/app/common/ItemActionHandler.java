package app.common;

import app.journey.JourneyHost;

/** What the "My journey" summary rows are shown for (kind 11: the client's journey screen); rows take no action. */
public final class ItemActionHandler implements JourneyHost {
    public final int kind;

    public ItemActionHandler(int kind) {
        this.kind = kind;
    }
}
