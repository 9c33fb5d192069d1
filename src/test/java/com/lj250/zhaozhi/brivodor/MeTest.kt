package com.lj250.zhaozhi.brivodor

import android.widget.TextView
import backend.BackendServer
import com.lj250.zhaozhi.AppRun
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.SyMainActivity
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.syhome.activitys.ProfileFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The MINE tab and the screens its menus open, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MeTest {
    @Before
    fun start() = BackendServer.start()

    @After
    fun stop() = BackendServer.stop()

    private fun mine(phone: String): Pair<SyMainActivity, ProfileFragment> {
        val main = AppRun.mainScreen()
        AppRun.logIn(main, phone)
        main.mVpContent.currentItem = 3
        AppRun.idle(500)
        val profile = main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        return main to profile
    }

    @Test
    fun theProfileTabShowsTheLoggedInUser() {
        val (_, profile) = mine("13800000101")
        val name = profile.requireView().requireViewById<TextView>(R.id.userNameTv)
        AppRun.await("the header shows the user") { name.text.isNotEmpty() }
        assertEquals(AppConf.currentUser!!.displayName(), name.text.toString())
    }
}
