package app.route

import routing.FragmentRouteFactory

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.lj250.zhaozhi.syhome.activitys.MessageTabFragment
import com.lj250.zhaozhi.syhome.activitys.HomeFragment
import com.lj250.zhaozhi.syhome.activitys.NearFragment
import com.lj250.zhaozhi.syhome.activitys.ProfileFragment
import com.lj250.zhaozhi.sylive.fragment.LiveContainerFrg
import com.lj250.zhaozhi.ui.contract.Route

object FragmentRouteTable : FragmentRouteFactory {
    /**
     * Each call builds a new fragment instance, and keys not listed return null.
     */
    override fun createFragment(key: String, bundle: Bundle?): Fragment? {
        return when (key) {
            Route.HOME.key -> HomeFragment()
            Route.NEAR.key -> NearFragment()
            Route.MSG.key -> MessageTabFragment()
            Route.MINE.key -> ProfileFragment()
            Route.LIVE.key -> LiveContainerFrg()
            else -> null
        }
    }
}
