package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under the name the decompiled code calls them by;
 * each member hands on to Intrinsics, so the ~600 call lines stay as written.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNullExpressionValue(Object value, String name) {
        // Throws when value is null, with name in the message.
        Intrinsics.checkNotNullExpressionValue(value, name);
    }

    public static void checkValueNotNull(Object value, String name) {
        // checkValueNotNull matches checkNotNullExpressionValue, and checkParameterNotNull matches
        // checkNotNullParameter.
        Intrinsics.checkNotNullExpressionValue(value, name);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
