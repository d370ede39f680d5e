/*
 * Callback contract with one method, locked, taking a single boolean isClose.
 */
package com.dorvedor.mynight.views.customview;

public interface OnLockListener {
    void locked(boolean isClose);
}
