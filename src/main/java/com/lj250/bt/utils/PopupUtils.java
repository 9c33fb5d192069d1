/*
 * Builds focusable PopupWindow objects and shows them either as a drop-down relative to an anchor
 * or at a gravity position inside a parent. Each shown popup is returned so the caller can dismiss
 * it. Every show method goes through createPopupWindow. The alpha helpers change the host activity
 * window separately, so callers pair dimWindowBackground with clearWindowDim themselves.
 */
package com.lj250.bt.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

public class PopupUtils {

    @NonNull
    private static PopupWindow createPopupWindow(View content, int width, int height) {
        PopupWindow menu = new PopupWindow(content, width, height, true);
        menu.setOutsideTouchable(false);
        // setupPopupBackground runs after setOutsideTouchable(false), so the popup ends up
        // outside-touchable with an empty bitmap background.
        setupPopupBackground(menu);
        return menu;
    }

    public static PopupWindow showPopupAsDropDown(View content, int width, int height, View anchor, int offsetX, int offsetY) {
        PopupWindow menu = createPopupWindow(content, width, height);
        menu.showAsDropDown(anchor, offsetX, offsetY);
        return menu;
    }

    @TargetApi(19)
    public static PopupWindow showPopupAsDropDownWithGravity(View content, int width, int height, View anchor, int gravity, int offsetX, int offsetY) {
        PopupWindow menu = createPopupWindow(content, width, height);
        menu.showAsDropDown(anchor, offsetX, offsetY, gravity);
        return menu;
    }

    /**
     * Drops below the anchor when at least one anchor height fits under it, and otherwise shifts
     * up by twice the anchor height. For example, an anchor 100 px tall at y 1700 on an 1800 px
     * display leaves 0 px below, so the popup's top lands 100 px above the anchor's top.
     */
    public static PopupWindow showPopupAdaptive(View content, int width, int height, View anchor, Activity activity) {
        PopupWindow menu = createPopupWindow(content, width, height);
        if (hasSpaceBelow(activity, anchor)) {
            menu.showAsDropDown(anchor, 0, 0);
        } else {
            menu.showAsDropDown(anchor, 0, -2 * anchor.getHeight());
        }
        return menu;
    }

    public static PopupWindow showPopupAtLocation(View content, int width, int height, View parent, int gravity, int x, int y) {
        PopupWindow menu = createPopupWindow( content, width, height);
        menu.showAtLocation(parent, gravity, x, y);
        return menu;
    }

    public static PopupWindow showPopupAtAnchor(View content, View anchor, int gravity, int x, int y) {
        // A width and height of -2 equal ViewGroup.LayoutParams.WRAP_CONTENT, so the popup sizes
        // to its content.
        return showPopupAtLocation(content, -2, -2, anchor, gravity, x, y);
    }

    public static PopupWindow showPopupCentered(View content, int width, int height, View parent) {
        return showPopupAtLocation(content, width, height, parent, Gravity.CENTER, 0, 0);
    }

    public static PopupWindow showPopupWrapContent(View content, View parent) {
        return showPopupCentered(content, -2, -2, parent);
    }

    /**
     * True when the space from the anchor's bottom edge to the display's bottom is at least the
     * anchor's own height.
     */
    private static boolean hasSpaceBelow(Activity act, View anchor) {
        int screenHeight = act.getWindowManager().getDefaultDisplay().getHeight();
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        return screenHeight - location[1] - anchor.getHeight() >= anchor.getHeight();
    }

    public static void dimWindowBackground(Activity activity) {
        setWindowAlpha(activity, 0.7f);
    }

    /**
     * Alpha runs from 0 (invisible) to 1 (opaque) and applies to the whole activity window. The
     * attributes must be written back with setAttributes for the change to show.
     */
    public static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public static void clearWindowDim(Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 1.0f;
        activity.getWindow().setAttributes(params);
    }

    public static void setupPopupBackground(PopupWindow popupWindow) {
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
    }
}
