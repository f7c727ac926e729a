/*
 * Turns a handed-over list of picked files into a 7z archive, or unpacks the first of them, by
 * passing command strings to the native 7-Zip library. onCreate reads the list from the
 * "fileInfoList" extra, makes sure the base folder exists and shows the entries, with the visible
 * button chosen by ChooserSettings.selectionMode. Compression copies every picked entry into a new
 * folder under the base folder and then archives that folder, while extraction acts on the first
 * entry directly. Both paths go through runCommand, which runs the native call off the main
 * thread. The exit code then goes to handleResult, which reads the static mode to word the
 * outcome.
 */
package telrevik.zipunzipfile.applika.zip.rar.filecompressor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.hzy.libp7zip.P7ZipApi;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import telrevik.zipunzipfile.R;
import telrevik.zipunzipfile.applika.zip.rar.filecompressor.helper.AppPaths;
import telrevik.zipunzipfile.applika.zip.rar.filecompressor.helper.ArchiveCommands;
import telrevik.zipunzipfile.applika.zip.rar.filecompressor.helper.ArchiveEntryAdapter;
import telrevik.zipunzipfile.applika.zip.rar.filecompressor.helper.FileItem;
import telrevik.zipunzipfile.applika.zip.rar.filecompressor.helper.FileType;
import telrevik.zipunzipfile.noob.noobfilechooser.config.ChooserSettings;

