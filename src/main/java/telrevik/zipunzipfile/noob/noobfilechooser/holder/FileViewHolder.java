/*
 * Row holder for the chooser list. It registers itself once, in the constructor, as the row's
 * click and long-click handler and forwards both events with the bound FileEntry to a settable
 * ItemClickListener. bind must run before any tap so that entry is set.
 */
package telrevik.zipunzipfile.noob.noobfilechooser.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import telrevik.zipunzipfile.R;
import telrevik.zipunzipfile.noob.noobfilechooser.listener.ItemClickListener;
import telrevik.zipunzipfile.noob.noobfilechooser.model.FileEntry;

public class FileViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener {
    private final TextView name;
    /**
     * Replaced on every bind as rows are reused, so a tap always reports the file the row shows
     * now.
     */
    private FileEntry entry;
    private ItemClickListener<FileEntry> listener;

    public FileViewHolder(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.tv_name);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    public void bind(FileEntry entry) {
        this.entry = entry;
        name.setText(entry.getFile().getName());
    }

    public void setItemClickListener(ItemClickListener<FileEntry> listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the tap is ignored.
        if (listener != null) listener.onItemClick(entry, v);
    }

    @Override
    public boolean onLongClick(View v) {
        if (listener != null) listener.onItemLongClick(entry, v);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
