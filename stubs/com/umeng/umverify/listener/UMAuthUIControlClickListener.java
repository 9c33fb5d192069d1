// Stand-in for Umeng one-key login (com.umeng.umsdk:uverify) UMAuthUIControlClickListener: clicks on the login page.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonObj);
}
