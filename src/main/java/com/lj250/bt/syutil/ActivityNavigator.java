/*
 * Starts another activity from the given one with an explicit intent, with an optional flags value
 * applied first.
 */
package com.lj250.bt.syutil;

import android.app.Activity;
import android.content.Intent;

public class ActivityNavigator {
    public static void startActivity(Activity activity, Class<Activity> clazz) {
        Intent intent = new Intent(activity, clazz);
        activity.startActivity(intent);
    }

    public static void startActivityWithFlags(Activity activity, Class<Activity> clazz, Integer flags) {
        Intent intent = new Intent(activity, clazz);
        // The null check must come first, because comparing with 0 unboxes flags; a null or 0
        // leaves the intent's flags untouched.
        if (flags != null && flags != 0) {
            intent.setFlags(flags);
        }

        activity.startActivity(intent);
    }
}
