package app.video.takes;

import android.content.Context;

import i.p.c.e0;
import i.p.c.j0;
import i.p.c.m;

import j.m.c.h_2;

public final class TakesPagerAdapter extends j0 {

    /**
     * The context is checked but not kept.
     */
    public TakesPagerAdapter(Context context, e0 fragmentManager) {
        super(fragmentManager);
        h_2.d(context, "context");
        h_2.d(fragmentManager, "fm");
    }

    @Override
    public int c() {
        return 2;
    }

    @Override
    public m k(int position) {
        m fragment;
        // Only positions 0 and 1 produce a fragment, matching the count of 2 from c().
        if (position == 0) {
            fragment = new ScriptFragment();
        } else if (position != 1) {
            fragment = null;
        } else {
            fragment = new TakesFragment();
        }
        h_2.b(fragment);
        return fragment;
    }
}
