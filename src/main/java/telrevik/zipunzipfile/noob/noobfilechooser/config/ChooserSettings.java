/*
 * Static flag shared by MainActivity, which sets it, and NoobFileActivity, which reads it on each
 * pick.
 */
package telrevik.zipunzipfile.noob.noobfilechooser.config;

public class ChooserSettings {
    // 0 many files (compress), 1 one archive (extract)
    public static int selectionMode = 0;
}
