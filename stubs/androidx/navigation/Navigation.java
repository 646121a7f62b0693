package androidx.navigation;

import android.view.View;
import android.view.ViewParent;

/** Stand-in for Navigation (not served): finds a controller set as the tag of the view or an ancestor. */
public final class Navigation {
    public static NavController findNavController(View view) {
        View current = view;
        while (current != null) {
            if (current.getTag() instanceof NavController) {
                return (NavController) current.getTag();
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        throw new IllegalStateException("View " + view + " does not have a NavController set");
    }
}
