package collect;

import java.util.Collections;
import java.util.Set;

/** The empty set of the app code. */
public final class EmptySetHolder {
    public static final Set EMPTY = Collections.emptySet();

    private EmptySetHolder() {
    }
}
