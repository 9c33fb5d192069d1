/*
 * Gathers the app's shared codes, keys and flags as static constants in a class whose private
 * constructor leaves INSTANCE as its only object. Public constants set from literals are
 * compile-time constants, so Java callers copy their values in when they are compiled and must be
 * rebuilt if one changes. Private constants are reached only through the getters at the end. All
 * of those getters are instance methods called on INSTANCE except getCodeValue, which is static.
 * Many constants share text, such as "1" in LEVEL_1, TYPE_1, SUBTYPE_1, OPTION_1, STATE_1 and
 * ITEM_1.
 */
package com.lj250.bt.syutil;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmField;

@StabilityInferred(parameters = 1)
public final class AppConstants {
    /** The reply code of a request that went through. */
    public static final int SUCCESS_CODE = 200;

    /** The reply code of a request whose login token the server no longer accepts. */
    public static final int ERROR_CODE = 508;

    /**
     * Equal in text to LEVEL_3, TYPE_3 and SUBTYPE_3, so a value matching one of them matches all;
     * the context of the check, not the constant's name, decides which is meant.
     */
    @NotNull
    public static final String CODE_THREE = "3";
    
    @NotNull
    public static final String CODE_TWO = "2";
    
    @NotNull
    public static final String CODE_TWENTY = "20";
    
    @NotNull
    public static final String EMPTY = "";
    
    @NotNull
    public static final String PREFIX_YX = "YX";
    
    @NotNull
    public static final String PREFIX_XX = "XX";
    
    @NotNull
    public static final String CODE_FIVE = "5";
    
    @NotNull
    public static final String PAYLOAD_KEY = "payload";
    
    /**
     * The key's text differs from the field name, so lookups must use this constant and not a
     * literal guessed from the name.
     */
    @NotNull
    public static final String WEB_URL_KEY = "webUrl00xxz";
    /**
     * Passed as flags to ActivityNavigator.startActivityWithFlags, 0 leaves the intent's flags
     * unchanged, because that method skips zero.
     */
    public static final int DEFAULT_FLAG = 0;
    
    @NotNull
    public static final String CODE_643906 = "643906";
    
    @NotNull
    public static final String CODE_643908 = "643908";
    
    @NotNull
    public static final String CODE_643907 = "643907";
    
    @NotNull
    public static final String CODE_643910 = "643910";
    
    @NotNull
    public static final String CODE_643909 = "643909";
    
    @NotNull
    public static final String CODE_25 = "25";
    
    @NotNull
    public static final String CODE_643911 = "643911";
    
    @NotNull
    public static final String CODE_643913 = "643913";
    
    @NotNull
    public static final String CODE_FOUR = "4";
    
    @NotNull
    public static final String CODE_17 = "17";
    
    @NotNull
    public static final String CODE_18 = "18";
    
    @NotNull
    public static final String CODE_643914 = "643914";
    
    @NotNull
    public static final String CODE_13 = "13";
    
    @NotNull
    public static final String CODE_643912 = "643912";
    
    @NotNull
    public static final String CODE_15 = "15";
    
    @NotNull
    public static final String CODE_16 = "16";
    
    @NotNull
    public static final String CODE_SIX = "6";
    
    /**
     * Needed for the instance getters, as in AppConstants.INSTANCE.getBankKey().
     */
    public static final AppConstants INSTANCE = new AppConstants();
    
    private AppConstants() {}
    
    @NotNull
    private static final String BANK_KEY = "bank";
    
    @NotNull
    @JvmField
    public static final String CODE_80001 = "80001";
    
    @NotNull
    @JvmField
    public static final String CODE_60001 = "60001";
    
    @NotNull
    @JvmField
    public static final String CODE_60004 = "60004";
    
    @NotNull
    @JvmField
    public static final String CODE_60003 = "60003";
    
    /**
     * The levels are strings, so they sort as text: "10", "11" and "12" come before "2". A numeric
     * level must be turned into a string before comparing with equals.
     */
    @NotNull
    @JvmField
    public static final String LEVEL_1 = "1";
    
    @NotNull
    @JvmField
    public static final String LEVEL_2 = "2";
    
    @NotNull
    @JvmField
    public static final String LEVEL_3 = "3";
    
    @NotNull
    @JvmField
    public static final String LEVEL_4 = "4";
    
    @NotNull
    @JvmField
    public static final String LEVEL_5 = "5";
    
    @NotNull
    @JvmField
    public static final String LEVEL_6 = "6";
    
