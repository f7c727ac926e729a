/*
 * Checks that MainActivity asks for both storage permissions in a single request, and that each
 * button starts the right screen and leaves the expected values in the two static mode fields.
 */
package telrevik.zipunzipfile.applika.zip.rar.filecompressor;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import telrevik.zipunzipfile.R;
import telrevik.zipunzipfile.noob.noobfilechooser.NoobFileActivity;
import telrevik.zipunzipfile.noob.noobfilechooser.config.ChooserSettings;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void asksForStorageAndOpensEachJob() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE},
                shadowOf(a).getLastRequestedPermission().requestedPermissions);
        // button, next activity, selectionMode, browseMode (-1: untouched)
        Object[][] jobs = {{R.id.btn_main_compress, NoobFileActivity.class, 0, -1},
                {R.id.btn_main_extract, NoobFileActivity.class, 1, -1},
                {R.id.btn_main_archives, FolderActivity.class, -1, 0},
                {R.id.btn_main_files, FolderActivity.class, 0, 1}};
        for (Object[] job : jobs) {
            // Both fields are set to -1 before each click, so a field the button does not touch
            // reads -1.
            ChooserSettings.selectionMode = -1;
            MainActivity.browseMode = -1;
            a.findViewById((Integer) job[0]).performClick();
            // getNextStartedActivity removes the intent it returns, so each job sees only its own
            // start.
            assertEquals(((Class<?>) job[1]).getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
            // The expected value is boxed to Integer and compared with the boxed field.
            assertEquals(job[2], ChooserSettings.selectionMode);
            assertEquals(job[3], MainActivity.browseMode);
        }
    }
}
