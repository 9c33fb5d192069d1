// Stand-in for XPopup's CenterPopupView (com.lxj.xpopup), not served by the registry: content in the middle.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
        contentFrame.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getContentWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }
}
