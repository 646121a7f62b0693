/*
 * Keeps the teleprompter scroll speed in step with a SeekBar: every progress change updates the
 * label and saves the value as a string under "scrollspeed".
 */
package app.audiolist;

import android.widget.SeekBar;
import android.widget.TextView;

import com.ralroren.teleprompterforvideoaudio.fragment.VideoFragment;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

public final class SpeedSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoFragment fragment;
    public final TextView speedLabel;

    public SpeedSeekListener(VideoFragment videoFragment, TextView speedLabel) {
        this.fragment = videoFragment;
        this.speedLabel = speedLabel;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        checkNotNullParameter(seekBar, "seekBar");
        // Example: progress 7 shows "Speed 7" and stores "7".
        this.speedLabel.setText("Speed " + progress);
        // fromUser is not checked, so changes set from code are saved as well.
        this.fragment.getPrefsStore().putString("scrollspeed", "" + progress);
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Touch start and stop need no action; these only enforce the non-null parameter.
        checkNotNullParameter(seekBar, "seekBar");
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
        checkNotNullParameter(seekBar, "seekBar");
    }
}
