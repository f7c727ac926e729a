/*
 * Robolectric tests for FolderActivity in both browse modes. setUp fills the app folder with two
 * archives and one text file, clears the shared selection and turns the chooser on. Mode 0 must
 * list only the archives and, after a confirm dialog, share one through a send chooser. Mode 1
 * must list the other file, pass it to the chooser through FileSelectionBus, and refuse to share
 * it. A third test calls the permission callback directly with denied and granted results.
 */
package telrevik.zipunzipfile.applika.zip.rar.filecompressor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.*;
import android.view.*;
import android.widget.TextView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.File;

import telrevik.zipunzipfile.R;
import telrevik.zipunzipfile.applika.zip.rar.filecompressor.helper.AppPaths;
import telrevik.zipunzipfile.noob.noobfilechooser.NoobFileActivity;
import telrevik.zipunzipfile.noob.noobfilechooser.manager.FileSelectionBus;

@RunWith(RobolectricTestRunner.class)
public class FolderActivityTest {
    /**
     * The same folder that compression writes archives into.
     */
    private final File dir = new File(Environment.getExternalStorageDirectory(), AppPaths.BASE_DIR_NAME);

    @Before
    public void setUp() throws Exception {
        // Static state left over from other tests is reset here.
        MainActivity.chooserEnabled = true;
        FileSelectionBus.getInstance().clear();
        dir.mkdirs();
        // createNewFile leaves an existing file as it is, so repeated runs still work.
        for (String name : new String[]{"a.7z", "b.zip", "notes.txt"}) new File(dir, name).createNewFile();
    }

    private FolderActivity start(int browseMode, boolean granted) {
        MainActivity.browseMode = browseMode;
        // Only read permission is granted; with false, nothing is granted, so the activity has to
        // ask.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(FolderActivity.class).setup().get();
    }

    // checks the row count, then finds the row by name
    private View row(FolderActivity a, int count, String name) {
        // The first child of rv_storedItems is the view whose children are the rows.
        ViewGroup rows = (ViewGroup) ((ViewGroup) a.findViewById(R.id.rv_storedItems)).getChildAt(0);
        assertEquals(count, rows.getChildCount());
        for (int i = 0; i < count; i++) {
            View r = rows.getChildAt(i);
            if (((TextView) r.findViewById(R.id.tv_name)).getText().toString().equals(name)) return r;
        }
        throw new AssertionError("no row " + name);
    }

    private AlertDialog shareAndSayYes(View row) {
        row.findViewById(R.id.tv_share).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the positive button posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void myArchivesListsAndSharesArchives() {
        FolderActivity a = start(0, true);
        // In mode 0, notes.txt is left out, so only two rows appear.
        row(a, 2, "b.zip");
        assertEquals("You want to share a.7z ?", shadowOf(shareAndSayYes(row(a, 2, "a.7z"))).getMessage().toString());
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Joining the two actions checks in one assert that a chooser wraps a send intent.
        assertEquals(Intent.ACTION_CHOOSER + Intent.ACTION_SEND, chooser.getAction() + send.getAction());
        assertEquals(Uri.parse("file://" + new File(dir, "a.7z")), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("application/octet-stream", send.getType());
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertTrue(a.isFinishing());
    }

    @Test
    public void permissionRefusedSaysDeniedGrantedShowsEmptyFolder() {
        // The folder is emptied so that granting permission shows the no-files layout.
        for (File f : dir.listFiles()) f.delete();
        FolderActivity a = start(0, false);
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        // -1 is PackageManager.PERMISSION_DENIED, and 0 in the later call is PERMISSION_GRANTED.
        a.onRequestPermissionsResult(FolderActivity.permissionRequestCode, asked, new int[]{-1});
        assertEquals("Permission Denied!", ShadowToast.getTextOfLatestToast());
        a.onRequestPermissionsResult(FolderActivity.permissionRequestCode, asked, new int[]{0});
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_nofilefound).getVisibility());
    }

    @Test
    public void appFilesHandsTheFileToTheChooserButCannotShare() {
        FolderActivity a = start(1, true);
        // In mode 1, only notes.txt is listed; tapping it opens NoobFileActivity with the file
        // already in the bus.
        row(a, 1, "notes.txt").performClick();
        assertEquals(NoobFileActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(new File(dir, "notes.txt"), FileSelectionBus.getInstance().getSelected().get(0).getFile());
        shareAndSayYes(row(a, 1, "notes.txt"));
        // A non-archive is refused even after the user confirms.
        assertEquals("This file cannot be shared", ShadowToast.getTextOfLatestToast());
    }
}
