package com.dorvedor.drive;

import com.dorvedor.drive.common.DriveException;

/**
 * This interface exposes what external apps can call on Drive
 */

public interface Drive extends BaseDrive {
    // INFORMATION FUNCTIONS

    /**
     * Checks whether audio path is enabled or disabled in audio pipeline (default is disabled).
     *
     * @return TRUE: audio path is enabled in audio pipeline, FALSE: otherwise
     */


    boolean isAudioPathEnabled();


    /**
     * Check if Snore Cycle is enabled or disabled
     *
     * @return True if snore cycle is enabled
     */
    boolean isSnoreEnabled() throws DriveException;

    /**
     * Enables/disables audio path in audio pipeline. TRUE switches on, FALSE switches off audio path.
     *
     * @param on TRUE for enable.
     *
     */

    void setAudioPathEnabled(boolean on);

    /**
     * Enable/Disable the Snore Cycle
     *
     * @param enable set to true to enable snore cycle and false to disable it
     */
    void setSnoreEnabled(boolean enable) throws DriveException;

}
