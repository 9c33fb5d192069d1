// Stand-in for SmoothRefreshLayout's PixelUtl (me.dkzwm.widget.srl), not served by the registry.
package me.dkzwm.widget.srl.util;

import android.content.Context;

public class PixelUtl {
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
