/*
 * Text view for layouts, built through the two-argument constructor used for XML inflation;
 * drawing is left entirely to AppCompatTextView.
 */
package com.ralroren.teleprompterforvideoaudio.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import static kotlin.jvm.internal.Intrinsics.checkNotNull;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

public final class ScrollingTextView extends AppCompatTextView {
    public ScrollingTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        checkNotNull(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A null canvas fails this check before any drawing happens.
        checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
    }
}
