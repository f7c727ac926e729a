/*
 * Robolectric tests of the chooser. setUp creates docs/a.txt and docs/b.txt under storage, clears
 * the shared selection and starts NoobFileActivity at the storage root. Rows are reached by index
 * in sorted order, and the tests take row 0 of the root to be the docs folder.
 */
package telrevik.zipunzipfile.noob.noobfilechooser;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import telrevik.zipunzipfile.R;
import telrevik.zipunzipfile.applika.zip.rar.filecompressor.FilesActivity;
import telrevik.zipunzipfile.applika.zip.rar.filecompressor.helper.FileItem;
import telrevik.zipunzipfile.noob.noobfilechooser.config.ChooserSettings;
import telrevik.zipunzipfile.noob.noobfilechooser.manager.FileSelectionBus;

@RunWith(RobolectricTestRunner.class)
public class NoobFileActivityTest {
    private NoobFileActivity activity;
    private File dir;

    @Before
    public void setUp() throws Exception {
        ChooserSettings.selectionMode = 0;
        FileSelectionBus.getInstance().clear();
        dir = new File(Environment.getExternalStorageDirectory(), "docs");
        dir.mkdirs();
        new File(dir, "a.txt").createNewFile();
        new File(dir, "b.txt").createNewFile();
        activity = Robolectric.setupActivity(NoobFileActivity.class);
    }

    private View row(int i) {
        // The first child of rv_noob_files holds the laid-out rows.
        return ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.rv_noob_files)).getChildAt(0)).getChildAt(i);
    }

    private String title() {
        return activity.mToolbarTitleTextView.getText().toString();
    }

    @Test
    public void doneStartsFilesActivity() {
        // The first tap opens docs, the second picks a.txt, and the repeat of row 0 then applies
        // to a.txt inside docs.
        row(0).performClick();
        row(0).performClick();
        row(1).performClick();
        assertEquals("2 selected", title());
        activity.mSelectionDoneButton.performClick();
        // A second done tap must start nothing more, as checked further down.
        activity.mSelectionDoneButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(FilesActivity.class.getName(), started.getComponent().getClassName());
        // An unchecked cast: the extra holds helper FileItems in pick order.
        List<FileItem> items = (List<FileItem>) started.getSerializableExtra("fileInfoList");
        assertEquals(dir + "/a.txt", items.get(0).getPath());
        assertEquals(dir + "/b.txt", items.get(1).getPath());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelClearsSelection() {
        // A long press in the root picks the docs folder itself without opening it.
        row(0).performLongClick();
        activity.mSelectionCancelButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.mSelectionDoneButton.getVisibility());
        // With nothing picked, the title falls back to the root folder's name.
        assertEquals(Environment.getExternalStorageDirectory().getName(), title());
        assertTrue(FileSelectionBus.getInstance().getSelected().isEmpty());
    }

    @Test
    public void backGoesUpThenCloses() {
        row(0).performClick();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void modeOneReplacesSelection() {
        // Mode 1 makes each pick replace the last, so after a.txt and then b.txt only b.txt
        // remains.
        ChooserSettings.selectionMode = 1;
        row(0).performClick();
        row(0).performClick();
        row(1).performClick();
        assertEquals("1 selected", title());
        assertEquals("b.txt", FileSelectionBus.getInstance().getSelected().get(0).getFile().getName());
    }
}
