package app.ui.binding;

import android.view.View;

/**
 * Binds a data item to a view.
 *
 * @param <V> View type
 * @param <E> Data type
 */
public interface ItemBinder<V extends View, E> {
    
    /**
     * Bind data to view.
     *
     * @param view    View instance
     * @param item    Data item
     * @param position List position
     */
    void bind(V view, E item, int position);
}
