// Stand-in for Toaster's ToastParams (com.hjq.toast), not served by the registry: what one toast shows. The app
// only names the type (in toast.ToastDelegate and toast.ToastInterceptor).
package com.hjq.toast;

public class ToastParams {
}
