package com.lj250.zhaozhi.sylogin.onekey;

/**
 * The kinds of one-key login page (BaseAuthPage.create2): the app uses the full-screen portrait page.
 */
public class Constant {
    public enum UI_TYPE {
        FULL_PORT
    }
}
