/*
 * Supplies a toast's view and placement. Only createView must be implemented; the defaults centre
 * the toast with zero margins and offsets.
 */
package toast;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public interface ToastViewProvider<V extends View> {

    V createView(Context context);

    default int getGravity() {
        return Gravity.CENTER;
    }

    default float getHorizontalMargin() {
        return 0;
    }

    default float getVerticalMargin() {
        return 0;
    }

    default int getXOffset() {
        return 0;
    }

    default int getYOffset() {
        return 0;
    }
}
