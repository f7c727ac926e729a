/*
 * Immutable wrapper around one File; the bus compares items by this file, not by the wrapper.
 */
package telrevik.zipunzipfile.noob.noobfilechooser.model;

import java.io.File;

public class FileItem {
    private final File file;

    public FileItem(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
