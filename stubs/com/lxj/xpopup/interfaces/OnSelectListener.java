// Stand-in for XPopup (com.lxj.xpopup), not served by the registry: gets the picked row of a list popup.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
