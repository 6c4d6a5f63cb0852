package lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** List helpers of the onboarding forms. */
public final class ListUtils {
    private ListUtils() {
    }

    /** A modifiable list of the array's items, in their order. */
    public static <T> List<T> asList(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
