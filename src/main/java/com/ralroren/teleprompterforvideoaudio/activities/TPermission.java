/*
 * Permission gate. One button asks for storage, microphone and camera access together under
 * request code 100. When that request's result arrives, the four grant results are read in request
 * order. If any is denied, a toast is shown and the user stays here to try again. Otherwise TMain
 * opens after a 3 second delay and this screen finishes.
 */
package com.ralroren.teleprompterforvideoaudio.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.ralroren.teleprompterforvideoaudio.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import static kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;
import static kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException;

public final class TPermission extends AppCompatActivity {
    /**
     * Links the request to its result callback; results that arrive under another code are
     * ignored.
     */
    public final int requestCode = 100;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.tpermission);

        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        checkNotNullExpressionValue(window, "window");
        // Works only because system bar backgrounds were enabled and translucent status cleared
        // just above.
        window.setStatusBarColor(this.getResources().getColor(R.color.black));

        View viewById = this.findViewById(R.id.permission);
        checkNotNullExpressionValue(viewById, "findViewById(R.id.permission)");
        permission = (Button) viewById;

        Button permission1 = permission;
        if (permission1 == null) {
            throwUninitializedPropertyAccessException("permission1");
            throw null;
        }
        permission1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The order of this array fixes which grantResults index belongs to which
                // permission when the result is read back.
                ActivityCompat.requestPermissions(TPermission.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO", "android.permission.CAMERA"}, TPermission.this.requestCode);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        checkNotNullParameter(permissions, "permissions");
        checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty results array, which the platform returns when the request is interrupted,
        // skips both branches.
        if (requestCode == this.requestCode && grantResults.length > 0) {
            // Results follow the order of the requested permissions
            boolean writeStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean readStorage = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            boolean recordAudio = grantResults[2] == PackageManager.PERMISSION_GRANTED;
            boolean camera = grantResults[3] == PackageManager.PERMISSION_GRANTED;
            if (!writeStorage || !readStorage || !recordAudio || !camera) {
                // The button stays active, so the user can ask again.
                Toast.makeText(this, "Permission Denied", Toast.LENGTH_LONG).show();
            } else {
                (new Handler()).postDelayed(new Runnable() {
                    public final void run() {
                        Intent intent = new Intent(TPermission.this, TMain.class);
                        TPermission.this.startActivity(intent);
                        // Finishing keeps the permission screen off the back stack.
                        TPermission.this.finish();
                    }
                }, 3000);


            }
        }
    }

    public Button permission;
}
