/*
 * Gives the app one shared MMKV instance, created on first access of mmkv.
 */
package app.manager

import com.lj250.zhaozhi.sybase.utils.AppConf
import com.tencent.mmkv.MMKV

object MMKVManager {

    @JvmStatic
    val mmkv: MMKV by lazy {
        createMmkv()
    }

    // 取默认实例失败时先初始化 MMKV 再取
    private fun createMmkv(): MMKV {
        return runCatching { MMKV.defaultMMKV() }
            .getOrElse {
                MMKV.initialize(AppConf.rootApp)
                // A failure on this retry is not caught and propagates to the caller.
                MMKV.defaultMMKV()
            }
    }
}
