package listener;

import android.view.View;

import com.lj250.zhaozhi.constant.AdatpterItemType;

/**
 * A click inside a list, a bar or a dialog: the view, its position, the item it shows and the kind of click.
 */
public interface ItemClickListener {
    void btItemClick(View view, int position, Object item, AdatpterItemType type);
}
