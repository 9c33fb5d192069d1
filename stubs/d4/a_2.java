// Stand-in for the ad-attribution SDK behind sybase/utils/LoginSdkFacade (its obfuscated event reporter d4.a_2, under
// the names the app calls): there is no attribution service here, so events go nowhere.
package d4;

public class a_2 {
    /** A purchase event: phone, code, channel, status, message, currency, success, amount. */
    public static void ʻ(String phone, String code, String channel, int status, String message, String currency,
                         boolean success, int amount) {
    }

    /** A registration event by method. */
    public static void ʼ(String method, boolean success) {
    }
}
