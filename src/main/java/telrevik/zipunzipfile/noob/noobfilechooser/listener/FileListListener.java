/*
 * Callbacks telling a listener that the whole file list or one item changed.
 */
package telrevik.zipunzipfile.noob.noobfilechooser.listener;

import java.util.List;

import telrevik.zipunzipfile.noob.noobfilechooser.model.FileItem;

public interface FileListListener {

  void onFilesChanged(List<FileItem> fileItems);

  void onFileChanged(FileItem fileItem);
}
