/*
 * Supplies the two pages of a tabbed pager: a ScriptFragment at position 0 and a TakesFragment at
 * position 1. The context is only checked for null.
 */
package app.video.takes;

import android.content.Context;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;

import static kotlin.jvm.internal.Intrinsics.checkNotNull;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;

public final class TakesPagerAdapter extends FragmentPagerAdapter {

    public TakesPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        checkNotNullParameter(context, "context");
        checkNotNullParameter(fragmentManager, "fm");
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Only positions 0 and 1 produce a fragment, matching the count of 2 from getCount().
        if (position == 0) {
            fragment = new ScriptFragment();
        } else if (position != 1) {
            fragment = null;
        } else {
            fragment = new TakesFragment();
        }
        // For any position other than 0 or 1, fragment is null and this check throws.
        checkNotNull(fragment);
        return fragment;
    }
}
