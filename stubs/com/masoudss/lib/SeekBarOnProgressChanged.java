// Stand-in for WaveformSeekBar's progress listener (com.masoudss.lib), which no registry here serves.
package com.masoudss.lib;

public interface SeekBarOnProgressChanged {
    void onProgressChanged(WaveformSeekBar waveformSeekBar, int progress, boolean fromUser);
}
