package app.audiolist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralroren.teleprompterforvideoaudio.R;

import i.p.c.m;

import j.m.c.h_2;

public final class BulbFragment extends m {

    @Override
    public View R(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        h_2.d(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_bulb, viewGroup, false);
    }

    @Override
    public void O(Bundle bundle) {
        super.O(bundle);
        Bundle bundle2 = this.l;
        if (bundle2 != null) {
            bundle2.getString("param1");
            bundle2.getString("param2");
        }
    }

    @Override
    public void T() {
        I = true;
    }
}
