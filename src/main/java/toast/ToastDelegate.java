/*
 * Contract for a toast backend: initialized with the Application, configured, builds toasts from
 * view providers, then released.
 */
package toast;

import android.app.Application;

import com.hjq.toast.ToastParams;

public interface ToastDelegate {

    void init(Application app);

    ToastHandle createToast(ToastViewProvider<?> viewProvider);

    void setConfig(ToastParams config);

    void release();
}
