// Stand-in for AndroidPicker's LinkagePicker (not served by Maven Central): a dialog with linked
// wheels (see LinkageWheelLayout); OK reports the items under the selection, the third only when
// the provider shows a third column.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.view.View;

import com.github.gzuliyujiang.wheelpicker.contract.OnLinkagePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;

public class LinkagePicker extends PickerDialog {
    protected final LinkageWheelLayout wheelLayout;
    private OnLinkagePickedListener onLinkagePickedListener;

    public LinkagePicker(Activity activity, int themeResId) {
        super(activity, themeResId);
        wheelLayout = new LinkageWheelLayout(activity);
        setBody(wheelLayout);
    }

    @Override
    protected void onOk() {
        if (onLinkagePickedListener != null) {
            WheelView third = wheelLayout.getThirdWheelView();
            onLinkagePickedListener.onLinkagePicked(
                    wheelLayout.getFirstWheelView().getCurrentItem(),
                    wheelLayout.getSecondWheelView().getCurrentItem(),
                    third.getVisibility() == View.VISIBLE ? third.getCurrentItem() : null);
        }
    }

    public void setOnLinkagePickedListener(OnLinkagePickedListener listener) {
        this.onLinkagePickedListener = listener;
    }

    public LinkageWheelLayout getWheelLayout() {
        return wheelLayout;
    }
}
