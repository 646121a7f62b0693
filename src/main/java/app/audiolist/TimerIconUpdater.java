package app.audiolist;

import android.widget.ImageButton;

import com.ralroren.teleprompterforvideoaudio.R;
import com.ralroren.teleprompterforvideoaudio.fragment.VideoFragment;

import i.e.b.d1;

public final class TimerIconUpdater extends j.m.c.i_2 implements j.m.b.a {
    public final int timer;
    public final VideoFragment fragment;

    public TimerIconUpdater(VideoFragment videoFragment, int i) {
        super(0);
        this.timer = i;
        this.fragment = videoFragment;
    }

    /**
     * Stores the timer in lensFacingIndex, then picks the icon: ordinals 0, 1 and 2 from d1.g map
     * to the off, 3 and 10 icons; any other ordinal throws j.b.
     */
    @Override
    public Object a() {
        int i;
        this.fragment.lensFacingIndex = this.timer;
        ImageButton imageButton = this.fragment.getBinding().btnTimer;
        int ordinal = d1.g(this.timer);
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new j.b();
                }
                i = R.drawable.ic_timer_10;
            } else {
                i = R.drawable.ic_timer_3;
            }
        } else {
            i = R.drawable.ic_timer_off;
        }
        imageButton.setImageResource(i);
        return j.i_2.a;
    }
}
