/*
 * Each route carries the key that NavUtils passes to the registered factory to get its login
 * screen's intent.
 */
package com.lj250.zhaozhi.ui.contract

/** The login screens. */
enum class ActivityRoute(val key: String) {
    LOGIN_HOME("login_home"),
    LOGIN_BIND_PHONE("login_bind_phone"),
    LOGIN_INVITE_CODE("login_invite_code"),
    LOGIN_FINISH("login_finish"),
}
