/*
 * Only one constant; NoobFileActivity tags every chosen file with it, whatever the file really is.
 */
package telrevik.zipunzipfile.applika.zip.rar.filecompressor.helper;

public enum FileType {
    fileAudio
}
