/*
 * Static pass-throughs to Android platform APIs for permissions, icons, text layout and audio
 * devices, each forwarding its arguments with fixed extra values.
 */
package app.analytics;

import android.content.Context;
import android.graphics.drawable.Icon;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;

public abstract class PlatformCompat {

    public static int checkFullScreenPermission(Context context) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for the
        // full-screen-intent permission.
        return context.checkSelfPermission("android.permission.USE_FULL_SCREEN_INTENT");
    }

    public static Icon createIconFromData(byte[] data, int length) {
        // Reads bytes from offset 0 up to length, so any bytes past length are ignored.
        return Icon.createWithData(data, 0, length);
    }

    public static StaticLayout.Builder obtainStaticLayoutBuilder(CharSequence text, int width, TextPaint paint) {
        // The int argument becomes the end index of the text range starting at 0, and the layout
        // width is Integer.MAX_VALUE, so lines break only at explicit line breaks.
        return StaticLayout.Builder.obtain(text, 0, width, paint, Integer.MAX_VALUE);
    }

    public static void registerAudioDeviceCallback(AudioManager audioManager, AudioDeviceCallback audioDeviceCallback) {
        // A null handler makes the platform deliver callbacks on the main looper's thread.
        audioManager.registerAudioDeviceCallback(audioDeviceCallback, null);
    }

    public static void buildStaticLayout(StaticLayout.Builder builder) {
        builder.build();
    }

    public static void setTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic textDirectionHeuristic) {
        // Changes the given builder in place and returns nothing.
        builder.setTextDirection(textDirectionHeuristic);
    }

    public static AudioDeviceInfo[] getAudioDevices(AudioManager audioManager) {
        // Only output devices are listed.
        return audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
    }
}
