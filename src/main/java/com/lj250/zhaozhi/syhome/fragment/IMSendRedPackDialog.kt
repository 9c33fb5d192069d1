/*
 * Builds a full-screen Compose page for sending a red packet and the dialog fragment that hosts
 * it. The fragment reads the recipient from its arguments, gets an ImSendPropState from
 * ViewModelProvider and sets SendRedPackDialog as the content of its compose layout. The two text
 * fields read and write that state's inputText and greeting, and a large label mirrors the amount.
 * The send button runs onSendClick, which checks the amount and then hands the recipient uid,
 * greeting, amount and the close callback to state.sendRedPack. The same close callback dismisses
 * the fragment and is also wired to the top bar's back icon.
 */
package com.lj250.zhaozhi.syhome.fragment

import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lj250.bt.utils.ToastUtils
import com.lj250.bt.views.BoxWithLoading
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.databinding.ComposeBinding
import com.lj250.zhaozhi.sybase.fragment.AbsDialogFragment
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.syhome.state.ImSendPropState

/**
 * Used for both the Scaffold container and the TopAppBar, so the bar has the same colour as the
 * page behind the cards.
 */
val appBarColor = Color(0xFFF0F2F5)
val whiteColor = Color.White
val buttonColor = Color(0xFFE53935)
/**
 * Used for the amount label, the typed amount, the remark text and the large amount mirror.
 */
val amountTextColor = Color(0xFF333333)
val noteTextColor = Color(0xFF666666)

/**
 * bean may be null, and its uid is then passed on as null. This composable keeps no values of its
 * own: every input is read from and written to state.
 */
@Composable
fun SendRedPackDialog(
    bean: SyUserBean?, state: ImSendPropState,
    onClickBack: () -> Unit
) {
    // The whole page, top bar included, is wrapped in BoxWithLoading, which is given
    // state.showState; the send button below is disabled by the same flag.
    BoxWithLoading(isLoading = state.showState) {
        Scaffold(
            topBar = {
                TopBar(onClickBack)
            },
            containerColor = appBarColor
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it)
                    .padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(24.dp))
                TintedCard(whiteColor) {
                    AmountInput(state)
                }
                Spacer(modifier = Modifier.height(16.dp))
                TintedCard(whiteColor) {
                    RemarkInput(state)
                }
                Spacer(modifier = Modifier.height(48.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.sy_golden_diamond),
                        modifier = Modifier.size(24.dp),
                        contentDescription = ""
                    )
                    // Shows the typed amount, or "0" when the field is empty; the leading space
                    // separates it from the icon. For the input "250" the label reads " 250".
                    Text(
                        modifier = Modifier.padding(vertical = 24.dp),
                        text = " ${if(state.inputText.value.isEmpty()) "0" else state.inputText.value}",
                        color = amountTextColor,
                        fontSize = 48.sp
                    )
                }
                Spacer(modifier = Modifier.height(48.dp))
                // Enabled only while state.showState.value is false.
                Button(
                    onClick = {
                        onSendClick(state, bean, onClickBack)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(46.dp), enabled = !state.showState.value,
                    shape = RoundedCornerShape(8.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = buttonColor),
                    content = sendButtonLambda
                )
                // Takes all leftover height of the full-size column, which pushes the refund note
                // to the bottom edge.
                Spacer(
                    modifier = Modifier.weight(1f)
                )
                Text(
                    modifier = Modifier.padding(bottom = 16.dp),
                    text = "未领取的红包，将于24小时后发起退钻",
                    color = noteTextColor,
                    fontSize = 12.sp
                )
            }

        }

    }
}

/**
 * A single top-level lambda, so the same instance is passed to Button on every call.
 */
private val sendButtonLambda: @Composable (RowScope.() -> Unit) = {
    Text(stringResource(R.string.sy_im_send))
}

@Preview(showBackground = true)
@Composable
fun IMSendRedPackDialogPreview() {
    // Both objects are built directly rather than through ViewModelProvider, because a preview has
    // no fragment to scope them to.
    val bean = SyUserBean()
    val state = ImSendPropState()

    SendRedPackDialog(bean, state, { })
}

private fun onSendClick(
    state: ImSendPropState,
    bean: SyUserBean?,
    onClickBack: () -> Unit
) {

    // Rejects an empty field and any value that parses to zero, such as "0" or "000". A value too
    // large for Int makes toIntOrNull return null, so "99999999999" passes this check and is sent
    // exactly as typed.
    if (
        state.inputText.value.isEmpty() ||
        state.inputText.value.toIntOrNull() == 0
    ) {
        ToastUtils.showShortFormattedMessage(
            AppConf.rootApp,
            "请输入金额"
        )
        return
    }

    // The amount is passed on as the raw string, and onClickBack is handed over along with it.
    state.sendRedPack(
        bean?.uid,
        state.greeting.value,
        state.inputText.value,
        onClickBack
    )
}

/**
 * Gives the content a fixed 56 dp tall, full-width, flat rounded surface.
 */
