/*
 * Adapts a two-argument Kotlin function into an AndroidX window-insets listener; each dispatch
 * passes the view and the insets to that function.
 */
package app.ui;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function2;
import static kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue;

public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final Function2 callback;

    public InsetsListener(Function2 callback) {
        this.callback = callback;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Function2 listener = this.callback;
        checkNotNullExpressionValue(view, "v");
        checkNotNullExpressionValue(insets, "insets");
        listener.invoke(view, insets);
        // The insets are returned exactly as received, so nothing in this listener consumes them.
        return insets;
    }
}
