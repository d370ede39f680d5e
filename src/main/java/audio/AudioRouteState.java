/*
 * Static holder for the device's speaker layout and the playback volume fraction. isMonoOutput
 * looks the current Build.MODEL up in knownDevices, which is filled elsewhere. getVolumeFraction
 * chooses between the fixed default and volume, switched by forced, so volume only matters while
 * forced is true.
 */
package audio;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * The speaker layout of this device and the music volume the session plays its signal at.
 * Models missing from knownDevices count as stereo devices that cannot be set to mono.
 */
public class AudioRouteState {

    public static class DeviceEntry {
        public final boolean supportsMono;
        public final boolean supportsStereo;

        public DeviceEntry(boolean supportsMono, boolean supportsStereo) {
            this.supportsMono = supportsMono;
            this.supportsStereo = supportsStereo;
        }
    }

    /**
     * Keyed by the exact Build.MODEL string, so a model is found only on an exact match.
     */
    public static final Map<String, DeviceEntry> knownDevices = new HashMap<>();

    /**
     * Set when the session's configuration forces a volume; volume is then the fraction used.
     */
    public static boolean forced;
    public static float volume = Float.MAX_VALUE;

    /**
     * True when this model has one speaker only.
     */
    public static boolean isMonoOutput() {
        DeviceEntry entry = knownDevices.get(Build.MODEL);
        // A listed model with supportsStereo false counts as mono; supportsMono plays no part in
        // this check.
        return entry != null && !entry.supportsStereo;
    }

    public static float getDefaultVolumeFraction() {
        return 0.6f;
    }

    /**
     * The fraction of the music stream's maximum that the session sets while it plays.
     */
    public static float getVolumeFraction() {
        return forced ? volume : getDefaultVolumeFraction();
    }
}
