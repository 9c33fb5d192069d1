// Stand-in for Toaster's ToastParams (com.hjq.toast), not served by the registry: what one toast shows.
package com.hjq.toast;

public class ToastParams {
    public CharSequence text;
    public int duration = -1;
}
