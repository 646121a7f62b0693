package com.ralroren.teleprompterforvideoaudio.activities;

import android.os.Bundle;

import com.ralroren.teleprompterforvideoaudio.R;

import i.b.c.l_2;

/**
 * Only inflates the settings layout; this class adds no logic.
 */
public final class TSetting extends l_2 {

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.tsetting);

    }
}
