/*
 * Screen with no logic of its own; onCreate only inflates the tuse layout.
 */
package com.ralroren.teleprompterforvideoaudio.activities;

import android.os.Bundle;

import com.ralroren.teleprompterforvideoaudio.R;

import androidx.appcompat.app.AppCompatActivity;

public final class TUse extends AppCompatActivity {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tuse);
    }

}