@Composable
fun TintedCard(color: Color, content: @Composable () -> Unit) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        shape = RoundedCornerShape(8.dp),
        color = color,
        shadowElevation = 0.dp
    ) {
        PaddedBox(content)
    }
}

@Composable
private fun PaddedBox(content: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            // 水平方向内边距
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.CenterStart // 垂直居中
    ) {
        content()
    }
}

@Composable
private fun AmountInput(state: ImSendPropState) {
    // Places the label on the left. The inner row fills the rest of the width and splits it 8:1
    // between the field box and the diamond icon.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "单个金额", color = amountTextColor,
            fontSize = 16.sp
        )
        Row(
            modifier = Modifier
                .fillMaxSize(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(8f),
                contentAlignment = Alignment.CenterEnd
            ) {
                // The hint and the text field sit in the same CenterEnd box. The grey "0"
                // therefore lies under the right-aligned field and disappears once any character
                // is typed.
                Box {
                    // hint
                    if (state.inputText.value.isEmpty()) {
                        Text(
                            text = "0",
                            style = TextStyle(color = Color.LightGray, fontSize = 16.sp)
                        )

                    }
                }
                // The Phone keyboard can offer symbols such as + or *. onAmountChanged drops any
                // edit that contains them.
                BasicTextField(
                    value = state.inputText.value,
                    onValueChange = { onAmountChanged(state, it) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 4.dp),
                    textStyle = TextStyle(
                        color = amountTextColor,
                        fontSize = 16.sp,
                        textAlign = TextAlign.End
                    ),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone)
                )
            }
            Image(
                modifier = Modifier
                    .size(16.dp)
                    .weight(1f),
                painter = painterResource(R.drawable.sy_golden_diamond),
                contentDescription = "",
            )
        }
    }
}

private fun onAmountChanged(
    state: ImSendPropState,
    newValue: String
) {
    // The \d{0} part matches nothing, so the pattern accepts only an empty string or digits 0–9.
    // For example, "12" is stored, while "1.5" or "-3" is ignored and the field keeps its previous
    // value.
    if (newValue.matches(Regex("^\\d*\\d{0}$"))) {
        state.inputText.value = newValue
    }
}


@Composable
private fun RemarkInput(state: ImSendPropState) {
    // There is no filter or length limit: every edit goes straight into state.greeting, which
    // onSendClick passes on as the greeting.
    BasicTextField(
        value = state.greeting.value,
        onValueChange = {
            onRemarkChanged(state, it)
        },
        modifier = Modifier.fillMaxWidth(),
        textStyle = TextStyle(color = amountTextColor, fontSize = 16.sp)

    )
}

private fun onRemarkChanged(
    state: ImSendPropState,
    it: String
) {
    state.greeting.value = it
}
private val redPacketTitle: @Composable (() -> Unit) = {
    Text("发送红包")
}
private val returnLambda: @Composable (() -> Unit) = {
    Icon(
        modifier = Modifier.size(24.dp),
        painter = painterResource(R.drawable.ic_return),
        tint = whiteColor,
        contentDescription = ""
    )
}

@Composable
private fun BackButton(onClickBack: () -> Unit) {
    IconButton(
        onClick = { onClickBack() },
        content = returnLambda
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TopBar(onClickBack: () -> Unit) {
    // The navigation icon calls onClickBack, the callback the fragment uses to dismiss itself.
    TopAppBar(
        title = redPacketTitle,
        navigationIcon = {
            BackButton(onClickBack)
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = appBarColor
        )
    )
}

/**
 * The red packet page of a C2C chat (ChatWithUtils, the chat's "红包" action): [SendRedPackDialog] over the whole
 * screen, sending to the chat's user; it closes once the packet is sent or on back.
 */
class IMSendRedPackDialog : AbsDialogFragment() {
    private lateinit var binding: ComposeBinding

    override fun getLayoutId(): Int = R.layout.layout_compose

    override fun getDialogStyle(): Int = R.style.dialog0

    override fun onBindView(view: View) {
        binding = ComposeBinding.bind(view)
    }

    override fun initView(view: View) {
        // This is null when the argument is missing or is not a SyUserBean. The page still opens,
        // and a send then passes a null uid.
        val user = arguments?.getSerializable(USER) as? SyUserBean
        // Scoped to this fragment, so the typed amount and greeting survive a configuration change
        // that recreates the dialog.
        val state = ViewModelProvider(this)[ImSendPropState::class.java]
        // Reads binding, which is assigned only in onBindView, so onBindView must run before this.
        binding.root.setContent {
            SendRedPackDialog(user, state) { dismissAllowingStateLoss() }
        }
    }

    override fun setWindowAttributes(window: Window?) {
        setFullScreen(window)
    }

    companion object {
        private const val USER = "user"

        @JvmStatic
        fun newInstance(user: SyUserBean?): IMSendRedPackDialog {
            return IMSendRedPackDialog().apply {
                // A null user is stored as is and is read back as null in initView.
                arguments = Bundle().apply { putSerializable(USER, user) }
            }
        }
    }
}
