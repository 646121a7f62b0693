package androidx.navigation;

/** Stand-in for Navigation (not served): a controller without a graph that remembers where it was sent. */
public final class NavController {
    public int currentDestinationId;

    public void navigate(int resId) {
        this.currentDestinationId = resId;
    }
}
