/*
 * Callback interface that delivers a single int value to whoever implements it.
 */
package app.listener;

public interface ValueListener {
    void onValue(int value);
}
