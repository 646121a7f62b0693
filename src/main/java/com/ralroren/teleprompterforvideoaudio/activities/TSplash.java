/*
 * Splash screen that waits five seconds, then opens TMain when access is already in place and
 * TPermission otherwise, finishing itself in both cases. From Android 11 onward, all-files storage
 * access alone decides. Earlier versions need write storage, read storage, record audio and camera
 * all granted.
 */
package com.ralroren.teleprompterforvideoaudio.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.ralroren.teleprompterforvideoaudio.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import static kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue;

public final class TSplash extends AppCompatActivity {

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.tsplash);

        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        checkNotNullExpressionValue(window, "window");
        window.setStatusBarColor(this.getResources().getColor(R.color.black));

        (new Handler()).postDelayed(new Runnable() {
            public final void run() {
                boolean storageCheck;
                int permissionWrite;
                int permissionRead;
                int recordAudio;
                int camera;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // On this path only all-files storage access is checked; microphone and camera
                    // grants are not consulted.
                    storageCheck = Environment.isExternalStorageManager();
                } else {
                    permissionWrite = ContextCompat.checkSelfPermission(TSplash.this.getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE");
                    permissionRead = ContextCompat.checkSelfPermission(TSplash.this.getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE");
                    recordAudio = ContextCompat.checkSelfPermission(TSplash.this.getApplicationContext(), "android.permission.RECORD_AUDIO");
                    camera = ContextCompat.checkSelfPermission(TSplash.this.getApplicationContext(), "android.permission.CAMERA");
                    // All four results must be PERMISSION_GRANTED; a single denial routes to
                    // TPermission.
                    storageCheck = permissionWrite == PackageManager.PERMISSION_GRANTED && permissionRead == PackageManager.PERMISSION_GRANTED && recordAudio == PackageManager.PERMISSION_GRANTED && camera == PackageManager.PERMISSION_GRANTED;
                }

                Intent intent;
                if (!storageCheck) {
                    intent = new Intent(TSplash.this, TPermission.class);
                    TSplash.this.startActivity(intent);
                    TSplash.this.finish();
                } else {
                    intent = new Intent(TSplash.this, TMain.class);
                    TSplash.this.startActivity(intent);
                    TSplash.this.finish();
                }

            }
        }, 5000L);
    }
}
