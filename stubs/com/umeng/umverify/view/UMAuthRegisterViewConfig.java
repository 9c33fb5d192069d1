// Stand-in for Umeng one-key login (com.umeng.umsdk:uverify) UMAuthRegisterViewConfig: a custom view added to the
// one-key login page.
package com.umeng.umverify.view;

import android.content.Context;
import android.view.View;

/**
 * UMVerifyHelper here only stores this config and builds no login page, so unlike the SDK the view
 * is never shown and onClick never runs.
 */
public class UMAuthRegisterViewConfig {
    public interface CustomInterface {
        void onClick(Context context);
    }

    final View view;
    final int rootViewId;
    final CustomInterface customInterface;

    private UMAuthRegisterViewConfig(Builder b) {
        view = b.view;
        rootViewId = b.rootViewId;
        customInterface = b.customInterface;
    }

    public static class Builder {
        private View view;
        private int rootViewId;
        private CustomInterface customInterface;

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setRootViewId(int rootViewId) {
            this.rootViewId = rootViewId;
            return this;
        }

        public Builder setCustomInterface(CustomInterface customInterface) {
            this.customInterface = customInterface;
            return this;
        }

        public UMAuthRegisterViewConfig build() {
            return new UMAuthRegisterViewConfig(this);
        }
    }
}
