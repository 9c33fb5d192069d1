package com.lj250.bt.syutil

/**
 * The ids of the profile page's menu items (SyProfileFuncModel.id, as the server sends them),
 * the room's mute states and the request code of the install-permission screen.
 */
object ProfileFuncIds {
    const val WALLET = "1"
    const val CHARGE_COIN = "2"
    const val EXCHANGE_COIN = "3"
    const val AUTH_CENTER = "4"
    const val BEAUTY = "5"
    const val GUARDIAN = "6"
    const val CP = "7"
    const val CHECK = "8"
    const val HELP = "9"
    const val COMPLAINT = "10"
    const val UID = "11"
    const val USER_INFO = "12"

    /** A user's forbidSpeak while muted in the room, and the status that lifts it. */
    const val FORBID_SPEAK = "1"
    const val UNFORBID_SPEAK = "0"

    private const val INSTALL_PACKAGE_REQUEST_CODE = 10086

    /** The request code under which the "install unknown apps" settings screen is opened. */
    @JvmStatic
    fun installPackageRequestCode() = INSTALL_PACKAGE_REQUEST_CODE
}
