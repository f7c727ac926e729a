/*
 * Serializable so that a list of these can travel in an Intent extra, as with "fileInfoList".
 */
package telrevik.zipunzipfile.applika.zip.rar.filecompressor.helper;

import java.io.Serializable;

public class FileItem implements Serializable {
    private String name;
    private String path;
    private boolean isDirectory;
    private FileType type;

    /**
     * Leaves every field null or false.
     */
    public FileItem() {
    }

    public FileItem(String name, String path, boolean isDirectory, FileType type) {
        this.name = name;
        this.path = path;
        this.isDirectory = isDirectory;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * isDirectory and type have no setters and are fixed once constructed.
     */
    public boolean isDirectory() {
        return isDirectory;
    }

    public FileType getType() {
        return type;
    }
}
