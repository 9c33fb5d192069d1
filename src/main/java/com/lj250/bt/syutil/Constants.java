package com.lj250.bt.syutil;

/**
 * The live room's codes: the function panel's item ids (AppConstants' CODE_6439xx family) and the
 * gift kinds the room's IM gift messages carry (the backend's "type"/"giftType").
 */
public final class Constants {

    public static final String FUNC_FREE_MIC = AppConstants.CODE_643901;
    public static final String FUNC_BEAUTY = AppConstants.CODE_643902;
    public static final String FUNC_LIVE_BONUS = AppConstants.CODE_643903;
    public static final String FUNC_SHARE = AppConstants.CODE_643904;
    public static final String FUNC_TRICKY = AppConstants.CODE_643905;
    /** A game entry; the room's game list replaces it by the game's own id. */
    public static final String FUNC_GAME = AppConstants.CODE_643908;

    /** A small gift sent in combos (its count goes up while the combo button is tapped). */
    public static final String GIFT_TYPE_COMBO = "20";
    /** A big gift that plays its swf animation for the whole room. */
    public static final String GIFT_TYPE_SWF = "2";
    /** A sticker shown on the receiver's stream for a while. */
    public static final String GIFT_TYPE_STICKER = "sticker";

    private Constants() {
    }
}
