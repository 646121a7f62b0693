package com.ralroren.teleprompterforvideoaudio.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import j.m.c.h_2;

public final class ScrollingTextView extends AppCompatTextView {
    public ScrollingTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        h_2.b(context);
    }

    /**
     * Draws exactly as the parent text view does; the override adds nothing to the inherited
     * drawing.
     */
    @Override
    public void onDraw(Canvas canvas) {
        h_2.d(canvas, "canvas");
        super.onDraw(canvas);
    }
}
