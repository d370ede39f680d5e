// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting), which no registry here
// serves: the app only switches it off (its screens explain the colours in their own layouts), and
// the stand-in charts draw no legend.
package com.github.mikephil.charting.components;

/**
 * Keeps no entries or layout, unlike MPAndroidChart's Legend.
 */
public class Legend extends ComponentBase {
}
