/*
 * Runs one Robolectric test that walks the chain of activities the app starts. Each turn of the
 * loop builds the activity named by the current intent, runs the main looper's due tasks, prints
 * the visible texts through printTexts, draws the decor view into a bitmap and saves it, then
 * advances the clock and takes the next started intent. The loop ends when an activity starts
 * nothing within its six simulated seconds. The storage volume, the all-files app op and the
 * runtime permissions are set before the first activity, so screens that check them at creation
 * already see their final state.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Starts the app as the Android system would: TSplash through its launcher intent, then each activity
 * the app asks for, printing every screen's texts and writing a PNG of it under target/screens/.
 * With -Dgrant=true the four permissions and all-files access are granted first, as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The system's side: one shared storage volume, and all-files access off until the user grants it
        ShadowEnvironment.addExternalDir("storage");
        // Boolean.getBoolean reads the JVM system property "grant", and anything other than
        // "true", including an absent property, gives false.
        boolean grant = Boolean.getBoolean("grant");
        // The op is MODE_ALLOWED when grant is set and MODE_DEFAULT otherwise, and it is set for
        // the app's own uid and package name.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode("android:manage_external_storage",
                app.getApplicationInfo().uid, app.getPackageName(), grant ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_DEFAULT);
        if (grant) {
            // Granted on the shadow application, so permission checks report these as granted
            // without any request dialog.
            shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.RECORD_AUDIO", "android.permission.CAMERA");
        }
        File screens = new File("target/screens");
        screens.mkdirs();
        // The launcher intent's component names the first activity class, which the loop below
        // loads by name.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            // asSubclass throws ClassCastException if the component's class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives create, start, post-create, resume and visible, so the views are laid
            // out before they are drawn.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // idle runs the main-looper tasks that are already due, such as posts made during
            // setup, but not delayed ones.
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            System.out.println("SCREEN " + type.getSimpleName());
            printTexts(root);
            // The decor view must already be laid out, since createBitmap throws on a zero width
            // or height. The qualifiers give a 720 by 1280 pixel screen, because xhdpi scales
            // 360dp by 640dp by a factor of 2.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The file is named after the simple class name, so an activity visited twice
            // overwrites its earlier PNG.
            try (FileOutputStream out = new FileOutputStream(new File(screens, type.getSimpleName() + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Six simulated seconds let delayed launches fire, such as the splash's hand-over,
            // which MainScreenTest sees after five seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            // This takes the oldest started intent not yet taken. Any further intents stay queued
            // and are visited on later turns, and null ends the loop.
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    /**
     * Walks the tree depth-first in child order. isShown is false when the view or any ancestor is
     * not VISIBLE, so a hidden subtree is skipped whole. Buttons and EditTexts are TextViews too,
     * so their texts print as well.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
