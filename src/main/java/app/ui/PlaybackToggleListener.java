/*
 * Click handler that switches a PlaybackPanel between paused and playing, based on its paused
 * flag.
 */
package app.ui;

import android.view.View;

import com.ralroren.teleprompterforvideoaudio.R;

public final class PlaybackToggleListener implements View.OnClickListener {
    public final PlaybackPanel panel;

    public PlaybackToggleListener(PlaybackPanel playbackPanel) {
        this.panel = playbackPanel;
    }

    @Override
    public final void onClick(View view) {
        // Resuming restarts from whatever panel.position held when the click arrived.
        if (this.panel.paused) {
            PlaybackPanel playbackPanel = this.panel;
            playbackPanel.resume();
            playbackPanel.paused = false;
            playbackPanel.startFrom(playbackPanel.position);
            return;
        }
        PlaybackPanel shownPanel = this.panel;
        // Pausing leaves the button visible, and the play icon is the background it ends with.
        shownPanel.playButton.setVisibility(View.VISIBLE);
        this.panel.playButton.setBackground(this.panel.context.getDrawable(R.drawable.ic_pause_circle_filled));
        PlaybackPanel iconPanel = this.panel;
        iconPanel.playButton.setBackground(iconPanel.context.getDrawable(R.drawable.ic_play_circle_filled));
        PlaybackPanel pausedPanel = this.panel;
        // The flag is set before pause() runs, so any panel code reached from pause() already sees
        // the paused state.
        pausedPanel.paused = true;
        pausedPanel.pause();
    }
}
