// Stand-in for the ad-attribution SDK behind sybase/utils/LoginSdkFacade (its obfuscated entry a4.a_2, under the
// names the app calls): there is no attribution service here, so init keeps the config and starts nothing.
package a4;

import android.app.Activity;
import android.content.Context;

public class a_2 {
    public static final a_2 ʿ = new a_2();

    private b4.a_2 config;
    private boolean started;

    public void ˈ(Context application, b4.a_2 config, Activity currentActivity) {
        this.config = config;
    }

    public void ˉ(Context context) {
        started = config != null;
    }
}
