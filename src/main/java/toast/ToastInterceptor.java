/*
 * Hook that inspects toast parameters; its boolean reports interception.
 */
package toast;

import com.hjq.toast.ToastParams;

public interface ToastInterceptor {

    boolean intercept(ToastParams toast);
}
