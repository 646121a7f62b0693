/*
 * Keeps each amplitude passed to update, drops the oldest beyond width/12 entries, and draws each
 * as a red bar centred on the view's middle.
 */
package com.visualizer.amplitude;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the amplitude visualizer (not served): keeps the amplitudes it is given and draws them as bars. */
public final class AudioRecordView extends View {
    public static final String TAG = "AudioRecordView";
    private static final int MAX_AMPLITUDE = 32767;
    private static final float BAR_WIDTH = 6f;
    public final List<Integer> amplitudes = new ArrayList<>();
    public long lastUpdateTime;
    private final Paint paint = new Paint();

    public AudioRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
    }

    public void update(int amplitude) {
        amplitudes.add(amplitude);
        int visible = (int) (getWidth() / (BAR_WIDTH * 2));
        while (amplitudes.size() > visible && !amplitudes.isEmpty()) {
            amplitudes.remove(0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f;
        for (int i = 0; i < amplitudes.size(); i++) {
            float half = Math.min(amplitudes.get(i), MAX_AMPLITUDE) * middle / MAX_AMPLITUDE;
            float left = i * BAR_WIDTH * 2;
            canvas.drawRect(left, middle - half - 1, left + BAR_WIDTH, middle + half + 1, paint);
        }
    }
}
