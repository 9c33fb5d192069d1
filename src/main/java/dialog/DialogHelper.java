/*
 * Callers make a Builder with a context and call create; showing and dismissing the returned
 * dialog is left to them.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * Builds the loading dialog of a screen: a spinner on a transparent window.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Dialog create() {
            Dialog dialog = new Dialog(context);
            dialog.setContentView(new ProgressBar(context));
            // Not cancellable, so back presses and outside taps leave it up until the caller
            // dismisses it.
            dialog.setCancelable(false);
            // The transparent background is set only when a window exists, so that only the
            // spinner shows.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            return dialog;
        }
    }
}
