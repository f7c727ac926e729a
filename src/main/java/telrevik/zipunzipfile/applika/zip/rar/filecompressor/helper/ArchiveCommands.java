/*
 * Plain string builders; only the paths are quoted, so the type must contain no spaces.
 */
package telrevik.zipunzipfile.applika.zip.rar.filecompressor.helper;

// Builds 7-Zip command lines for P7ZipApi, paths quoted.
public class ArchiveCommands {
    public static String compress(String src, String archive, String type) {
        // For example, compress("/s/docs", "/s/a.7z", "7z") gives 7z a -t7z "/s/a.7z" "/s/docs".
        return "7z a -t" + type + " \"" + archive + "\" \"" + src + "\"";
    }

    public static String extract(String archive, String outDir) {
        return "7z x \"" + archive + "\" \"-o" + outDir + "\" -aoa";
    }
}
