/*
 * Settings screen whose onCreate only inflates the tsetting layout.
 */
package com.ralroren.teleprompterforvideoaudio.activities;

import android.os.Bundle;

import com.ralroren.teleprompterforvideoaudio.R;

import androidx.appcompat.app.AppCompatActivity;

public final class TSetting extends AppCompatActivity {

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.tsetting);

    }
}
