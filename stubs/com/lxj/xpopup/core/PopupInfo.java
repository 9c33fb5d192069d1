// Stand-in for XPopup (com.lxj.xpopup), not served by the registry: the options the Builder collects.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public View atView;
}
