package toast;

import com.hjq.toast.m_2;

/**
 * One abstract method, so a lambda can implement it.
 */
public interface ToastInterceptor {

    boolean intercept(m_2 toast);
}
