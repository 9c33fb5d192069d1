package routing

import android.os.Bundle
import androidx.fragment.app.Fragment

/** Makes the fragment a route key names (see ui.contract.Route), or null for a key it doesn't know. */
interface FragmentRouteFactory {
    fun createFragment(key: String, bundle: Bundle?): Fragment?
}
