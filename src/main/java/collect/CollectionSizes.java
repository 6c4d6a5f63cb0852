package collect;

/** Sizes of hash collections, as Kotlin's collection builders compute them. */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    /** The initial capacity that holds expectedSize entries without rehashing (Kotlin's mapCapacity). */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        if (expectedSize < (1 << 30)) {
            return (int) ((float) expectedSize / 0.75f + 1.0f);
        }
        return Integer.MAX_VALUE;
    }
}
