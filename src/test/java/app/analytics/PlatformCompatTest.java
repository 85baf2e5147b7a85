/*
 * Robolectric tests for PlatformCompat: the full-screen intent permission check follows what the
 * shadow application grants, and the audio device list keeps outputs only.
 */
package app.analytics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;

@RunWith(RobolectricTestRunner.class)
public class PlatformCompatTest {
    @Test
    public void fullScreenPermissionFollowsTheGrant() {
        Application app = RuntimeEnvironment.getApplication();
        // Nothing is granted by default, so the first check is denied.
        assertEquals(PackageManager.PERMISSION_DENIED, PlatformCompat.checkFullScreenPermission(app));
        shadowOf(app).grantPermissions("android.permission.USE_FULL_SCREEN_INTENT");
        assertEquals(PackageManager.PERMISSION_GRANTED, PlatformCompat.checkFullScreenPermission(app));
    }

    @Test
    public void audioDevicesListOutputsOnly() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // The builder creates device infos of a given type without any hardware.
        AudioDeviceInfo speaker = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build();
        AudioDeviceInfo mic = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_MIC).build();
        shadowOf(audio).setOutputDevices(Collections.singletonList(speaker));
        // The microphone is registered as an input only; the exact expected array shows that
        // inputs must be left out.
        shadowOf(audio).setInputDevices(Collections.singletonList(mic));
        assertArrayEquals(new AudioDeviceInfo[] {speaker}, PlatformCompat.getAudioDevices(audio));
    }
}
