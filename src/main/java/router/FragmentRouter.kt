package router

import android.os.Bundle
import androidx.fragment.app.Fragment
import registry.HostRegistry

/** The main screen's pages, made by the factory that HostRegistry holds. */
object FragmentRouter {
    @JvmStatic
    @JvmOverloads
    fun createFragment(key: String, bundle: Bundle? = null): Fragment? =
        HostRegistry.fragmentRoutes?.createFragment(key, bundle)
}
