package com.lj250.zhaozhi.sybase.manager

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.lj250.bt.http.ApiResponseTag

/**
 * The Fragment branch returns null if the fragment is detached.
 */
fun ApiResponseTag.asContext(): Context? {
    return when(this){
        is Activity->{
            this
        }
        is Fragment->{
            context
        }
        else->{
            null
        }
    }
}
