package toast;

import android.app.Application;

import com.hjq.toast.m_2;

/**
 * Takes the Application, builds ToastHandles from view providers, and can be released.
 */
public interface ToastDelegate {

    void init(Application app);

    ToastHandle createToast(ToastViewProvider<?> viewProvider);

    void setConfig(m_2 config);

    void release();
}
