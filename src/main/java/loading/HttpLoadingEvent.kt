package loading

import org.greenrobot.eventbus.EventBus

/**
 * Shows or hides the loading HUD of the screen in front (SyBaseActivity.onHttpLoadingEvent).
 */
sealed class HttpLoadingEvent {
    object Show : HttpLoadingEvent()
    object Dismiss : HttpLoadingEvent()

    fun show() = EventBus.getDefault().post(Show)

    fun dismiss() = EventBus.getDefault().post(Dismiss)

    companion object {
        @JvmStatic
        val instance: HttpLoadingEvent = Dismiss

        @JvmStatic
        fun hide() = instance.dismiss()
    }
}
