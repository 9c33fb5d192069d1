/*
 * Header bar of a live room, built on LinearLayout: it finds its child buttons when attached to a
 * window and sends every click to one ItemClickListener, along with an index code and an
 * AdatpterItemType. Setters such as isPKVisible, ruleVisible and liveCategory change child views,
 * but those views are null until onAttachedToWindow runs. Before attach a setter only stores its
 * field, and only isPKVisible is applied again at attach. The top users sit in userList and are
 * shown through an adaptor built in init.
 */
package com.lj250.zhaozhi.sylive.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lj250.bt.syutil.AppConstants
import com.lj250.zhaozhi.R
import com.lj250.zhaozhi.constant.AdatpterItemType
import com.lj250.zhaozhi.sybase.model.LiveTopUserBean
import com.lj250.zhaozhi.sybase.model.SyUserBean
import com.lj250.zhaozhi.sybase.utils.AppConf
import com.lj250.zhaozhi.sybase.utils.DelayedActionUtils
import com.lj250.zhaozhi.sybase.utils.NumberTool
import com.lj250.zhaozhi.sylive.adaptor.LiveTopUserAdaptor
import listener.ItemClickListener

open class LiveCommonTopView(private val context: Context, set: AttributeSet?) :
    LinearLayout(context, set) {

    open var anchorInfo: SyUserBean? = null
    var liveCategory: String? = null
        set(value) {
            field = value
            // The corona rank button shows only for SUBTYPE_2 or SUBTYPE_3. Any other value, null
            // included, hides it.
            val isMaiPan = value == AppConstants.SUBTYPE_2 || value == AppConstants.SUBTYPE_3
            coronaRankBtn?.visibility = if (isMaiPan) VISIBLE else GONE
        }
    private var pkBtn: TextView? = null
    private var coronaRankBtn: View? = null
    private var ruleBtn: View? = null
    private var sendGiftRankBtn: View? = null
    private var anchorGroup: View? = null

    var luckyRankBtnVisible: Boolean? = null
        set(value) {
            field = value
            // Both null and false hide the button; only true shows it.
            luckyRankBtn?.visibility = if (value == true) VISIBLE else GONE
        }
    private var luckyRankTv: TextView? = null
    private var luckyRankBtn: View? = null

    /**
     * The setter throws the value away, so the getter keeps returning null.
     */
    @Deprecated("animeSwitchVisible is deprecated, buttons are always visible")
    var animeSwitchVisible: Boolean? = null
        set(value) {

        }
    var isPKVisible = false
        set(value) {
            field = value
            pkBtn?.visibility = if (value) VISIBLE else GONE
        }
    var pkText: String? = null
        set(value) {
            field = value
            // A null value keeps the text already on the button.
            if (value != null) {
                pkBtn?.text = value
            }
        }
    var clickInterface: ItemClickListener? = null
        set(value) {
            // The adaptor was built in init while clickInterface was still null, so this setter is
            // the only way it gets a listener.
            adaptor.setItemClickListener(value)
            field = value
        }



    /**
     * These four flags are copied from AppConf once in init. The effect toggle clicks then send
     * them as the click payload.
     */
    var enableAnimeSound = false //动画声音
    var enableCarSound = false     //座驾声音
    var enableAnime = false        //动画效果
    var enableCarAnime = false     //座驾效果

    var ruleVisible = true
        set(value) {
            field = value
            ruleBtn?.visibility = if (value) VISIBLE else GONE
        }

    val userList = ArrayList<LiveTopUserBean>()
    protected val adaptor: LiveTopUserAdaptor
    var luckyRankTxt: String? = ""
        set(value) {
            field = value
            luckyRankTv?.text = value
        }


    init {
        // clickInterface is always null at this point.
        adaptor = LiveTopUserAdaptor(context, userList, clickInterface)
        enableAnimeSound = AppConf.isAnimeSoundOn
        enableCarSound = AppConf.isEnterRoomSoundOn
        enableAnime = AppConf.isAnimeSwitchOn
        enableCarAnime = AppConf.isEnterAnimeSwitchOn
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val sound = findViewById<View>(R.id.soundEffectCtrBtn)
        sound?.apply {
            // runCatching covers only the listener registration, and any exception it catches is
            // dropped. The click sends index -1 and the current enableAnimeSound.
            runCatching {
                setOnClickListener {
                    clickInterface?.btItemClick(
                        sound,
                        -1,
                        enableAnimeSound,
                        AdatpterItemType.ITEM_TYPE_SWITCH_ANIME_SOUND
                    )
                }
            }

        }

        val anime = findViewById<View>(R.id.animeEffectCtrBtn)
        anime?.apply {
            runCatching {
                setOnClickListener {

                    clickInterface?.btItemClick(
                        anime,
                        -1,
                        enableAnime,
                        AdatpterItemType.ITEM_TYPE_SWITCH_ANIME
                    )
                }
            }

        }

        // Every view lookup and listener below runs again each time the view is attached.
        onlineCountView = findViewById(R.id.live_aud_count)
        pkBtn = findViewById(R.id.pkBtn)
        coronaRankBtn = findViewById(R.id.viewCoronaRankBtn)
        sendGiftRankBtn = findViewById(R.id.live_send_gift_rank)
        ruleBtn =
            findViewById(R.id.live_rule)
        anchorGroup = findViewById(R.id.anchorGrp)
        luckyRankTv = findViewById(R.id.luckyRankTv)
        luckyRankBtn = findViewById(R.id.luckyRankBtn)

        // The setter may have run before pkBtn existed, so the hidden state is applied again here.
        if (!isPKVisible)
            pkBtn?.visibility = GONE

        ruleBtn?.setOnClickListener {
            // The rule, PK and both rank buttons all post under the same key "guize".
            DelayedActionUtils.post("guize") {
                clickInterface?.btItemClick(
                    it,
                    -1,
                    null,
                    AdatpterItemType.ITEM_TYPE_CLICK_LIVE_RULE
                )
            }

        }

        pkBtn?.setOnClickListener {
            DelayedActionUtils.post("guize") {
                clickInterface?.btItemClick(
                    it,
                    -1,
                    null,
                    AdatpterItemType.ITEM_TYPE_CLICK_LIVE_PK
                )
            }

        }
        coronaRankBtn?.setOnClickListener {
            DelayedActionUtils.post("guize") {
                clickInterface?.btItemClick(
                    it,
                    8292,
                    null,
                    AdatpterItemType.ITEM_TYPE_VIEW_AUD
                )
            }

        }

        sendGiftRankBtn?.setOnClickListener {
            DelayedActionUtils.post("guize") {
                clickInterface?.btItemClick(
                    it,
                    8294,
                    null,
                    AdatpterItemType.ITEM_TYPE_VIEW_AUD
                )
            }

        }

        // The anchor group sends its view tag as the payload, with index 1, and does not go
        // through DelayedActionUtils.
        anchorGroup?.setOnClickListener {
            clickInterface?.btItemClick(
                it,
                1,
                it.tag,
                AdatpterItemType.ITEM_TYPE_CLICK_LIVE_USER
            )
        }

        // This finds the same view as luckyRankBtn above.
        val luckyBtn = findViewById<View>(R.id.luckyRankBtn)
        luckyBtn?.apply {
            runCatching {
                setOnClickListener {

                    clickInterface?.btItemClick(
                        luckyBtn,
                        -1,
                        null,
                        AdatpterItemType.ITEM_TYPE_VIEW_LUCKY
                    )
                }
            }

        }

    }

    /**
     * The button is hidden first. An id of -1 leaves it hidden, and any other id shows it with
     * that drawable. The listener is set only while none exists, so repeated calls do not stack
     * listeners. If the view is missing, nothing happens.
     */
    fun setLinkMicPKRes(id: Int) {
        val linkMicPkBtn = (findViewById<View>(R.id.linkMicPkBtn) as ImageView?)?.also {
            it.visibility = GONE
        }
        if (id != -1) {
            linkMicPkBtn?.also {
                it.visibility = VISIBLE
                it.setImageResource(id)
            }
        }
        if (linkMicPkBtn?.hasOnClickListeners() == false) {
            linkMicPkBtn.setOnClickListener {
                clickInterface?.btItemClick(
                    linkMicPkBtn, -1, null, AdatpterItemType.ITEM_TYPE_START_LINK_MIC_PK
                )
            }
        }
    }


    open fun setUserList(showList: List<LiveTopUserBean>) {
        userList.clear()
        // The input is copied first, so asReversed() runs on a new list rather than on the caller's.
        userList.addAll(ArrayList(showList).asReversed())
        adaptor.notifyDataSetChanged()
    }



    /**
     * The view shows the NumberTool-formatted text, while the field keeps the raw string. Before
     * attach, only the field changes.
     */
    var onlineCount: String = ""
        set(value) {
            onlineCountView?.text = NumberTool.formatCount(value)
            field = value
        }
    private var onlineCountView: TextView? = null


    /**
     * Each icon shows the "on" drawable only when all three of its AppConf flags are true. For
     * example, if the enter-room sound is off, the sound icon shows "off".
     */
    fun updateEffectIcons() {
        findViewById<ImageView>(R.id.soundEffectBtn)?.setImageResource(
            if (AppConf.isAnimeSoundOn && AppConf.isEnterRoomSoundOn && AppConf.isLuckySoundOn())
                R.drawable.sy_sound_effect_on else R.drawable.sy_sound_effect_off
        )
        findViewById<ImageView>(R.id.animeEffectBtn)?.setImageResource(
            if (AppConf.isAnimeSwitchOn && AppConf.isEnterAnimeSwitchOn && AppConf.isLuckyAnimOn())
                R.drawable.sy_sound_effect_on else R.drawable.sy_sound_effect_off
        )
    }

}
