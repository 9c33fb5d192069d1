// Stand-in for Umeng analytics (com.umeng.umsdk:common) MobclickAgent: the page-collection mode (nothing is sent, see
// UMConfigure).
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    private static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
