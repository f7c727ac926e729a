/*
 * Adds nothing to FileItem; it is the element type that the chooser's adapter and listener use.
 */
package telrevik.zipunzipfile.noob.noobfilechooser.model;

import java.io.File;

public class FileEntry extends FileItem {
    public FileEntry(File file) {
        super(file);
    }
}