    @NotNull
    @JvmField
    public static final String LEVEL_7 = "7";
    
    @NotNull
    @JvmField
    public static final String LEVEL_8 = "8";
    
    @NotNull
    @JvmField
    public static final String LEVEL_9 = "9";
    
    @NotNull
    @JvmField
    public static final String LEVEL_10 = "10";
    
    @NotNull
    @JvmField
    public static final String LEVEL_11 = "11";
    
    @NotNull
    @JvmField
    public static final String LEVEL_12 = "12";
    
    /**
     * These four keys are private and read through getServiceKey, getPrivacyKey,
     * getPlatformRuleKey and getAboutUsKey. An equals check against them is case-sensitive and
     * must use the text exactly as written.
     */
    @NotNull
    private static final String SERVICE_KEY = "FUNC_SERIVCE";
    
    @NotNull
    private static final String PRIVACY_KEY = "FUNC_PRIVACY";
    
    @NotNull
    private static final String PLATFORM_RULE_KEY = "FUNC_PLATFORM_RULE";
    
    @NotNull
    private static final String ABOUT_US_KEY = "AboutUs";
    
    @NotNull
    @JvmField
    public static final String CODE_643901 = "643901";
    
    @NotNull
    @JvmField
    public static final String CODE_643902 = "643902";
    
    @NotNull
    @JvmField
    public static final String CODE_643903 = "643903";
    
    @NotNull
    @JvmField
    public static final String CODE_643904 = "643904";
    
    @NotNull
    @JvmField
    public static final String CODE_643905 = "643905";
    
    @NotNull
    @JvmField
    public static final String TYPE_1 = "1";
    
    @NotNull
    @JvmField
    public static final String TYPE_3 = "3";
    
    @NotNull
    @JvmField
    public static final String TYPE_2 = "2";
    
    @NotNull
    @JvmField
    public static final String SUBTYPE_1 = "1";
    
    @NotNull
    @JvmField
    public static final String SUBTYPE_2 = "2";
    
    @NotNull
    @JvmField
    public static final String SUBTYPE_3 = "3";
    
    @NotNull
    @JvmField
    public static final String OPTION_1 = "1";
    
    @NotNull
    @JvmField
    public static final String OPTION_0 = "0";
    /**
     * The one private int constant; read through the static getCodeValue, so no INSTANCE is
     * needed.
     */
    private static final int CODE_258002 = 258002;
    
    @NotNull
    @JvmField
    public static final String STATE_1 = "1";
    
    @NotNull
    @JvmField
    public static final String STATE_4 = "4";
    
    @NotNull
    @JvmField
    public static final String STATE_6 = "6";
    
    @NotNull
    @JvmField
    public static final String STATE_7 = "7";
    
    /**
     * STATE_8 and STATE_9 are private, unlike the other states, and are read through getState8 and
     * getState9 on INSTANCE.
     */
    @NotNull
    private static final String STATE_8 = "8";
    
    @NotNull
    @JvmField
    public static final String STATE_5 = "5";
    
    @NotNull
    private static final String STATE_9 = "9";
    
    @NotNull
    @JvmField
    public static final String ITEM_1 = "1";
    
    @NotNull
    @JvmField
    public static final String ITEM_2 = "2";
    
    @NotNull
    @JvmField
    public static final String ITEM_3 = "3";
    
    @NotNull
    @JvmField
    public static final String ITEM_8 = "8";
    
    @NotNull
    @JvmField
    public static final String ITEM_9 = "9";
    
    @NotNull
    @JvmField
    public static final String ITEM_14 = "14";
    
    /**
     * An int, unlike the string codes, so it is compared with == rather than equals.
     */
    @JvmField
    public static final int FLAG_ONE = 1;
    
    public static final int getCodeValue() {
        return CODE_258002;
    }

    /**
     * Each getter returns the same interned literal on every call, so == holds between two
     * results, but text built at run time still needs equals.
     */
    @NotNull
    public final String getAboutUsKey() {
        return ABOUT_US_KEY;
    }

    @NotNull
    public final String getPlatformRuleKey() {
        return PLATFORM_RULE_KEY;
    }

    @NotNull
    public final String getPrivacyKey() {
        return PRIVACY_KEY;
    }

    @NotNull
    public final String getServiceKey() {
        return SERVICE_KEY;
    }

    @NotNull
    public final String getState9() {
        return STATE_9;
    }

    @NotNull
    public final String getState8() {
        return STATE_8;
    }

    @NotNull
    public final String getBankKey() {
        return BANK_KEY;
    }
}
