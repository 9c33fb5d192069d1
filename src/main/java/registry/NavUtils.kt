/*
 * registerLoginRoutes must run before navigate, because navigate does nothing until a factory is
 * registered.
 */
package registry

import android.content.Context
import android.os.Bundle
import com.lj250.zhaozhi.ui.contract.ActivityRoute
import routing.ActivityRouteFactory

/** Opens the login screens through the factory registered at process start. */
object NavUtils {
    private var loginRoutes: ActivityRouteFactory? = null

    @JvmStatic
    fun registerLoginRoutes(factory: ActivityRouteFactory) {
        loginRoutes = factory
    }

    @JvmStatic
    @JvmOverloads
    fun navigate(ctx: Context, route: ActivityRoute, bundle: Bundle? = null) {
        // Starts nothing when no factory is registered or when the factory returns null for the
        // key.
        loginRoutes?.createIntent(route.key, ctx, bundle)?.let { ctx.startActivity(it) }
    }
}
