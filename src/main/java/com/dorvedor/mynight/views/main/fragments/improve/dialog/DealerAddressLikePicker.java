/*
 * Bottom-sheet two-level wheel picker built from a map of first-level keys to second-level lists.
 * onInit switches the library's global dialog style to 0, and onDismiss restores the saved value,
 * so the change lasts only while this dialog lives. initData then styles the buttons and wheels
 * and installs a DealerAddressLikeProvider over the map.
 */
package com.dorvedor.mynight.views.main.fragments.improve.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;

import com.github.gzuliyujiang.dialog.DialogConfig;
import com.github.gzuliyujiang.wheelpicker.LinkagePicker;
import com.dorvedor.mynight.R;

import java.util.List;
import java.util.Map;

public class DealerAddressLikePicker extends LinkagePicker {
    private int lastDialogStyle;
    private Map<String, List<String>> dataMap;

    public DealerAddressLikePicker(Activity activity, Map<String, List<String>> dataMap) {
        super(activity, R.style.DialogTheme_Sheet);
        this.dataMap = dataMap;
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // DialogConfig is static, so the previous style must be saved before it is overridden, or
        // later dialogs would keep style 0.
        lastDialogStyle = DialogConfig.getDialogStyle();
        DialogConfig.setDialogStyle(0);
        // 设置屏幕宽度填满
        setWidth(activity.getResources().getDisplayMetrics().widthPixels);
        setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        DialogConfig.setDialogStyle(lastDialogStyle);
    }

    @Override
    protected void initData() {
        super.initData();
        setBackgroundColor(Color.WHITE);
        int textGrayColor = 0xFF0081FF;
        cancelView.setText("取消");
        cancelView.setTextSize(16);
        cancelView.setTextColor(textGrayColor);
        okView.setTextColor(textGrayColor);
        okView.setText("确定");
        okView.setTextSize(16);
        wheelLayout.setData(new DealerAddressLikeProvider(dataMap));
        wheelLayout.setAtmosphericEnabled(true);
        // Five rows show at once, and scrolling stops at the ends of the list instead of wrapping.
        wheelLayout.setVisibleItemCount(5);
        wheelLayout.setCyclicEnabled(false);
        wheelLayout.setIndicatorEnabled(true);
        wheelLayout.setIndicatorColor(0xFFDDDDDD);
        // Density times 1 gives 1 dp in pixels; for example, a density of 3.0 gives 3 px.
        wheelLayout.setIndicatorSize((int) (contentView.getResources().getDisplayMetrics().density * 1));
        wheelLayout.setTextColor(0xFF999999);
        wheelLayout.setSelectedTextColor(0xFF333333);
        wheelLayout.setCurtainEnabled(false);
        wheelLayout.setCurvedEnabled(false);
    }
}
