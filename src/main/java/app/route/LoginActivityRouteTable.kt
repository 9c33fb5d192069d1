/*
 * Maps login-flow route keys to Intents for the login, bind-phone, invite-code and finish screens,
 * as an ActivityRouteFactory.
 */
package app.route

import android.content.Context
import android.content.Intent
import android.os.Bundle

import routing.ActivityRouteFactory

import com.lj250.zhaozhi.sylogin.activities.SyBindPhoneActivity
import com.lj250.zhaozhi.sylogin.activities.SyFinishLoginActivity
import com.lj250.zhaozhi.sylogin.activities.SyInviteCodeActivity
import com.lj250.zhaozhi.sylogin.activities.SyLoginHomeActivity
import com.lj250.zhaozhi.ui.contract.ActivityRoute

object LoginActivityRouteTable : ActivityRouteFactory {
    /**
     * Only builds the Intent and does not start it; the caller launches it with ctx. Each branch
     * targets one activity class, and any other key returns null.
     */
    override fun createIntent(key: String, ctx: Context, bundle: Bundle?): Intent? {
        return when (key) {
            ActivityRoute.LOGIN_HOME.key -> Intent(ctx, SyLoginHomeActivity::class.java).apply {
                // Copies all of the bundle's extras into the Intent. With a null bundle the Intent
                // simply carries no extras.
                bundle?.let { putExtras(it) }
            }
            ActivityRoute.LOGIN_BIND_PHONE.key -> Intent(ctx, SyBindPhoneActivity::class.java).apply {
                bundle?.let { putExtras(it) }
            }
            ActivityRoute.LOGIN_INVITE_CODE.key -> Intent(ctx, SyInviteCodeActivity::class.java).apply {
                bundle?.let { putExtras(it) }
            }
            ActivityRoute.LOGIN_FINISH.key -> Intent(ctx, SyFinishLoginActivity::class.java).apply {
                bundle?.let { putExtras(it) }
            }
            else -> null
        }
    }
}
