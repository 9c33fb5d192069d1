// Stand-in for XPopup (com.lxj.xpopup), not served by the registry: gets the typed text on confirm.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
