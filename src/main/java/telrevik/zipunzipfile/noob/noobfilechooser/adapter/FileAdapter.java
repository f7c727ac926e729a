/*
 * Adapts a list of FileEntry items to a RecyclerView, inflating one layout resource for every row
 * and binding each entry to a FileViewHolder. A single click listener is handed to each holder as
 * it is created.
 */
package telrevik.zipunzipfile.noob.noobfilechooser.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import telrevik.zipunzipfile.noob.noobfilechooser.holder.FileViewHolder;
import telrevik.zipunzipfile.noob.noobfilechooser.listener.ItemClickListener;
import telrevik.zipunzipfile.noob.noobfilechooser.model.FileEntry;

public class FileAdapter extends RecyclerView.Adapter<FileViewHolder> {

    private int layoutRes;
    private List<FileEntry> items;
    private ItemClickListener<FileEntry> listener;

    public FileAdapter(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    public int getItemCount() {
        // Reports zero before the first setItems call, so the view can lay out with no data.
        return items == null ? 0 : items.size();
    }

    /**
     * The first call keeps the caller's list object; later calls clear that same object and copy
     * new entries into it, so the caller's first list changes too.
     */
    public void setItems(List<FileEntry> fileEntries) {
        if (items == null) {
            this.items = fileEntries;
        } else {
            items.clear();
            items.addAll(fileEntries);
        }

        // Redraws every row because the adapter does not track which entries changed.
        notifyDataSetChanged();
    }

    public void setListener(ItemClickListener<FileEntry> listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        FileViewHolder fileViewHolder = new FileViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
        // The listener is read only here, so call setListener before rows are created; existing
        // holders keep the old listener.
        fileViewHolder.setItemClickListener(listener);
        return fileViewHolder;
    }
}
