/*
 * Reports whether the root application's current configuration has night mode in its UI mode bits,
 * read fresh on each call.
 */
package com.lj250.bt.syutil;

import android.content.res.Configuration;

import com.lj250.zhaozhi.RootApplication;

public class DarkModeUtil {
    public static boolean isDarkMode() {
        Configuration config = RootApplication.getRootInstance().getResources().getConfiguration();
        return (config.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
