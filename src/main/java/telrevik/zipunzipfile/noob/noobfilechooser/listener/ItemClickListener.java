/*
 * Generic callbacks for a tap or long press on an item's view.
 */
package telrevik.zipunzipfile.noob.noobfilechooser.listener;

import android.view.View;

public interface ItemClickListener<T> {
    void onItemClick(T t, View view);
    void onItemLongClick(T t, View view);
}
