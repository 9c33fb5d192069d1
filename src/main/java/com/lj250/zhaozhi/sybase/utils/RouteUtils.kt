/*
 * Starts the app's activities, dialogs and external intents from a Context or FragmentManager.
 * Most openers add a "SOURCE" extra holding the caller's class simple name. openMain,
 * openBindPhone and openAppStart clear the back stack with NEW_TASK plus CLEAR_TASK, while
 * openLogin uses SINGLE_TOP. Slide or present transitions are applied only when the context is an
 * AppCompatActivity. tryOpenScheme falls back from a URL to a store listing and finally to a
 * toast, and reports through its result whether anything opened.
 */
package com.lj250.zhaozhi.sybase.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.lj250.bt.utils.ToastUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.SyMainActivity
import com.lj250.zhaozhi.sybase.activity.AppStartActivity
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.syhome.activitys.SyHomeSearchActivity
import com.lj250.zhaozhi.syhome.fragment.SyFullDialog
import com.lj250.zhaozhi.sylogin.activities.SyBindPhoneActivity
import com.lj250.zhaozhi.sylogin.activities.SyLoginHomeActivity
import com.lj250.zhaozhi.synearby.fragement.UserHomeFragment
import com.lj250.zhaozhi.sywallet.activity.SyWalletChargeCoinActivity
import com.lj250.zhaozhi.sywallet.activity.SyWalletExchangeCoinActivity
import com.lj250.zhaozhi.sywallet.activity.SyWalletWithdrawActivity

class RouteUtils {

    companion object {
        @JvmStatic
        fun openMain(context: Context) {
            // NEW_TASK plus CLEAR_TASK makes SyMainActivity the root of a fresh task, dropping
            // every activity below it, and NEW_TASK also lets a non-Activity context start it.
            context.startActivity(
                Intent(context, SyMainActivity::class.java)
                    .putExtra("SOURCE", context.javaClass.simpleName)
                    .setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
            )
            // overridePendingTransition exists only on Activity, so any other Context gets the
            // system's default animation.
            if (context is AppCompatActivity) {
                context.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
            }
        }


        @JvmStatic
        fun showUserHome(fragmentManager: FragmentManager, userBean: SyUserBean) {
            // UserHomeFragment is wrapped in a full-screen SyFullDialog under the tag "user-home".
            SyFullDialog.newInstance(
                UserHomeFragment.newInstance(userBean)
            ).show(fragmentManager, "user-home")
        }

        @JvmStatic
        fun openChargeCoin(context: Context?) {
            // A null context starts nothing, and the type check below then fails too, so no
            // transition is applied.
            context?.startActivity(
                Intent(context, SyWalletChargeCoinActivity::class.java)
                    .putExtra("SOURCE", context.javaClass.simpleName)
            )
            if (context is AppCompatActivity) {
                context.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
            }
        }

        fun openUrl(context: Context?, url: String) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            // If no app handles the URI, startActivity throws ActivityNotFoundException, and
            // nothing here catches it, unlike in tryOpenScheme.
            context?.startActivity(intent)
        }

        fun openAppStart(context: Context) {
            val intent = Intent(context, AppStartActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            if (context is AppCompatActivity) {
                context.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun openBindPhone(context: Context) {
            context.startActivity(
                Intent(context, SyBindPhoneActivity::class.java)
                    .putExtra("SOURCE", context.javaClass.simpleName)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            if (context is AppCompatActivity) {
                context.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
            }
        }


        @JvmStatic
        fun openLogin(context: Context) {
            context.startActivity(
                Intent(context, SyLoginHomeActivity::class.java)
                    .putExtra("SOURCE", context.javaClass.simpleName)
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
            if (context is AppCompatActivity) {
                context.overridePendingTransition(R.anim.present_up_in, R.anim.present_up_out)
            }
        }

        @JvmStatic
        fun openExchangeCoin(context: Activity, walletType: Int) {
            context.startActivity(
                Intent(context, SyWalletExchangeCoinActivity::class.java)
                    .putExtra("WALLET_TYpe", walletType)
            )
        }

        @JvmStatic
        fun openWithdraw(context: Activity, walletType: Int) {
            context.startActivity(
                Intent(context, SyWalletWithdrawActivity::class.java)
                    .putExtra("WALLET_TYpe", walletType)
            )
        }

        @JvmStatic
        fun openHomeSearch(context: Activity) {
            context.startActivity(
                Intent(context, SyHomeSearchActivity::class.java)
            )
        }

        @JvmStatic
        fun tryOpenScheme(
            context: Context,
            scheme: String,
            url: String
        ): Boolean {
            // runCatching turns a failure to start, for example when no app handles the URL, into
            // a failed Result instead of a crash.
            val openDebugIntentResult = kotlin.runCatching {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                context.startActivity(intent)
            }
            if (openDebugIntentResult.isSuccess) {
                return true
            }

            val openMarketResult = kotlin.runCatching {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$scheme"))
                context.startActivity(intent)
            }
            if (openMarketResult.isSuccess) {
                return true
            }
            // Reached only when neither intent could be started; it toasts the scheme name and
            // returns false.
            ToastUtils.showShortFormattedMessage(context, "请先安装${scheme}应用")
            return false
        }
    }
}
