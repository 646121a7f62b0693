package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK: every load here fails with a no-fill error. */
public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /**
     * Not an SDK method; the stubs use it for their no-fill failures.
     */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad to show.");
    }
}
