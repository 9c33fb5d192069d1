package routing

import android.content.Context
import android.content.Intent
import android.os.Bundle

/** Makes the intent of the screen a route key names (see ui.contract.ActivityRoute), or null. */
interface ActivityRouteFactory {
    fun createIntent(key: String, ctx: Context, bundle: Bundle?): Intent?
}
