/*
 * Shows a centered dialog that tells the user about teen mode, with a link that turns the mode on
 * and a button that acknowledges the notice. The Compose content is set into the root of the
 * layout_compose binding, so onBindView must assign binding before initView reads the lateinit
 * property. Each tap reports to the listener passed to newInstance and then closes the dialog.
 * With no listener, the taps only close it.
 */
package com.lj250.zhaozhi.syhome.fragment

import android.view.Gravity
import android.view.View
import android.view.Window

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lj250.bt.utils.DisplayUtils
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.ComposeBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sybase.utils.AppConf

import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

class TeenModeDialog: AbsDialogFragment() {

    lateinit var binding : ComposeBinding
    /**
     * Kept only in a field and not in arguments, so a dialog the framework re-creates through the
     * no-argument constructor has no listener.
     */
    var mInterface: TeenModeDialogListener? = null

    companion object {

        @JvmStatic
        fun newInstance(teenModeInterface: TeenModeDialogListener): TeenModeDialog {
            val dialog = TeenModeDialog()
            dialog.mInterface = teenModeInterface
            return dialog
        }

    }

    /**
     * This layout supplies the ComposeView root that initView renders into.
     */
    override fun getLayoutId(): Int {
        return R.layout.layout_compose
    }

    override fun initView(view: View) {
        binding.root.setContent {
            TeenModeContent()
        }
    }

    override fun onBindView(view: View) {
        binding = ComposeBinding.bind(view)
    }

    /**
     * The 280 and 361 values pass through DisplayUtils.dipToPx before becoming the window width
     * and height. Gravity centers the window, and the animation style applies when it shows and
     * hides.
     */
    override fun setWindowAttributes(window: Window?) {
        window!!.setWindowAnimations(R.style.bottomToTopAnim)
        val attributes = window.attributes
        attributes.width = DisplayUtils.dipToPx(280)
        attributes.height = DisplayUtils.dipToPx(361)
        attributes.gravity = Gravity.CENTER
        window.attributes = attributes
    }

    @Preview(device = "spec:width=360dp,height=810dp,dpi=440", showSystemUi = true)
    @Composable
    private fun TeenModeContent() {
        // fillMaxSize fills the window size set in setWindowAttributes, and the rounded white
        // background gives the card its shape. Children stack from the top, centered horizontally.
        Column(
            modifier = Modifier
                .background(
                    colorResource(id = R.color.white),
                    RoundedCornerShape(10.dp)
                )
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painter = painterResource(id = R.drawable.teen_bg),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 19.dp)
                    .size(113.dp),
                alignment = Alignment.TopCenter)
            Text(text = stringResource(id = R.string.alert_teen_mode),
                fontSize = 17.sp,
                style = TextStyle(
                    color = Color(0xFF333333),
                    fontWeight = FontWeight.Bold
                )
            )
            // The app name from AppConf is spliced into the notice, which says teen mode limits
            // some features and asks a guardian to enable it and set a password.
            Text(text = "为呵护未成年人健康成长，" + AppConf.appName + "推出青少年模式，该模式下部分功能无法正常使用。请监护人主动选择，并设置监护密码。",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 22.dp),
                fontSize = 12.sp,
                style = TextStyle(
                    color = Color(0xFF666666),
                )
            )
            Text(text = "开启青少年模式 >",
                modifier = Modifier.clickable {
                    // Informs the listener first and then uses dismiss(), which, unlike the
                    // confirm button's dismissAllowingStateLoss, throws if the host state has
                    // already been saved.
                    mInterface?.onOpenTeenMode()
                    dismiss() },
                fontSize = 12.sp,
                style = TextStyle(
                    color = Color(0xFF13A7EE),
                )
            )
            // A 38 dp pill with a light-to-dark blue gradient. The whole Box is the click target,
            // not just the label.
            Box (modifier = Modifier
                .padding(start = 25.dp, end = 25.dp, bottom = 23.dp)
                .background(
                    brush = Brush.linearGradient(listOf(Color(0xFF8AD6FE), Color(0xFF2068E7))),
                    RoundedCornerShape(19.dp)
                )
                .fillMaxWidth()
                .height(38.dp)
                .clickable {
                    // Confirming calls onConfirm and closes with dismissAllowingStateLoss, which
                    // does not throw when the host state is already saved.
                    mInterface?.onConfirm()
                    dismissAllowingStateLoss()
                }, contentAlignment = Alignment.Center
            ) {
                Text(text = "知道了",
                    fontSize = 13.sp,
                    style = TextStyle(
                        color = colorResource(id = R.color.white),
                    )
                )
            }
        }
    }
}
