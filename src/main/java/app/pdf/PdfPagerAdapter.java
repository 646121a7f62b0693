/*
 * Supplies four pages to a view pager: index 0 the video list, 1 the script list, 2 the audio list
 * and 3 the bulb page, with titles only for the first two.
 */
package app.pdf;

import app.audiolist.AudioListFragment;
import app.audiolist.BulbFragment;
import app.audiolist.ScriptListFragment;
import app.audiolist.VideoListFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;

import static kotlin.jvm.internal.Intrinsics.checkNotNull;

public final class PdfPagerAdapter extends FragmentPagerAdapter {
    public PdfPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        checkNotNull(fragmentManager);
    }

    /**
     * The page count must match the indices getItem maps, 0 to 3.
     */
    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Example: position 0 gives "All PDF", 1 gives "Storage", and 2 or 3 give null.
        if (position == 0) {
            return "All PDF";
        }
        if (position != 1) {
            return null;
        }
        return "Storage";
    }

    @Override
    public Fragment getItem(int position) {
        // Any index outside 0 to 3 falls through to a new VideoListFragment.
        return position != 0 ? position != 1 ? position != 2 ? position != 3 ? new VideoListFragment() : new BulbFragment() : new AudioListFragment() : new ScriptListFragment() : new VideoListFragment();
    }
}
