/*
 * Throttles update checks. Each call first initializes the core manager. It then runs the check
 * task only if 600 seconds have passed since the last run. Any exception goes to the error log and
 * gives false.
 */
package updatecheck;

import android.content.Context;
import android.os.SystemClock;

import core.CoreManager;

import logging.ErrorLog;

import task.CheckTask;

public class UpdateChecker {

    public static long lastCheckTime;

    public static boolean checkForUpdate(Context context) {

        try {
            CoreManager.getInstance().init(context);

            // Runs at most once every 600 seconds
            long currentTime = SystemClock.elapsedRealtime() / 1000;
            // lastCheckTime starts at 0, so a call within 600 seconds of boot returns false, even
            // the first one.
            if (currentTime - lastCheckTime < 600) {

                return false;
            }

            lastCheckTime = currentTime;

            CheckTask.run(context);

            return true;

        } catch (Exception e) {

            ErrorLog.report(e);

            return false;
        }
    }

    public static void setErrorListener(ErrorListener listener) {

        ErrorLog.setListener(listener);
    }

    public static interface ErrorListener {

        void onError(String error);
    }
}
