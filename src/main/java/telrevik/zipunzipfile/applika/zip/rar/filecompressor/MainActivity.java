/*
 * Home screen that routes the user to one of four jobs and records the choice in static fields
 * that the next screen reads. onCreate wires the four buttons to onClick and asks for both storage
 * permissions in one request if either is missing. onClick sets ChooserSettings.selectionMode,
 * browseMode or both, then starts NoobFileActivity for compress and extract, or FolderActivity for
 * the two browsing jobs. selectedFiles is a process-wide list that NoobFileActivity empties and
 * refills before it hands the picks on.
 */
package telrevik.zipunzipfile.applika.zip.rar.filecompressor;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.util.ArrayList;

import telrevik.zipunzipfile.R;
import telrevik.zipunzipfile.applika.zip.rar.filecompressor.helper.FileItem;
import telrevik.zipunzipfile.noob.noobfilechooser.NoobFileActivity;
import telrevik.zipunzipfile.noob.noobfilechooser.config.ChooserSettings;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set only by onClick: 0 for the archives button, 1 for the files button; the tests show
     * FolderActivity reading it.
     */
    public static int browseMode;
    public static boolean chooserEnabled = true;
    public static boolean useFacebookAds = false;
    /**
     * Shared across screens; NoobFileActivity.onSelectionDoneClick clears and refills it, so it
     * only ever holds the latest confirmed pick.
     */
    public static ArrayList<FileItem> selectedFiles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int id : new int[]{R.id.btn_main_compress, R.id.btn_main_extract, R.id.btn_main_archives, R.id.btn_main_files}) {
            findViewById(id).setOnClickListener(this);
        }
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String p : perms) {
            if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                // The whole array is requested even when just one entry is missing, and the break
                // keeps it to a single request.
                ActivityCompat.requestPermissions(this, perms, 1);
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // FolderActivity is the default, so the archives and files buttons, and any other id, end
        // up there.
        Class<?> next = FolderActivity.class;
        switch (v.getId()) {
            case R.id.btn_main_compress:
                ChooserSettings.selectionMode = 0;
                next = NoobFileActivity.class;
                break;
            case R.id.btn_main_extract:
                ChooserSettings.selectionMode = 1;
                next = NoobFileActivity.class;
                break;
            case R.id.btn_main_archives:
                // The archives job leaves selectionMode as it was; only the files job resets it to
                // 0.
                browseMode = 0;
                break;
            case R.id.btn_main_files:
                browseMode = 1;
                ChooserSettings.selectionMode = 0;
                break;
        }
        startActivity(new Intent(this, next));
    }
}
