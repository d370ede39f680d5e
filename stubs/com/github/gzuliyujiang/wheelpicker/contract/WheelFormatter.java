// Stand-in for AndroidPicker's WheelFormatter (not served by Maven Central).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface WheelFormatter {
    String formatItem(Object item);
}
