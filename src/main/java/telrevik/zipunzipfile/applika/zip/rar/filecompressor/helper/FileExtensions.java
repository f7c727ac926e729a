/*
 * Archive extensions carry no leading dot, while supported ones do, so compare each accordingly.
 */
package telrevik.zipunzipfile.applika.zip.rar.filecompressor.helper;

public class FileExtensions {
    public static final String[] ARCHIVE_EXTENSIONS = {"7z", "zip"};
    public static final String[] SUPPORTED_EXTENSIONS = {".txt", ".pdf", ".doc", ".jpg", ".png", ".mp3"};
}
