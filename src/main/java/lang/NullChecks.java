/*
 * Gives the Kotlin runtime's null and equality checks readable names for Java callers. Each method
 * only forwards to the matching Intrinsics call, so the exceptions and messages are the same as in
 * Kotlin code.
 */
package lang;

import kotlin.jvm.internal.Intrinsics;

/** The Kotlin null checks (kotlin.jvm.internal.Intrinsics) under readable names. */
public final class NullChecks {
    /**
     * Only static helpers, so no instance is ever made.
     */
    private NullChecks() {
    }

    public static boolean areEqual(Object a, Object b) {
        // Null-safe equality: two nulls are equal, and one null never equals a non-null.
        return Intrinsics.areEqual(a, b);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
