/*
 * Base for one-key login authorization pages. It holds the activity, its application context and
 * the UMVerifyHelper, and it works out the page size in dp. The factory maps a UI type to a
 * concrete page; only FULL_PORT yields one. Subclasses build their UI in configureAuthUi. They use
 * createSwitchMessageView for a custom text view and call updateSizeForOrientation to fill
 * pageWidth and pageHeight before sizing anything. release detaches the helper's listeners and
 * custom registrations.
 */
package com.lj250.zhaozhi.sylogin.onekey;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lj250.zhaozhi.R;
import com.umeng.umverify.UMVerifyHelper;

public abstract class BaseAuthPage implements AuthPage {
    public Activity activity;
    public Context appContext;
    public UMVerifyHelper verifyHelper;
    /**
     * Both fields stay 0 until updateSizeForOrientation has run. After that they hold the size
     * adjusted for orientation.
     */
    public int pageWidth; //dp
    public int pageHeight; //dp

    public BaseAuthPage(Activity activity, UMVerifyHelper verifyHelper) {
        this.activity = activity;
        // Views and unit conversions use the application context. The activity itself is used only
        // to query rotation and requested orientation.
        this.appContext = activity.getApplicationContext();
        this.verifyHelper = verifyHelper;
    }

    public static AuthPage create2(Constant.UI_TYPE uiType, Activity activity, UMVerifyHelper verifyHelper) {
        // Every UI type other than FULL_PORT returns null, so callers must check the result.
        switch (uiType) {
            case FULL_PORT:
                return new FullPortAuthPage(activity, verifyHelper);
            default:
                return null;
        }
    }

    @Override
    public void onResume() {

    }


    @Override
    public void release() {
        // Clears the pre-login listener, the auth and UI-click listeners, and the custom view and
        // XML registrations. The privacy registrations that configureAuthUi removes are not
        // removed here.
        verifyHelper.releasePreLoginResultListener();
        verifyHelper.setAuthListener(null);
        verifyHelper.setUIClickListener(null);
        verifyHelper.removeAuthRegisterViewConfig();
        verifyHelper.removeAuthRegisterXmlConfig();
    }

    /**
     * switch other login
     */
    protected View createSwitchMessageView(int y) {
        TextView switchToMessageLogin = new TextView(appContext);
        int dpHeight = 50;
        // The view is 50dp tall and placed y dp from the top, centered horizontally in a
        // RelativeLayout parent. For example, FullPortAuthPage passes 450.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(appContext, dpHeight));
        layoutParams.setMargins(0, ScreenUtils.dpToPx(appContext, y), 0, 0);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        switchToMessageLogin.setText(R.string.switch_msg);
        switchToMessageLogin.setTextColor(Color.parseColor("#717171"));
        switchToMessageLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        switchToMessageLogin.setLayoutParams(layoutParams);
        return switchToMessageLogin;
    }

    /**
     * page size in dp for the given screen orientation
     */
    protected void updateSizeForOrientation(int orientation) {
        // The screen size in dp is read first. The display's actual rotation is used unless a
        // requested orientation below overrides it.
        int width2 = ScreenUtils.pxToDp(appContext, ScreenUtils.getScreenWidth(appContext));
        int height2 = ScreenUtils.pxToDp(appContext, ScreenUtils.getScreenHeight(appContext));
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        // BEHIND is resolved to the activity's own requested orientation before it is classified.
        if (ActivityInfo.SCREEN_ORIENTATION_BEHIND == orientation) {
            orientation = activity.getRequestedOrientation();
        }
        // Requested landscape values force the swapping ROTATION_90 branch, and requested portrait
        // values force the non-swapping ROTATION_180 branch. Any other value keeps the display's
        // real rotation.
        if (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE == orientation ||
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE == orientation ||
                ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE == orientation) {
            rotation = Surface.ROTATION_90;
        } else if (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT == orientation ||
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT == orientation ||
                ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT == orientation) {
            rotation = Surface.ROTATION_180;
        }
        // Example: with width2 = 360 and height2 = 780, rotations 0 and 180 give a 360 by 780
        // page, while 90 and 270 swap it to 780 by 360.
        switch (rotation) {
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                pageWidth = width2;
                pageHeight = height2;
                break;
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                pageWidth = height2;
                pageHeight = width2;
                break;
            default:
                break;
        }
    }

}
