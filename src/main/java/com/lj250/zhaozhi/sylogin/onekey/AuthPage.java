package com.lj250.zhaozhi.sylogin.onekey;

/**
 * Contract for a one-key login page: build the UI, detach from the helper, and react to resume.
 */
public interface AuthPage {

    /**
     *  create ui
     */
    void configureAuthUi();

    /**
     * release instance
     */
    void release();

    /**
     * resume page
     */
    void onResume();

}
