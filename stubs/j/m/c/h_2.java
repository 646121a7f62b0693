package j.m.c;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in under the minified name the decompiled code calls: hands each null check on to kotlin-stdlib's Intrinsics. */
public final class h_2 {
    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void c(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void d(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void f(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
