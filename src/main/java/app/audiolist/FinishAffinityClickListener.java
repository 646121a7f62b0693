/*
 * Click handler that finishes the fragment's activity and all activities below it in the same
 * affinity; requireActivity throws if the fragment is detached.
 */
package app.audiolist;

import android.app.Activity;
import android.view.View;

public final class FinishAffinityClickListener implements View.OnClickListener {
    public final PermissionFragment<?> fragment;

    @Override
    public final void onClick(View view) {
        Activity activity = this.fragment.requireActivity();
        activity.finishAffinity();
    }

    public FinishAffinityClickListener(PermissionFragment<?> fragment) {
        this.fragment = fragment;
    }
}
