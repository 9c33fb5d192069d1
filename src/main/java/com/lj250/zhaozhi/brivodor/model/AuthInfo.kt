/*
 * Plain serializable holder of authorization flags and linked account strings, each defaulting to
 * empty rather than null.
 */
package com.lj250.zhaozhi.brivodor.model

import java.io.Serializable

class AuthInfo : Serializable {
    var aliAuth: String = ""
    var aliAccount: String = ""
    var realNameAuth: String = ""
    var mobileAuth: String = ""
    var mobile: String = ""
    var wxAuth: String = ""
    var wxAppId: String = ""
    var wxAppSecret: String = ""
}
