/*
 * Adapter for a list of stored files in which each row shows a name and a share control. Both a
 * row tap and a share tap are forwarded, with the row position, to a single OnFileActionListener.
 * It implements RefreshListener so that the owner can redraw every row after changing the list it
 * passed in, which the adapter holds by reference.
 */
package telrevik.zipunzipfile.applika.zip.rar.filecompressor.helper;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import telrevik.zipunzipfile.R;
import telrevik.zipunzipfile.noob.noobfilechooser.listener.RefreshListener;

public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.FileViewHolder> implements RefreshListener {
    private final Context context;
    private final ArrayList<FileItem> items;
    /**
     * Must be set before any row or share control is tapped, because both click handlers call it
     * without a null check.
     */
    private OnFileActionListener listener;

    public interface OnFileActionListener {
        void onShare(int pos, View v);

        /**
         * The holder is passed so that the listener can reach the tapped row's views.
         */
        void onItemClick(FileViewHolder viewHolder, int pos);
    }

    public FileListAdapter(Context context, ArrayList<FileItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnFileActionListener(OnFileActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void refresh() {
        // Redraws every row, since the adapter is not told which items changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileViewHolder(LayoutInflater.from(context).inflate(R.layout.item_stored_file, parent, false));
    }

    @Override
    public void onBindViewHolder(final FileViewHolder holder, final int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(items.get(position).getName());
        // the listener is read at tap time: it is set after the rows are made
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time; refresh rebinds every row, so it
                // follows changes made through refresh.
                listener.onItemClick(holder, position);
            }
        });
        holder.itemView.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShare(position, v);
            }
        });
    }

    /**
     * Adds no fields, so bind looks views up by id each time.
     */
    public static class FileViewHolder extends RecyclerView.ViewHolder {
        FileViewHolder(View itemView) {
            super(itemView);
        }
    }
}
