/*
 * Builds the folder path where recordings go, as a no-argument function object with one shared
 * INSTANCE, so it can back a lazy value that computes the path once.
 */
package app.audiolist;

import android.os.Build;
import android.os.Environment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DcimPathSupplier extends Lambda<Object> implements Function0<Object> {
    public static final DcimPathSupplier INSTANCE = new DcimPathSupplier();

    public DcimPathSupplier() {
        super(0);
    }

    // Android 10+ gets a path relative to the shared storage root, older versions an absolute one
    @Override
    public Object invoke() {
        StringBuilder sb;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            sb = new StringBuilder();
            sb.append(Environment.DIRECTORY_DCIM);
        } else {
            sb = new StringBuilder();
            sb.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        }
        // Both branches append the same fixed subfolder with a trailing slash, so the result
        // always ends in a separator.
        sb.append("/JaneDoeRecordings/");
        return sb.toString();
    }
}
