/*
 * Key function that returns null for any argument it is given.
 */
package com.lj250.zhaozhi.syshortvideo.ui

class ItemsDefaultKeyLambda : Function1<Any?, Void?> {

    override fun invoke(p1: Any?): Void? {
        return null
    }

}
