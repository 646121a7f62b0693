/*
 * Handles a grid on/off toggle for the video screen: it records the choice in the fragment's
 * gridVisible field, saves it under the "sPrefGridVideo" preference, and shows or hides the
 * grid-line group in the layout.
 */
package app.audiolist;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.ralroren.teleprompterforvideoaudio.fragment.VideoFragment;

import app.ui.SettingsStore;

import static kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class GridToggleCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final VideoFragment fragment;

    public GridToggleCallback(VideoFragment videoFragment) {
        super(1);
        this.fragment = videoFragment;
    }

    @Override // Function1
    public Unit invoke(Boolean o) {
        // Unboxing means a null argument throws NullPointerException before any state changes.
        boolean booleanValue = o;
        VideoFragment videoFragment = this.fragment;
        videoFragment.gridVisible = booleanValue;
        SettingsStore settingsStore = videoFragment.getPrefsHelper();
        Objects.requireNonNull(settingsStore);
        // The preference is written before the view is touched, so the saved choice survives even
        // if the binding lookup below fails.
        settingsStore.prefs.edit().putBoolean("sPrefGridVideo", booleanValue).apply();
        Group group = this.fragment.getBinding().groupGridLines;
        checkNotNullExpressionValue(group, "binding.groupGridLines");
        // Hidden grid lines take no layout space.
        group.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
