/*
 * Static entry points for plugin queries. getPlugin turns any Throwable from PluginLoader into
 * null, while the enabled and available checks pass straight through to PluginController.
 */
package com.tencent.bugly.proguard

object PluginFacade {
    @JvmStatic
    fun getPlugin(pluginName: String): Plugin? {
        // Callers cannot tell a missing plugin from a failed load; both give null.
        return try {
            PluginLoader.getPlugin(pluginName)
        } catch (e: Throwable) {
            null
        }
    }

    @JvmStatic
    fun isPluginEnabled(pluginName: String): Boolean {
        return PluginController.isEnabled(pluginName)
    }

    @JvmStatic
    fun isPluginAvailable(pluginName: String): Boolean {
        return PluginController.isAvailable(pluginName)
    }
}
