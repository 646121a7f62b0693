package i.k.c;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Stand-in under the minified name the decompiled code calls: hands on to androidx.core's ContextCompat. */
public final class a {
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int b(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
