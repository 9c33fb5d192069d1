/*
 * Serializable holder for one uid string, which starts empty rather than null.
 */
package com.lj250.zhaozhi.sylive.model

import java.io.Serializable

class InviteMicBean: Serializable {

    var uid: String = ""

}
