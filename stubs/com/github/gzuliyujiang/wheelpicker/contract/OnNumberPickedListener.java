// Stand-in for AndroidPicker's OnNumberPickedListener (not served by Maven Central).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnNumberPickedListener {
    void onNumberPicked(int position, Number item);
}
