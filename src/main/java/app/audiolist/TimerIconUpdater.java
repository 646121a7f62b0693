/*
 * Function object that applies a timer choice to the fragment, storing it in timerMode and showing
 * the matching icon on the timer button; invoke returns Unit.
 */
package app.audiolist;

import android.widget.ImageButton;

import com.ralroren.teleprompterforvideoaudio.R;
import com.ralroren.teleprompterforvideoaudio.fragment.VideoFragment;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TimerIconUpdater extends Lambda<Object> implements Function0<Object> {
    public final int timer;
    public final VideoFragment fragment;

    public TimerIconUpdater(VideoFragment videoFragment, int timer) {
        super(0);
        this.timer = timer;
        this.fragment = videoFragment;
    }

    /**
     * Stores the timer in timerMode, then picks the icon: ordinals 0, 1 and 2 (timer - 1) map
     * to the off, 3 and 10 icons; any other ordinal throws NoWhenBranchMatchedException.
     */
    @Override
    public Object invoke() {
        int icon;
        // timerMode is written before the icon is chosen, so an out-of-range timer is still stored
        // when the method throws.
        this.fragment.timerMode = this.timer;
        ImageButton imageButton = this.fragment.getBinding().btnTimer;
        // Example: timer 3 gives ordinal 2 and the 10 icon; timer 0 gives -1 and throws.
        int ordinal = this.timer - 1;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                icon = R.drawable.ic_timer_10;
            } else {
                icon = R.drawable.ic_timer_3;
            }
        } else {
            icon = R.drawable.ic_timer_off;
        }
        imageButton.setImageResource(icon);
        return Unit.INSTANCE;
    }
}
