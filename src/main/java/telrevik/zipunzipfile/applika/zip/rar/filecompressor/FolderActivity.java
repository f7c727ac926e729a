/*
 * Lists the files in the app's base folder on external storage, keeping only archives or only
 * supported files depending on MainActivity.browseMode. onCreate sets up the toolbar, the list and
 * a Google interstitial. checkStoragePermission then either opens the folder at once or leaves
 * that to onRequestPermissionsResult. openDirectory passes listFiles to populateList, which
 * filters entries through isArchiveFile or isSupportedFile and adds each match with addFileItem.
 * Row callbacks share archives or hand a chosen file to the chooser screen, and leaving the screen
 * shows whichever interstitial MainActivity.useFacebookAds selects.
 */
package telrevik.zipunzipfile.applika.zip.rar.filecompressor;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

import telrevik.zipunzipfile.R;
import telrevik.zipunzipfile.applika.zip.rar.filecompressor.helper.AppPaths;
import telrevik.zipunzipfile.applika.zip.rar.filecompressor.helper.FileExtensions;
import telrevik.zipunzipfile.applika.zip.rar.filecompressor.helper.FileItem;
import telrevik.zipunzipfile.applika.zip.rar.filecompressor.helper.FileListAdapter;
import telrevik.zipunzipfile.noob.noobfilechooser.NoobFileActivity;
import telrevik.zipunzipfile.noob.noobfilechooser.manager.FileSelectionBus;
import telrevik.zipunzipfile.noob.noobfilechooser.model.FileEntry;

public class FolderActivity extends AppCompatActivity implements FileListAdapter.OnFileActionListener {

    public static int permissionRequestCode = 123;
    File rootDir;
    ArrayList<FileItem> fileItems;
    RecyclerView filesList;
    LinearLayoutManager layoutManager;
    LinearLayout noFilesLayout;
    Toolbar toolbar;
    private InterstitialAd interstitialAd;
    private com.facebook.ads.InterstitialAd facebookAd;
    private final Handler handler = new Handler();
    /**
     * The folder currently listed; rows show names relative to it.
     */
    private File currentDir = new File("/");

    /**
     * The shown name is the absolute path with its first prefix characters cut off, leaving the
     * part below currentDir.
     */
    private void addFileItem(int prefix, File file) {
        FileItem item = new FileItem();
        item.setName(file.getAbsolutePath().substring(prefix, file.getAbsolutePath().length()));
        item.setPath(file.getPath());
        fileItems.add(item);

        // A new adapter is built and attached after every added item, so the action listener is
        // set again on each new instance.
        FileListAdapter adapter = new FileListAdapter(this, fileItems);
        filesList.setAdapter(adapter);
        adapter.refresh();
        adapter.setOnFileActionListener(FolderActivity.this);
    }

    private void populateList(File[] files) {
        if (files == null || files.length == 0) {
            filesList.setVisibility(View.GONE);
            noFilesLayout.setVisibility(View.VISIBLE);
        } else {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The +1 also drops the separator. For a currentDir of "/sdcard/Base" (12 characters),
            // prefix is 13, so "/sdcard/Base/a.zip" shows as "a.zip".
            int prefix = currentDir.getAbsolutePath().length() + 1;
            for (File file : files) {
                // browseMode 0 keeps archives only; any other mode keeps files whose name ends
                // with a supported extension.
                if (MainActivity.browseMode == 0) {
                    if (isArchiveFile(file)) {
                        addFileItem(prefix, file);
                    }
                } else if (isSupportedFile(file)) {
                    addFileItem(prefix, file);
                }
            }
            // If no entry passed the filter, recursing with null switches to the no-files layout.
            if (fileItems.isEmpty()) {
                populateList(null);
            }
        }
    }

    /**
     * Matches when the lower-cased name ends with any entry of SUPPORTED_EXTENSIONS, and stops at
     * the first hit.
     */
    public static boolean isSupportedFile(File file) {
        boolean result = false;
        String[] supportedExtensions = FileExtensions.SUPPORTED_EXTENSIONS;
        String name = file.getName().toLowerCase();
        for (String item : supportedExtensions) {
            if (name.endsWith(item)) {
                result = true;
                break;
            }
        }
        return result;
    }

    private void openDirectory(File directory) {
        // A missing folder is created first, so a first visit lists an empty folder and shows the
        // no-files layout.
        if (!directory.exists()) {
            directory.mkdirs();
        }
        if (directory.isDirectory()) {
            currentDir = directory;
            populateList(directory.listFiles());
        }
    }

    private static boolean isArchiveFile(File file) {
        boolean result = false;
        String fileName = file.getName();
        // Takes the text after the last dot, lower-cased, and needs an exact match, so
        // "Backup.ZIP" is compared as "zip". A name without a dot gives lastIndexOf -1, so the
        // whole name is compared.
        fileName = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
        String[] archiveExtensions = FileExtensions.ARCHIVE_EXTENSIONS;
        for (String item : archiveExtensions) {
            if (fileName.equals(item)) {
                result = true;
                break;
            }
        }
        return result;
    }

