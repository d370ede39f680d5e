// Stand-in for AndroidPicker's DialogConfig (not served by Maven Central): the app-wide dialog
// style that a picker may save and change while it is open. The stand-in pickers keep one look,
// so the style is only kept.
package com.github.gzuliyujiang.dialog;

public final class DialogConfig {
    private static int dialogStyle;

    private DialogConfig() {
    }

    public static int getDialogStyle() {
        return dialogStyle;
    }

    public static void setDialogStyle(int style) {
        dialogStyle = style;
    }
}
