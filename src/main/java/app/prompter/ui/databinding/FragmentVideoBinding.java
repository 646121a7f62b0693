/*
 * Inflates fragment_video with no parent and looks up each view once by id. The results sit in
 * final fields, so callers reach them without repeated findViewById calls. The layout's root must
 * be a RelativeLayout, or the cast in inflate throws. An id missing from the layout leaves its
 * field null, and the private constructor leaves inflate as the only way to build a binding.
 */
package app.prompter.ui.databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.Group;

import com.ralroren.teleprompterforvideoaudio.R;

/** The views of fragment_video.xml that VideoFragment and its helpers use. */
public final class FragmentVideoBinding {
    public final RelativeLayout rootView;
    public final PreviewView viewFinder;
    public final ScrollView slideShowScroll;
    public final LinearLayout verticalOuterId;
    public final TextView textScrolling;
    /**
     * A ConstraintLayout Group, so setting its visibility shows or hides all the grid-line views
     * it references at once.
     */
    public final Group groupGridLines;
    public final ImageButton btnRecordVideo;
    public final ImageButton btnSwitchCamera;
    public final ImageButton btnSettings;
    public final ImageButton btnGrid;
    public final ImageButton btnFlash;
    public final ImageButton btnTimer;
    public final LinearLayout llTimerOptions;
    public final Button btnTimerOff;
    public final Button btnTimer3;
    public final Button btnTimer10;
    public final TextView tvCountDown;

    private FragmentVideoBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        viewFinder = rootView.findViewById(R.id.viewFinder);
        slideShowScroll = rootView.findViewById(R.id.slideShowScroll);
        verticalOuterId = rootView.findViewById(R.id.verticalOuterId);
        textScrolling = rootView.findViewById(R.id.textScrolling);
        groupGridLines = rootView.findViewById(R.id.groupGridLines);
        btnRecordVideo = rootView.findViewById(R.id.btnRecordVideo);
        btnSwitchCamera = rootView.findViewById(R.id.btnSwitchCamera);
        btnSettings = rootView.findViewById(R.id.btnSettings);
        btnGrid = rootView.findViewById(R.id.btnGrid);
        btnFlash = rootView.findViewById(R.id.btnFlash);
        btnTimer = rootView.findViewById(R.id.btnTimer);
        llTimerOptions = rootView.findViewById(R.id.llTimerOptions);
        btnTimerOff = rootView.findViewById(R.id.btnTimerOff);
        btnTimer3 = rootView.findViewById(R.id.btnTimer3);
        btnTimer10 = rootView.findViewById(R.id.btnTimer10);
        tvCountDown = rootView.findViewById(R.id.tvCountDown);
    }

    public static FragmentVideoBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout_ attributes from the XML
        // are dropped. The caller attaches rootView itself, for example by returning it from
        // onCreateView.
        return new FragmentVideoBinding((RelativeLayout) inflater.inflate(R.layout.fragment_video, null, false));
    }
}