    //Google Ads
    private InterstitialAd buildInterstitialAd() {
        //Create InterstitialAd
        final InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void a() {
            }

            @Override
            public void b() {
            }

            // Reloads after each close, so an ad can be ready for the next back press.
            @Override
            public void onAdClosed() {
                loadInterstitialAd();
            }
        });
        return interstitialAd;
    }

    private void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void showInterstitialAd() {
        try {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        } catch (Exception e) {

        }
    }

    //Facebook Ads
    private void loadFacebookAd() {
        // Each call replaces the previous Facebook interstitial with a new one.
        facebookAd = new com.facebook.ads.InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        facebookAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void a(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
            }

            @Override
            public void b(com.facebook.ads.Ad ad) {
            }

            @Override
            public void c(com.facebook.ads.Ad ad) {
            }

            @Override
            public void d(com.facebook.ads.Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                // Loads again after dismissal, so a later back press can show it.
                facebookAd.loadAd();
            }
        });
        facebookAd.loadAd();
    }


    private void showFacebookAd() {
        try {
            // Shows only an ad that has finished loading; otherwise nothing appears.
            if (facebookAd != null && facebookAd.isAdLoaded()) {
                facebookAd.show();
            }
        } catch (Exception e) {

        }
    }

    // on Share
    @Override
    public void onShare(final int pos, View v) {
        // Asks the user to confirm first. Sharing then happens only in browseMode 0 and only if
        // the file still exists; otherwise nothing is sent.
        new AlertDialog.Builder(this).setIcon(R.drawable.launcher).setTitle("Share")
                .setMessage("You want to share " + fileItems.get(pos).getName() + " ?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override

                    public void onClick(DialogInterface dialog, int which) {


                        Intent share = new Intent(Intent.ACTION_SEND);
                        File sfile = new File(fileItems.get(pos).getPath());
                        if (MainActivity.browseMode != 0) {
                            Toast.makeText(FolderActivity.this, "This file cannot be shared", Toast.LENGTH_SHORT).show();
                        } else {
                            if (sfile.exists()) {
                                share.setType("application/octet-stream");

                                share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + fileItems.get(pos).getPath()));
                                share.putExtra(Intent.EXTRA_SUBJECT, "Sharing File...");
                                share.putExtra(Intent.EXTRA_TEXT, "Sharing File...");

                                startActivity(Intent.createChooser(share, "Share File"));
                            }
                        }
                    }

                }).setNegativeButton("No", null).show();


    }


    @Override
    public void onItemClick(FileListAdapter.FileViewHolder viewHolder, int pos) {

        // A tap acts only in browseMode 1 with the chooser enabled. The file is pushed onto
        // FileSelectionBus before NoobFileActivity is started.
        if (MainActivity.browseMode == 1) {
            if (MainActivity.chooserEnabled) {
                FileSelectionBus.getInstance().select(new FileEntry(new File(fileItems.get(pos).getPath())));
                startActivity(new Intent(FolderActivity.this, NoobFileActivity.class));

            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    public void checkStoragePermission() {
        // Without read permission, listing waits for onRequestPermissionsResult; with it, the base
        // folder is opened right away.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    permissionRequestCode);
        } else {
            rootDir = new File(Environment.getExternalStorageDirectory(), AppPaths.BASE_DIR_NAME);
            if (rootDir != null) {
                System.out.println(rootDir.getAbsolutePath());
                openDirectory(rootDir);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first, so the activity is already finishing when the interstitial is shown.
        super.onBackPressed();
        if (MainActivity.useFacebookAds) {
            showFacebookAd();
        } else {
            showInterstitialAd();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder);

        // ads
        interstitialAd = buildInterstitialAd();
        // The ad is loaded as soon as it is built, giving it time to be ready by the first back
        // press.
        loadInterstitialAd();

        // Toolbar
        toolbar = findViewById(R.id.mToolbar);
        toolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        // List
        fileItems = new ArrayList<>();

        // init UI
        noFilesLayout = findViewById(R.id.layout_nofilefound);
        // The list and empty-state views must be bound before checkStoragePermission, which may
        // list files immediately.
        filesList = findViewById(R.id.rv_storedItems);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        filesList.setLayoutManager(layoutManager);

        // check permission
        checkStoragePermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == permissionRequestCode) {
            // Only one permission was requested, so the first result decides. A denial shows a
            // toast and lists nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                rootDir = new File(Environment.getExternalStorageDirectory(), AppPaths.BASE_DIR_NAME);
                if (rootDir != null) {
                    System.out.println(rootDir.getAbsolutePath());
                    openDirectory(rootDir);
                }
            } else {
                Toast.makeText(FolderActivity.this, "Permission Denied!", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a fresh Facebook interstitial is created and
        // loaded each time.
        loadFacebookAd();

    }
}
