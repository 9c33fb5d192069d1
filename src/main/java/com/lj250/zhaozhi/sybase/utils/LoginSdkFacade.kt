/*
 * Wraps an external SDK behind static calls. init configures and starts it with the root app and
 * the current activity. report sends an event with null fields replaced by defaults, and register
 * passes on a registration method name.
 */
package com.lj250.zhaozhi.sybase.utils

import android.content.Context
import com.lj250.bt.base.BTBaseFragmentActivity

class LoginSdkFacade {

    companion object LoginSdkImpl {

        const val TYPE_WECHAT = "wechat"
        const val TYPE_PHONE = "phone"

        /**
         * 开始有效的上报必要前提：初始化this sdk
         * 需要调用的时机合适的时候再调用它
         */
        @JvmStatic
        fun init(context: Context) {
            // Exceptions thrown during setup are printed and swallowed, not passed to the caller.
            try {
                val config = b4.a_2().apply {
                    ˋ(false)
                    ˎ(true)
                }
                a4.a_2.ʿ.ˈ(AppConf.rootApp, config, BTBaseFragmentActivity.getCurrentActivity())
                a4.a_2.ʿ.ˉ(context)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        /**
         * 上报事件，空值使用默认值
         */
        @JvmStatic
        fun report(
            phone: String?,
            code: String?,
            channel: String?,
            status: Int?,
            message: String?,
            amount: Int? = 1,
        ) {
            // runCatching discards any failure. A null status becomes 1, and a null amount becomes
            // 0, while an omitted amount defaults to 1.
            runCatching {
                d4.a_2.ʻ(
                    phone ?: "default",
                    code ?: "default",
                    channel ?: "default",
                    status ?: 1,
                    message ?: "default",
                    "\u00A5",
                    true,
                    amount ?: 0
                )
            }
        }

        @JvmStatic
        fun register(registerMethod: String){
            runCatching { d4.a_2.ʼ(registerMethod, true) }
        }
    }

}
