// Stand-in for WaveformSeekBar's bar alignment (com.masoudss.lib.utils), which no registry here serves:
// only CENTER, the one the screens use.
package com.masoudss.lib.utils;

/**
 * The library's enum also has TOP and BOTTOM.
 */
public enum WaveGravity {
    CENTER
}
