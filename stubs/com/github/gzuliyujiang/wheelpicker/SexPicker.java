// Stand-in for AndroidPicker's SexPicker (not served by Maven Central): an option picker of
// "男" (male) and "女" (female), plus "保密" (not told) when secrecy is included.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SexPicker extends OptionPicker {
    public SexPicker(Activity activity) {
        super(activity);
        setIncludeSecrecy(false);
    }

    public void setIncludeSecrecy(boolean includeSecrecy) {
        List<String> sexes = new ArrayList<>(Arrays.asList("男", "女"));
        if (includeSecrecy) {
            sexes.add("保密");
        }
        setData(sexes);
    }
}
