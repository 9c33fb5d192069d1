/*
 * Builds a new Fragment for a main-screen route key, so the routing layer can create tabs by key
 * through FragmentRouteFactory.
 */
package app.route

import routing.FragmentRouteFactory

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.lj250.zhaozhi.syhome.activitys.MessageFriendTabFragment
import com.lj250.zhaozhi.syhome.activitys.HomeFragment
import com.lj250.zhaozhi.syhome.activitys.HomeTabFragment
import com.lj250.zhaozhi.syhome.activitys.ProfileFragment
import com.lj250.zhaozhi.sylive.fragment.LiveContainerFrg
import com.lj250.zhaozhi.ui.contract.Route

object FragmentRouteTable : FragmentRouteFactory {
    /**
     * Each call makes a new instance, and the bundle is neither used nor set as arguments. A key
     * not listed gives null, so callers must handle that case. Only the first matching branch
     * runs, so two routes that share a key value would leave the later branch unreachable.
     */
    override fun createFragment(key: String, bundle: Bundle?): Fragment? {
        return when (key) {
            // the home feed is HomeTabFragment; HomeFragment holds the one "附近" tab (NearbyUserFragment)
            Route.HOME.key -> HomeTabFragment()
            Route.NEAR.key -> HomeFragment()
            Route.MSG.key -> MessageFriendTabFragment()
            Route.MINE.key -> ProfileFragment()
            Route.LIVE.key -> LiveContainerFrg()
            else -> null
        }
    }
}
