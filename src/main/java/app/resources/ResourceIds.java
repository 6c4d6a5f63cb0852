package app.resources;

/** Resource-id constants the merged dialog button handlers read (no resource is selected by them). */
public final class ResourceIds {
    public static final int DEFAULT_ID = 0;

    private ResourceIds() {
    }
}
