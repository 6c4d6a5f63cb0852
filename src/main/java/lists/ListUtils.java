package lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** List helpers of the onboarding forms. */
public final class ListUtils {
    private ListUtils() {
    }

    /** A modifiable list of the given items, in their order. */
    @SafeVarargs
    public static <T> List<T> asList(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
