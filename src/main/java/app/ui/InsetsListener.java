package app.ui;

import android.view.View;

import i.k.j.k_2;
import i.k.j.y;

import j.m.b.p;
import j.m.c.h_2;

public final class InsetsListener implements k_2 {
    public final p callback;

    public InsetsListener(p callback) {
        this.callback = callback;
    }

    /**
     * Hands view and insets to callback and returns the same insets object it received.
     */
    @Override
    public final y a(View view, y insets) {
        p listener = this.callback;
        h_2.c(view, "v");
        h_2.c(insets, "insets");
        listener.c(view, insets);
        return insets;
    }
}
