/*
 * Shows XPopup confirm dialogs that the user cannot dismiss with the back key or an outside touch,
 * so the ConfirmDialogListener hears only button presses. showConfirmCancel maps both buttons to
 * onConfirm and onCancel, while showAlert shows one button mapped to onConfirm.
 */
package com.lj250.zhaozhi.sybase.utils

import android.content.Context
import com.lj250.zhaozhi.sylive.fragment.ConfirmDialogListener
import com.lxj.xpopup.XPopup

object AlertHelper {



    fun showConfirmCancel(
        context: Context,
        title: String,
        content: String,
        alertInterface: ConfirmDialogListener
    ) {
        val popupView =
            XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asConfirm(title, content, { notifyConfirm(alertInterface) }) {
                    notifyCancel(
                        alertInterface
                    )
                }
        popupView.show()
    }

    private fun notifyConfirm(alertInterface: ConfirmDialogListener) {
        alertInterface.onConfirm()
    }

    private fun notifyCancel(alertInterface: ConfirmDialogListener) {
        alertInterface.onCancel()
    }

    @JvmStatic
    fun showAlert(
        context: Context,
        title: String,
        content: String,
        alertInterface: ConfirmDialogListener
    ) {
        // The empty cancel text, the null cancel listener and the final true hide the cancel
        // button, leaving a single 确定 button.
        val popupView =
            XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asConfirm(title, content, "", "确定",
                    { notifyConfirmOnly(alertInterface) }, null, true)
        popupView.show()
    }

    private fun notifyConfirmOnly(alertInterface: ConfirmDialogListener) {
        alertInterface.onConfirm()
    }

}
