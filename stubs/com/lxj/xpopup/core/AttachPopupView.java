// Stand-in for XPopup's AttachPopupView (com.lxj.xpopup), not served by the registry: content placed just below
// the view the Builder attached it to (atView), kept inside the window.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
        setBackgroundColor(Color.TRANSPARENT);
        contentFrame.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected int getContentGravity() {
        return Gravity.TOP | Gravity.START;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = popupInfo.atView;
        if (anchor == null) {
            return;
        }
        int[] at = new int[2];
        int[] me = new int[2];
        anchor.getLocationInWindow(at);
        getLocationInWindow(me);
        float x = Math.max(0, Math.min(at[0] - me[0], getWidth() - contentFrame.getWidth()));
        float y = at[1] - me[1] + anchor.getHeight();
        if (y + contentFrame.getHeight() > getHeight()) {
            y = Math.max(0, at[1] - me[1] - contentFrame.getHeight());
        }
        contentFrame.setX(x);
        contentFrame.setY(y);
    }
}
