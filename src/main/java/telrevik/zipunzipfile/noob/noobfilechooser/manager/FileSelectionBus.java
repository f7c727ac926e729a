/*
 * Process-wide list of chosen files kept in pick order and shared by every screen through
 * getInstance, so each screen must clear it when a pick is finished.
 */
package telrevik.zipunzipfile.noob.noobfilechooser.manager;

import java.util.ArrayList;
import java.util.List;

import telrevik.zipunzipfile.noob.noobfilechooser.model.FileItem;

public class FileSelectionBus {
    private static final FileSelectionBus INSTANCE = new FileSelectionBus();
    private final List<FileItem> selected = new ArrayList<>();

    public static FileSelectionBus getInstance() {
        return INSTANCE;
    }

    public void select(FileItem item) {
        for (FileItem f : selected) {
            // Duplicates are found by File.equals on the path, so a second pick of the same file
            // is dropped and its first position is kept.
            if (f.getFile().equals(item.getFile())) return;
        }
        selected.add(item);
    }

    public List<FileItem> getSelected() {
        // This is the live list, not a copy, so callers see later selects and clears.
        return selected;
    }

    public void clear() {
        selected.clear();
    }
}
