// Stand-in for AndroidAutoSize's CustomAdapt (me.jessyan:autosize, not served by Maven Central):
// the interface an Activity implements to name the design size it was laid out for. Nothing here
// rescales the screen; density stays the device's own.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
