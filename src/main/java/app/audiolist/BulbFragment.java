/*
 * Shows a static page by inflating the fragment_bulb layout; the fragment holds no state, and its
 * lifecycle overrides only defer to Fragment apart from reading the optional argument bundle.
 */
package app.audiolist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralroren.teleprompterforvideoaudio.R;

import androidx.fragment.app.Fragment;

import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

public final class BulbFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        checkNotNullParameter(layoutInflater, "inflater");
        // Passing false leaves attaching to the fragment manager, while viewGroup still supplies
        // layout parameters for the inflated root.
        return layoutInflater.inflate(R.layout.fragment_bulb, viewGroup, false);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundle2 = this.getArguments();
        if (bundle2 != null) {
            bundle2.getString("param1");
            bundle2.getString("param2");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
