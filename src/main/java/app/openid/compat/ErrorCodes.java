/*
 * Four integer error codes, each equal to the number in its own name.
 */
package app.openid.compat;

/**
 * OpenId SDK 错误码.
 */
public class ErrorCodes {
    public static final int ERROR_CODE_1000 = 1000;
    public static final int ERROR_CODE_1001 = 1001;
    public static final int ERROR_CODE_1002 = 1002;
    public static final int ERROR_CODE_1003 = 1003;
}
