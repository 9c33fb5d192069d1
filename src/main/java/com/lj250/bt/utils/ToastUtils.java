package com.lj250.bt.utils;

import android.content.Context;
import android.widget.Toast;

import com.lj250.zhaozhi.sybase.utils.AppConf;

/**
 * Wrapper for functions that display a toast message. A toast is a transient, non-modal and non-blocking message
 * displayed to the user. Toasts are displayed within an internally managed view that is presented to the user.
 */
public class ToastUtils {
    /**
     * Prevent this class from being instantiated; it simply is a container for static methods.
     */
    private ToastUtils() {
        throw new AssertionError();
    }

    /**
     * Displays a short message to the user identified via a string resource key.
     *
     * @param context an application context
     * @param messageTextKey the string resource key to look up and display
     */
    public static void showShortRes( Context context, int messageTextKey ) {
        // getText keeps any styling in the resource, while the formatted variants use getString,
        // which returns plain text.
        CharSequence messageText = context.getResources().getText( messageTextKey );
        ToastUtils.showShortMessage( context, messageText );
    }


    /**
     * Displays a message to the user identified via a string resource key.
     *
     * @param context an application context
     * @param messageTextKey the string resource key to look up and display
     * @param duration the duration for which showing the text, using <code>Toast.LENGTH_LONG</code> or
     * <code>LENGTH_SHORT</code>
     */
    public static void showRes( Context context, int messageTextKey, int duration ) {
        CharSequence messageText = context.getResources().getText( messageTextKey );
        ToastUtils.showMessage( context, messageText, duration );
    }

    /**
     * Displays a message to the user identified via a formatted string resource key. The formatted string value is
     * generated according to the pattern <code>String.format(messageKey, formatArguments).</code>.
     * <p>
     * Refer to the Java string formatter API documentation for details on the key pattern.
     *
     * @param context an application context
     * @param messageKey the string resource key to look up and display
     * @param duration the duration for which showing the text, using <code>Toast.LENGTH_LONG</code> or
     * <code>LENGTH_SHORT</code>
     * @param formatArguments format arguments to fill into the format string
     */
    public static void showFormattedRes( Context context, int messageKey, int duration, Object... formatArguments ) {
        String messagePattern = context.getResources().getString( messageKey );
        // String.format uses the default locale. Too few arguments for the pattern throw an
        // IllegalFormatException, and extra ones are ignored.
        String messageText = String.format( messagePattern, formatArguments );
        ToastUtils.showMessage( context, messageText, duration );
    }

    /**
     * Displays a short message to the user identified via a formatted string resource key. The formatted string value is
     * generated according to the pattern <code>String.format(messageKey, formatArguments).</code>.
     * <p>
     * Refer to the Java string formatter API documentation for details on the key pattern.
     *
     * @param context an application context
     * @param messageKey the string resource key to look up and display
     * @param formatArguments format arguments to fill into the format string
     */
    public static void showShortFormattedRes( Context context, int messageKey,
                                              Object... formatArguments ) {
        String messagePattern = context.getResources().getString( messageKey );
        String messageText = String.format( messagePattern, formatArguments );
        ToastUtils.showShortMessage( context, messageText );
    }


    /**
     * Displays a short message to the user.
     *
     * @param context an application context
     * @param messageText the text to display
     */
    public static void showShortMessage( Context context, CharSequence messageText ) {
        // All short variants funnel through showMessage with LENGTH_SHORT.
        ToastUtils.showMessage( context, messageText, Toast.LENGTH_SHORT );
    }


    /**
     * Displays a message to the user. Falls back to the application context when no context is given.
     *
     * @param context an application context
     * @param messageText the text to display
     * @param duration the duration for which showing the text, using <code>Toast.LENGTH_LONG</code> or
     * <code>LENGTH_SHORT</code>
     */
    public static void showMessage( Context context, CharSequence messageText, int duration ) {
        // Only this path tolerates a null context; the resource-based methods dereference it
        // before they get here.
        Context ambient = context == null ?  AppConf.getRootApp() : context;
        // Toasts are expected to be made and shown on a thread that has a Looper, normally the
        // main thread.
        Toast toast = Toast.makeText( ambient, messageText, duration );
        toast.show();
    }


    /**
     * Displays a formatted message to the user. The formatted string value is generated according to the pattern
     * <code>String.format(messagePlaceholders, formatArguments).</code>.
     * <p>
     * Refer to the Java string formatter API documentation for details on the placeholder pattern.
     *
     * @param context an application context
     * @param messagePlaceholders the text pattern to display
     * @param duration the duration for which showing the text, using <code>Toast.LENGTH_LONG</code> or
     * <code>LENGTH_SHORT</code>
     * @param formatArguments format arguments to fill into the format string
     */
    public static void showFormattedMessage( Context context, String messagePlaceholders, int duration,
                                             Object... formatArguments ) {
        // The pattern is the caller's own text, so a literal % in it must be written as %%.
        String messageText = String.format( messagePlaceholders, formatArguments );
        ToastUtils.showMessage( context, messageText, duration );
    }

    /**
     * Displays a formatted message to the user. The formatted string value is generated according to the pattern
     * <code>String.format(messagePlaceholders, formatArguments).</code>.
     * <p>
     * Refer to the Java string formatter API documentation for details on the placeholder pattern. The message is
     * displayed for a short duration.
     *
     * @param context an application context
     * @param messagePlaceholders the text pattern to display
     * @param formatArguments format arguments to fill into the format string
     */
    public static void showShortFormattedMessage( Context context, String messagePlaceholders,
                                                  Object... formatArguments ) {
        String messageText = String.format( messagePlaceholders, formatArguments );
        ToastUtils.showShortMessage( context, messageText );
    }
}
