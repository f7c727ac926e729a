/*
 * Robolectric test checking that ImageListAdapter writes each name into its row and replaces the
 * row's image with one loaded from a file URL. It copies the launcher drawable into the cache
 * folder so that a real image file exists. It then builds the adapter with the same list as both
 * its names and its last argument, and waits until the second row's drawable changes.
 */
package telrevik.zipunzipfile.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import telrevik.zipunzipfile.R;

@RunWith(RobolectricTestRunner.class)
public class ImageListAdapterTest {
    @Test
    public void showsNamesAndLoadsImages() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File png = new File(activity.getCacheDir(), "logo.png");
        Files.copy(activity.getResources().openRawResource(R.drawable.launcher), png.toPath());
        String url = "file://" + png;
        ArrayList<String> names = new ArrayList<>(List.of("One", "Two"));
        ListView list = new ListView(activity);
        list.setAdapter(new ImageListAdapter(activity, names,
                new ArrayList<>(List.of(url, url)), names));
        activity.setContentView(list);
        // Idling lets the ListView lay out its rows, so that getChildAt returns views.
        shadowOf(activity.getMainLooper()).idle();
        ImageView logo = list.getChildAt(1).findViewById(R.id.imglogo);
        // The drawable shown before loading is kept so that a change can be detected by identity.
        Drawable placeholder = logo.getDrawable();
        // At most 50 rounds of 50 ms of real sleep and 100 ms of looper time, about 2.5 s of real
        // waiting, before the check.
        for (int i = 0; i < 50 && logo.getDrawable() == placeholder; i++) { // Picasso loads off the main thread
            Thread.sleep(50);
            shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // This is a reference comparison, so any new drawable passes.
        assertNotSame(placeholder, logo.getDrawable());
        assertEquals("One", ((TextView) list.getChildAt(0).findViewById(R.id.txtname)).getText());
        assertEquals("Two", ((TextView) list.getChildAt(1).findViewById(R.id.txtname)).getText());
    }
}
