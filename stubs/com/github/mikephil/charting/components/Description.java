// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting), which no registry here
// serves: the app only switches it off, and the stand-in charts draw no description text.
package com.github.mikephil.charting.components;

/**
 * Keeps no text or position, unlike MPAndroidChart's Description, which holds both.
 */
public class Description extends ComponentBase {
}