public class FilesActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set by ensureBaseDir during onCreate. The archive-name dialog builds its target folder from
     * it, so onCreate must have run first.
     */
    public static File baseDir;
    public static File archiveDir;
    /**
     * Written by compressItem or extractItem just before runCommand, and read later in
     * handleResult when the exit code arrives.
     */
    public static int mode = 0; // 0->compress  1->extract

    TextView compressButton;
    TextView extractButton;
    LinearLayoutManager layoutManager;
    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    Toolbar toolbar;
    ArrayList<FileItem> fileItems;

    File currentFile;
    File sourceFile;

    String archiveName;

    // run execute command
    private void runCommand(final String command) {
        // The dialog appears on the main thread before subscribing. The blocking native call runs
        // on the io scheduler, and its single exit code is delivered back on the main thread,
        // where the dialog is hidden and the result handled.
        showProgress();
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) {
                int ret = P7ZipApi.executeCommand(command);
                emitter.onNext(ret);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) {
                        try {
                            hideProgress();
                            handleResult(integer);
                        } catch (Exception e) {

                        }
                    }
                });
    }

    // compress item
    private void compressItem(FileItem item) {
        // Marks compression for handleResult. The archive is written beside its input in 7z
        // format, so compressing <base>/photos yields <base>/photos.7z.
        mode = 0;
        String command = ArchiveCommands.compress(item.getPath(), item.getPath() + ".7z", "7z");
        runCommand(command);
    }

    // extract item
    private void extractItem(FileItem item) {
        // Marks extraction for handleResult. Output goes to a sibling folder named after the input
        // plus "-ext", so backup.zip unpacks into backup.zip-ext.
        mode = 1;
        String command =
                ArchiveCommands.extract(item.getPath(), item.getPath() + "-ext");
        runCommand(command);
    }

    // handle result
    private void handleResult(int ret) {
        // Each code is mapped to its message resource, following 7-Zip's exit-status convention: 0
        // success, 1 warning, 2 fatal error, 7 command-line error, 8 out of memory and 255 stopped
        // by the user. Any other code shows nothing.
        switch (ret) {
            case 0:
                // On success the activity closes either way. An extraction reports the path of the
                // first picked item, and a compression reports the base folder.
                if (mode == 1) {
                    Toast.makeText(this, "File is extracted at " + fileItems.get(0).getPath(), Toast.LENGTH_SHORT).show();
                    onBackPressed();
                } else {
                    Toast.makeText(this, "File is archived at " + baseDir.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                    onBackPressed();
                }
                break;
            case 1:
                Toast.makeText(getApplicationContext(), R.string.msg_ret_warning, Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(getApplicationContext(), R.string.msg_ret_fault, Toast.LENGTH_SHORT).show();
                break;
            case 7:
                Toast.makeText(getApplicationContext(), R.string.msg_ret_command, Toast.LENGTH_SHORT).show();
                break;
            case 8:
                Toast.makeText(getApplicationContext(), R.string.msg_ret_memmory, Toast.LENGTH_SHORT).show();
                break;
            case 255:
                Toast.makeText(getApplicationContext(), R.string.msg_ret_user_stop, Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }


    // create base directory
    private void ensureBaseDir() {
        // Sits directly under the external storage root. An existing folder is left as it is;
        // otherwise the folder and any missing parents are created.
        baseDir = new File(Environment.getExternalStorageDirectory(), AppPaths.BASE_DIR_NAME);
        try {
            if (baseDir.exists()) {
                System.out.println("Both Directories have been created!");
            } else {

                baseDir.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // show progress dialog
    private void showProgress() {
        // Built once and reused for every later command. It cannot be cancelled by the user, so it
        // stays up until hideProgress runs.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle(R.string.progress_title);
            progressDialog.setMessage(getText(R.string.progress_message));
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    // hide the progress dialog
    private void hideProgress() {
        // Dismisses only a dialog that exists and is showing, so a result that arrives after it is
        // gone makes no dismiss call.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    private void initViews() {
        compressButton = findViewById(R.id.btn_compress);
        compressButton.setOnClickListener(this);
        extractButton = findViewById(R.id.btn_extract);
        extractButton.setOnClickListener(this);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.app_name));
        recyclerView = findViewById(R.id.rv_files);
        layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // selectionMode 0 shows only the compress button and any other value only the extract
        // button, so each screen offers exactly one action.
        if (ChooserSettings.selectionMode == 0) {
            compressButton.setVisibility(View.VISIBLE);
            extractButton.setVisibility(View.GONE);
        } else {
            compressButton.setVisibility(View.GONE);
            extractButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks for an archive name. On OK it builds the archive folder, copies the picked entries into
     * it and starts compression.
     */
    private void showArchiveNameDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Archive Name");

        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(input);

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Log.e("1", "1");
                archiveName = input.getText().toString();
                // An empty name only shows a toast. The positive button has already closed the
                // dialog, so the user must tap compress again.
                if (archiveName.isEmpty()) {
                    Toast.makeText(FilesActivity.this, "Enter an archive name", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.e("2", "2");
                // The folder is made under baseDir and reused if it already exists, so the copies
                // join whatever it holds. A name of "photos" gives <base>/photos.
                archiveDir = new File(baseDir, archiveName);
                Log.e("3", "3");
                try {


                    if (archiveDir.exists()) {
                        Log.e("4", "4");
                        System.out.println("Directory is not created");
                    } else {
                        Log.e("5", "5");
                        archiveDir.mkdirs();
                    }

                    // Each picked entry is copied under its own name into the folder, and a picked
                    // directory is copied with its whole tree.
                    for (int i = 0; i < fileItems.size(); i++) {
                        Log.e("6", "6");
                        sourceFile = new File(fileItems.get(i).getPath());
                        Log.e("7", "7");
                        currentFile = new File(archiveDir.getAbsolutePath() + "/" + fileItems.get(i).getName());
                        Log.e("8", "8");
                        copy(sourceFile, currentFile);
                    }

                    // compressItem only reads the path, and that is set to the archive folder, so
                    // the whole folder is archived whichever entry currentFile names.
                    FileItem item = new FileItem(currentFile.getName(), archiveDir.getAbsolutePath(), currentFile.isDirectory(), FileType.fileAudio);
                    item.setName(currentFile.getName());
                    item.setPath(archiveDir.getAbsolutePath());
                    compressItem(item);
                } catch (Exception e) {
                    Log.e("copy", "" + e.toString());
                    Toast.makeText(FilesActivity.this, "File is not archived: " + e, Toast.LENGTH_SHORT).show();
                }

            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * Copies a file, or a directory tree by recursion, from src to dst. A read or write error is
     * logged and rethrown to the caller.
     */
    public void copy(File src, File dst) throws IOException {
        Log.e("9", "9");
        if (!src.isDirectory()) {
            Log.e("10", "10");
            File dstParent = dst.getParentFile();
            Log.e("11", "11");
            // A file is copied only if its destination's parent exists or can be created;
            // otherwise it is skipped without any error.
            if (dstParent == null || dstParent.exists() || dstParent.mkdirs()) {
                // Both streams close when the block ends, even on failure. An existing destination
                // file is truncated and overwritten.
                try (InputStream in = new FileInputStream(src);
                     OutputStream out = new FileOutputStream(dst)) {

                    byte[] buf = new byte[1024];
                    int len;
                    while (true) {
                        try {
                            // read returns -1 at the end of the stream, which ends the loop. Data
                            // moves in 1 KB chunks, and only the bytes actually read are written.
                            if (!((len = in.read(buf)) > 0)) break;
                            out.write(buf, 0, len);
                        } catch (Exception e) {
                            Log.e("exxxxx", e.getMessage());
                            throw e;
                        }

                    }
                } catch (Exception e) {
                    Log.e("exception", e.getMessage());
                    throw e;
                }

            }
        } else {

            // A directory's children are copied one by one into dst under the same names. If dst
            // can neither be found nor created, the directory is skipped.
            if (dst.exists() || dst.mkdirs()) {
                Log.e("14", "14");
                String[] children = src.list();
                Log.e("15", "15");
                for (int i = 0; i < children.length; i++) {
                    Log.e("16", "16");
                    copy(new File(src, children[i]), new File(dst, children[i]));
                }
            }

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_compress:
                showArchiveNameDialog();
                break;
            case R.id.btn_extract:
                // Extraction always acts on the first picked item, copied into a fresh FileItem
                // with its name, path, directory flag and type.
                FileItem item = new FileItem(fileItems.get(0).getName(), fileItems.get(0).getPath(), fileItems.get(0).isDirectory(), fileItems.get(0).getType());
                item.setName(fileItems.get(0).getName());
                item.setPath(fileItems.get(0).getPath());
                extractItem(item);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_files);

        // init Views
        initViews();


        // create base directory
        ensureBaseDir();


        // get file and then show
        fileItems = (ArrayList<FileItem>) getIntent().getSerializableExtra("fileInfoList");
        // An empty list attaches no adapter and shows only a toast.
        if (fileItems.size() > 0) {
            recyclerView.setAdapter(new ArchiveEntryAdapter(this, fileItems));

        } else {
            Toast.makeText(this, "List is empty", Toast.LENGTH_SHORT).show();
        }
        // Clears the selection shared through MainActivity, so the next pick starts empty.
        MainActivity.selectedFiles.clear();
    }
}
