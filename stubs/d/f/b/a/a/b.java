package d.f.b.a.a;

import android.util.Log;

/** Ads stand-in: the SDK's error logger that app/results/forward reports a failed hand-over to. */
public final class b {
    public static void O2(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
