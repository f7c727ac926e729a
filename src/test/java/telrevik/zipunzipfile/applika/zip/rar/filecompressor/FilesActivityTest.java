/*
 * Robolectric tests that drive FilesActivity from start to finish: compressing a list into a named
 * 7z under the app folder, extracting 7z and zip archives next to themselves, reporting a broken
 * archive, and reporting an empty list. start passes FileItems through the "fileInfoList" extra,
 * the same way NoobFileActivity does, after setting ChooserSettings.selectionMode. Outcomes are
 * read from toasts, and the archive's contents are checked with Commons Compress.
 */
package telrevik.zipunzipfile.applika.zip.rar.filecompressor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.*;
import android.widget.EditText;

import org.apache.commons.compress.archivers.sevenz.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.zip.*;

import telrevik.zipunzipfile.R;
import telrevik.zipunzipfile.applika.zip.rar.filecompressor.helper.*;
import telrevik.zipunzipfile.noob.noobfilechooser.config.ChooserSettings;

@RunWith(RobolectricTestRunner.class)
public class FilesActivityTest {
    /**
     * Test files are written straight into the storage root.
     */
    private final File storage = Environment.getExternalStorageDirectory();

    private File file(String name, String text) throws Exception {
        // Creates or overwrites the file and returns it as a File.
        return Files.writeString(new File(storage, name).toPath(), text).toFile();
    }

    private FilesActivity start(int selectionMode, File... files) {
        // 0 stands for a list to compress and 1 for an archive to extract, matching how
        // MainActivity sets it before the chooser.
        ChooserSettings.selectionMode = selectionMode;
        ArrayList<FileItem> items = new ArrayList<>();
        // Every file is flagged as not a directory and typed fileAudio, as the chooser does.
        for (File f : files) items.add(new FileItem(f.getName(), f.getPath(), false, FileType.fileAudio));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FilesActivity.class).putExtra("fileInfoList", items);
        return Robolectric.buildActivity(FilesActivity.class, i).setup().get();
    }

    // the command runs on the io thread; its result comes back through the main looper
    private String awaitToast() throws Exception {
        // Polls up to 200 times at 20 ms, about 4 s, and stops at the first toast.
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private String extract(File archive) throws Exception {
        // Reset so that a toast from an earlier step is not mistaken for this one.
        ShadowToast.reset();
        start(1, archive).findViewById(R.id.btn_extract).performClick();
        return awaitToast();
    }

    @Test
    public void compressThenExtract() throws Exception {
        FilesActivity a = start(0, file("a.txt", "alpha"), file("b.txt", "beta"));
        a.findViewById(R.id.btn_compress).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("docs");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        File base = new File(storage, AppPaths.BASE_DIR_NAME);
        // The toast names the folder, not the archive file.
        assertEquals("File is archived at " + base.getAbsolutePath(), awaitToast());
        // A successful compression finishes the activity.
        assertTrue(a.isFinishing());
        File archive = new File(base, "docs.7z");
        Map<String, String> entries = new HashMap<>();
        try (SevenZFile z = SevenZFile.builder().setFile(archive).get()) {
            // e is assigned inside the condition, and the loop ends when no entries are left.
            for (SevenZArchiveEntry e; (e = z.getNextEntry()) != null; )
                if (!e.isDirectory()) entries.put(e.getName(), new String(z.getInputStream(e).readAllBytes()));
        }
        // Entries sit under the typed name, so a.txt is stored as docs/a.txt.
        assertEquals(Map.of("docs/a.txt", "alpha", "docs/b.txt", "beta"), entries);

        // The toast names the archive path, and the output goes to "<archive name>-ext" beside it,
        // so docs.7z gives docs.7z-ext/docs/b.txt.
        assertEquals("File is extracted at " + archive, extract(archive));
        assertEquals("beta", Files.readString(new File(base, "docs.7z-ext/docs/b.txt").toPath()));
        File zip = new File(storage, "z.zip");
        // A zip built with java.util.zip checks that the same button extracts zip, here into
        // z.zip-ext/in.txt.
        try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(zip))) {
            z.putNextEntry(new ZipEntry("in.txt"));
            z.write("zipped".getBytes());
        }
        extract(zip);
        assertEquals("zipped", Files.readString(new File(storage, "z.zip-ext/in.txt").toPath()));
    }

    @Test
    public void brokenArchiveGivesFaultToast() throws Exception {
        // "junk" is not a valid 7z, so the fault string resource is expected.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_ret_fault), extract(file("x.7z", "junk")));
    }

    @Test
    public void emptyListSaysSo() {
        // The empty-list toast is read right away, with no waiting.
        start(0);
        assertEquals("List is empty", ShadowToast.getTextOfLatestToast());
    }
}
