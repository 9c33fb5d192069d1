/*
 * Lazily builds one shared OpenIdProvider through ServiceFactory and asks it for an ID. getOpenId
 * rejects a null context and calls on the main looper, initializes once, then delegates; a null
 * provider or any exception it throws yields null.
 */
package app.openid;

import android.content.Context;
import android.os.Looper;
import app.openid.provider.ServiceFactory;

/**
 * OpenId SDK 公开入口接口.
 */
public class OpenIdManager {

    public static OpenIdProvider service;
    public static boolean initialized;

    /**
     * 获取 ID
     *
     * @param context {@link android.content.Context}
     * @return String
     */
    public synchronized static String getOpenId(Context context) {
        if (context == null) {
            throw new RuntimeException("Context is null");
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }
        initService(context);
        if (service != null) {
            try {
                return service.getId(context);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public static void initService(Context context) {
        if (service == null && !initialized) {
            synchronized (OpenIdManager.class) {
                // Rechecked inside the lock so threads that both passed the outer check create the
                // provider once; initialized stays true even when create returns null, so creation
                // is never retried.
                if (service == null && !initialized) {
                    service = ServiceFactory.create(context);
                    initialized = true;
                }
            }
        }
    }
}
