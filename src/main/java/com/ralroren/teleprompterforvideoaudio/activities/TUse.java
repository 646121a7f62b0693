package com.ralroren.teleprompterforvideoaudio.activities;

import android.os.Bundle;

import com.ralroren.teleprompterforvideoaudio.R;

import i.b.c.l_2;

/**
 * Only inflates the tuse layout; this class adds no logic of its own.
 */
public final class TUse extends l_2 {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tuse);
    }

}
