// Stand-in for the Tencent TUIKit core module (tuicore) ToastUtil: a toast on the main thread.
package com.tencent.qcloud.tuicore.util;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {
    public static void show(CharSequence text, boolean isLong, int gravity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Application app = ActivityThread.currentApplication();
            if (app == null) return;
            Toast toast = Toast.makeText(app, text, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            toast.setGravity(gravity, 0, 0);
            toast.show();
        });
    }

}
