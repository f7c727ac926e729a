/*
 * Callbacks for picking one file item and for entering, leaving or clearing multi-selection.
 */
package telrevik.zipunzipfile.noob.noobfilechooser.listener;

import telrevik.zipunzipfile.noob.noobfilechooser.model.FileItem;

public interface FileItemListener {

  void onFileSelected(FileItem fileItem);

  void setSelectionMode(boolean isSelectionMode);

  void clearSelection();
}
