/*
 * File browser over external storage that lets the user pick several files, or a single one, and
 * passes them on. open lists a folder in sorted order into the adapter. Tapping a folder descends
 * into it, while tapping a file or long-pressing any entry adds it to the singleton
 * FileSelectionBus, and selectionMode 1 replaces the earlier pick. The toolbar shows either the
 * pick count or the folder name. Done converts the bus entries into helper FileItems, stores them
 * in MainActivity.selectedFiles, sends a copy to FilesActivity, clears the bus and finishes. Back
 * climbs one folder at a time until the root.
 */
package telrevik.zipunzipfile.noob.noobfilechooser;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import butterknife.Unbinder;
import telrevik.zipunzipfile.R;
import telrevik.zipunzipfile.applika.zip.rar.filecompressor.FilesActivity;
import telrevik.zipunzipfile.applika.zip.rar.filecompressor.MainActivity;
import telrevik.zipunzipfile.applika.zip.rar.filecompressor.helper.FileType;
import telrevik.zipunzipfile.noob.noobfilechooser.adapter.FileAdapter;
import telrevik.zipunzipfile.noob.noobfilechooser.config.ChooserSettings;
import telrevik.zipunzipfile.noob.noobfilechooser.listener.FileItemListener;
import telrevik.zipunzipfile.noob.noobfilechooser.listener.ItemClickListener;
import telrevik.zipunzipfile.noob.noobfilechooser.manager.FileSelectionBus;
import telrevik.zipunzipfile.noob.noobfilechooser.model.FileEntry;
import telrevik.zipunzipfile.noob.noobfilechooser.model.FileItem;

public class NoobFileActivity extends AppCompatActivity implements ItemClickListener<FileEntry>, FileItemListener {
    /**
     * These views are filled by NoobFileActivity_ViewBinding in onCreate, and setSelectionMode
     * touches them, so the binding must come before the first open.
     */
    DrawerLayout mDrawerLayout;
    ImageView mSelectionCancelButton;
    ImageView mSelectionDoneButton;
    Toolbar mToolbar;
    TextView mToolbarTitleTextView;

    private Unbinder unbinder;
    private FileAdapter adapter;
    private File root;
    private File current;
    /**
     * A process-wide singleton, so a pick survives leaving this screen until something clears it.
     */
    private final FileSelectionBus bus = FileSelectionBus.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noob_file);
        unbinder = new NoobFileActivity_ViewBinding(this, getWindow().getDecorView());
        RecyclerView rv = findViewById(R.id.rv_noob_files);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new FileAdapter(R.layout.item_file);
        adapter.setListener(this);
        rv.setAdapter(adapter);
        // The starting folder, and also the point where back closes the screen instead of going
        // up.
        root = Environment.getExternalStorageDirectory();
        open(root);
    }

    private void open(File dir) {
        current = dir;
        ArrayList<FileEntry> entries = new ArrayList<>();
        // listFiles gives null when the folder cannot be read, which leaves the list empty instead
        // of failing.
        File[] files = dir.listFiles();
        if (files != null) {
            // Files are compared by path name, so names sort case-sensitively on Android, for
            // example "B.txt" before "a.txt".
            Arrays.sort(files);
            for (File f : files) {
                entries.add(new FileEntry(f));
            }
        }
        adapter.setItems(entries);
        // Picks are kept when changing folder, so the done and cancel buttons stay visible if
        // anything is already chosen.
        setSelectionMode(!bus.getSelected().isEmpty());
    }

    @Override
    public void onItemClick(FileEntry entry, View view) {
        if (entry.getFile().isDirectory()) {
            open(entry.getFile());
        } else {
            onFileSelected(entry);
        }
    }

    @Override
    public void onItemLongClick(FileEntry entry, View view) {
        onFileSelected(entry);
    }

    @Override
    public void onFileSelected(FileItem fileItem) {
        // In mode 1 the bus is emptied first, so it never holds more than one file.
        if (ChooserSettings.selectionMode == 1) {
            bus.clear();
        }
        // select drops a file that is already chosen, so tapping a.txt twice still counts 1.
        bus.select(fileItem);
        setSelectionMode(true);
    }

    @Override
    public void setSelectionMode(boolean on) {
        int visibility = on ? View.VISIBLE : View.GONE;
        mSelectionCancelButton.setVisibility(visibility);
        mSelectionDoneButton.setVisibility(visibility);
        // For example, two picks show "2 selected"; with no picks the current folder's name is
        // shown, which is why open sets current first.
        mToolbarTitleTextView.setText(on ? bus.getSelected().size() + " selected" : current.getName());
    }

    @Override
    public void clearSelection() {
        bus.clear();
        setSelectionMode(false);
    }

    public void onSelectionCancelClick(View view) {
        clearSelection();
    }

    public void onSelectionDoneClick(View view) {
        // Emptied first so that picks from an earlier run do not carry over.
        MainActivity.selectedFiles.clear();
        for (FileItem item : bus.getSelected()) {
            File f = item.getFile();
            // Each pick becomes the helper FileItem with its name, path and directory flag, always
            // typed fileAudio.
            MainActivity.selectedFiles.add(new telrevik.zipunzipfile.applika.zip.rar.filecompressor.helper.FileItem(
                    f.getName(), f.getPath(), f.isDirectory(), FileType.fileAudio));
        }
        startActivity(new Intent(this, FilesActivity.class)
                .putExtra("fileInfoList", new ArrayList<>(MainActivity.selectedFiles)));
        // Clearing after the handoff means the next chooser starts empty.
        bus.clear();
        finish();
    }

    @Override
    public void onBackPressed() {
        // File.equals compares paths, so this is true only when back in the starting folder.
        if (current.equals(root)) {
            super.onBackPressed();
        } else {
            // current is always root or a folder reached from it, so a non-root folder here always
            // has a parent.
            open(current.getParentFile());
        }
    }

    @Override
    protected void onDestroy() {
        // The views are unbound before the activity is torn down.
        unbinder.unbind();
        super.onDestroy();
    }
}
