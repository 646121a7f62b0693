package com.ralroren.teleprompterforvideoaudio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralroren.teleprompterforvideoaudio.activities.TMain;
import com.ralroren.teleprompterforvideoaudio.activities.TRecordingMain;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void main() {
        TMain a = Robolectric.buildActivity(TMain.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        a.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        a.viewPager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rec() {
        TRecordingMain a = Robolectric.buildActivity(TRecordingMain.class, new Intent().putExtra("key", "WithoutScript")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
