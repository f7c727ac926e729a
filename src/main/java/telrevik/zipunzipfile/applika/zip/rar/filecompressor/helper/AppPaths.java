/*
 * Name of the app's folder under external storage, where new archives are written.
 */
package telrevik.zipunzipfile.applika.zip.rar.filecompressor.helper;

public class AppPaths {
    public static final String BASE_DIR_NAME = "ZipUnzipFile";
}
