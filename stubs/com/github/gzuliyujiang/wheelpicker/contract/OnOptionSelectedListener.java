// Stand-in for AndroidPicker's OnOptionSelectedListener (not served by Maven Central).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionSelectedListener {
    void onOptionSelected(int position, Object item);
}
