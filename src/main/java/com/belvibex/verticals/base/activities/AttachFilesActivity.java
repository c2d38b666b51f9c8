/*
 * Lets the user attach up to five files and uploads each one through a headless FileSendFragment
 * stored under a fixed tag. A file comes either from PhotoChooseActivity or from the system
 * chooser for any openable document. Each picked Uri is checked for duplicates, count,
 * MIME-derived extension and size. It then gets a FileViewHolder row and is queued for upload. The
 * fragment reports back through the FileUploadStateListener callbacks, which find rows in
 * pathToHolderMap by Uri. Done, back and home all share one close path that waits while uploads
 * run and returns only sent files, and after recreation the rows are rebuilt from the fragment's
 * file list.
 */
package com.belvibex.verticals.base.activities;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belvibex.verticals.base.data.UploadingFile;
import com.belvibex.verticals.base.fragments.attachments.FileSendFragment;
import com.belvibex.verticals.base.fragments.attachments.FileUploadStateListener;
import com.belvibex.verticals.base.fragments.attachments.FileViewHolder;
import com.belvibex.verticals.base.fragments.dialogs.PhotoOrOtherFileDialogFragment;
import com.belvibex.verticals.base.fragments.dialogs.simple.SimpleDialogFragment;
import com.belvibex.verticals.base.fragments.dialogs.simple.SimplePositiveDialogListener;
import com.belvibex.verticals.base.helpers.Helpers;
import com.belvibex.verticals.base.logic.exceptions.FileSizeOverLimitException;
import com.belvibex.verticals.base.utils.permissions.PermissionUtil;
import com.belvibex.verticals.base.utils.util.CarsSnackBar;
import com.views.ViewUtils;

import dagger.android.AndroidInjection;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import pl.otomoto.R;

public class AttachFilesActivity extends BaseActivity implements PhotoOrOtherFileDialogFragment.PhotoOrOtherFilePickDialogFragmentListener, FileUploadStateListener, SimplePositiveDialogListener {

    /**
     * The caller's fragment receives the result under this request code. FILES_INTENT_KEY carries
     * previously attached files in, and FILES_RESULT_KEY carries the sent files out.
     */
    public static final int ATTACH_FILES_REQUEST_CODE = 9983;
    public static final String FILES_INTENT_KEY = "filesInit";
    public static final String FILES_RESULT_KEY = "filesResult";

    /**
     * All entries are lower case, because the check lowercases the extension that MimeTypeMap
     * derives from the content type. The same set is listed to the user in onCreate.
     */
    public static final Set<String> ALLOW_EXTENSION = new HashSet<>(Arrays.asList("jpg", "jpeg", "png", "doc",
            "pdf", "gif", "zip", "rar", "tar", "html", "htm", "swf", "txt", "xls", "docx", "xlsx"));

    /**
     * Files with these extensions skip the size limit. The lookup is case-sensitive and uses the
     * extension exactly as MimeTypeMap returns it.
     */
    public static final Set<String> IMAGE_EXTENSIONS = new HashSet<>(Arrays.asList("jpg", "jpeg", "png", "gif"));

    /* This file is too big... option will be shown only when file is bigger than this size */
    private static final long LIMIT_2MB_IN_BYTES = 2056392;
    /**
     * Request code for the ACTION_GET_CONTENT chooser started in onOtherFilePick.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * Used both to add the send fragment and to find it again after recreation, so both uses must
     * match.
     */
    private static final String SEND_FRAGMENT_TAG = "send_fragment_tag";

    public static final int STORAGE_PERMISSION_CODE = 2123;

    protected Button addButton;
    protected Button doneButton;
    protected View addLayout;
    private View rootView;

    /**
     * Insertion-ordered map from Uri to row. Its size drives the five-attachment cap. Upload
     * callbacks dereference lookups from it without a null check, so every Uri the fragment
     * reports must have an entry here.
     */
    private LinkedHashMap<Uri, FileViewHolder> pathToHolderMap = new LinkedHashMap<>();
    protected LinearLayout attachmentsRowContainer;
    protected FileSendFragment photoSendFragment;
    /**
     * Rows in the order they were added. A row's index is the order id passed to the fragment, and
     * on restore rows are paired with the fragment's files by index.
     */
    private List<FileViewHolder> photoHolders = new ArrayList<>();
    /**
     * Set when storage permission is granted and consumed in onResume, which then opens the picker
     * dialog.
     */
    private boolean openDialog;

    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that dependencies are in place before any
        // restored fragments are attached.
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_attach_files);
        rootView = findViewById(R.id.activity_attach_files_root);
        setSupportActionBar(findViewById(R.id.cars_toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.attachments_attach_files);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        attachmentsRowContainer = findViewById(R.id.attachmentRowsContainer);

        TextView infoView = findViewById(R.id.tvInfo);
        StringBuilder allExtensions = new StringBuilder();

        // Joins the extensions with commas and puts the localized "and" before the last one. For
        // example, x, y, z become "x, y and z". The order follows HashSet iteration, so it is not
        // fixed.
        int allItemCount = ALLOW_EXTENSION.size();
        int loop = 0;
        for (String extension : ALLOW_EXTENSION) {
            loop++;
            if (loop > 1) {
                allExtensions.append(loop == allItemCount ? " " + getString(R.string.and) + " " : ", ");
            }
            allExtensions.append(extension);
        }
        infoView.setText(allExtensions.toString());

        addButton = findViewById(R.id.addButton);
        addLayout = findViewById(R.id.attachmentAddLayout);
        doneButton = findViewById(R.id.doneButton);
        doneButton.setOnClickListener(doneListener);
        addButton.setOnClickListener(addFileListener);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // A null state means a fresh start, so a new send fragment is created. Otherwise the
        // fragment survives in the manager and is looked up instead.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            // The caller's files seed the fragment, and the same list draws the rows, so model and
            // views start in step.
            if (extras != null && extras.containsKey(FILES_INTENT_KEY)) {
                ArrayList<UploadingFile> uploadingFiles = extras.getParcelableArrayList(FILES_INTENT_KEY);
                createAndAddPhotoSendLogicFragment(fragmentManager, uploadingFiles);
                createPhotoViewsFromModelFragment(uploadingFiles);
            } else {
                createAndAddPhotoSendLogicFragment(fragmentManager);
            }
        } else {
            // On restore, the fragment's file list is the source of truth for redrawing rows and
            // their upload states.
            photoSendFragment = (FileSendFragment) fragmentManager.findFragmentByTag(SEND_FRAGMENT_TAG);
            ArrayList<UploadingFile> uploadingFiles = photoSendFragment.getFiles();
            createPhotoViewsFromModelFragment(uploadingFiles);
        }

        showAddViewDependOnAttachmentsCount();
    }

    private View.OnClickListener doneListener = v -> doneClick(v);

    private View.OnClickListener addFileListener = v -> addFileClick(v);

    private void doneClick(View view) {
        tryToCloseAndReturnResults();
    }

    private void addFileClick(View view) {
        // The picker opens only when media permission is already held. Otherwise permission is
        // requested, and the picker opens later from onResume.
        if (hasRuntimePermissions()) {
            openIntentForFileAttach();
        } else {
            askForStorageRuntimePermissions();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean hasRuntimePermissions() {
        return PermissionUtil.checkMediaPermissions(this);
    }

    /**
     * Delete for a file that was already uploaded. On AlreadyRemoved the row goes at once.
     * Otherwise the row stays until onPhotoDeleted reports the outcome.
     */
    private void deleteUploadedPhoto(Uri uri, View view) {
        FileSendFragment.DeletedMode mode = photoSendFragment.deleteFile(uri);
        if (mode == FileSendFragment.DeletedMode.AlreadyRemoved) {
            removeHolderForFile(uri);
        }
    }

    private void retryUpload(FileViewHolder fileHolder, View view) {
        photoSendFragment.retryUploading(fileHolder.fileUri);
    }

    /**
     * Delete for a failed upload. The menu and the add view are refreshed whether or not the row
     * was removed.
     */
    private void deleteFailedPhoto(FileViewHolder fileHolder, View view) {
        FileSendFragment.DeletedMode mode = photoSendFragment.deleteFile(fileHolder.fileUri);
        if (mode == FileSendFragment.DeletedMode.AlreadyRemoved) {
            removeHolderForFile(fileHolder);
        }
        supportInvalidateOptionsMenu();
        showAddViewDependOnAttachmentsCount();
    }

    /**
     * An unknown Uri removes nothing, but the menu and the add view are still refreshed.
     */
    private void removeHolderForFile(Uri uri) {
        FileViewHolder fileViewHolder = pathToHolderMap.get(uri);
        if (fileViewHolder != null) {
            removeHolderForFile(fileViewHolder);
        }

        supportInvalidateOptionsMenu();
        showAddViewDependOnAttachmentsCount();
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void askForStorageRuntimePermissions() {
        PermissionUtil.requestMediaPermissions(this, STORAGE_PERMISSION_CODE);
    }

    private void openIntentForFileAttach() {
        PhotoOrOtherFileDialogFragment.newInstance().show(getSupportFragmentManager(), "dialog");
        // Clears the flag so that a later onResume does not open the dialog again.
        openDialog = false;
    }

    @Override
    public void onBackPressed() {
        tryToCloseAndReturnResults();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_attach_files, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        refreshOptionsMenu(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case STORAGE_PERMISSION_CODE: {
                if (PermissionUtil.verifyPermissions(grantResults)) {
                    openDialog = true;
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Also toggles addLayout, so every supportInvalidateOptionsMenu recomputes the add view from
     * the current attachment count.
     */
    public void refreshOptionsMenu(Menu menu) {
        MenuItem addFileMenuOption = menu.findItem(R.id.action_add);
        if (addFileMenuOption != null) {
            boolean shouldShow = shouldShowAddButton();
            ViewUtils.show(addLayout, shouldShow);
            addFileMenuOption.setVisible(shouldShow);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            tryToCloseAndReturnResults();
            return true;
        } else if (id == R.id.action_add) {
            openIntentForFileAttach();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPhotoPick() {
        // Starts the photo picker with an empty list. Its result arrives in onActivityResult under
        // PHOTO_CHOOSE_REQUEST_CODE.
        PhotoChooseActivity.startForResult(AttachFilesActivity.this, new ArrayList<>());
    }

    @Override
    public void onOtherFilePick() {
        // Accepts any openable content type. Extension and size filtering happen only after the
        // pick, in checkIfPhotoExistAndAddOrInformUser.
        Intent pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
        pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
        pickIntent.setType("*/*");
        Intent chooser = Intent.createChooser(pickIntent, "");
        this.startActivityForResult(chooser, FILECHOOSER_RESULTCODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case FILECHOOSER_RESULTCODE: {
                if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                    Uri file = data.getData();
                    // The generic chooser has no local path, so null is passed as the image path.
                    checkIfPhotoExistAndAddOrInformUser(file, null);
                }
                break;
            }
            // result of the photo picker started in onPhotoPick
            case PhotoChooseActivity.PHOTO_CHOOSE_REQUEST_CODE: {
                if (resultCode == RESULT_OK && data != null) {
                    // The photo picker returns both a path and a Uri as extras, and the Uri
                    // becomes the key for the new row.
                    String imagePath = data.getStringExtra("imagePath");
                    Uri imageUri = data.getParcelableExtra("imageUri");
                    checkIfPhotoExistAndAddOrInformUser(imageUri, imagePath);
                }
                break;
            }
            default:
        }
    }

    @Override
    public void onPhotoDeleted(Uri uri, Exception exception, boolean willRetry) {
        // A failed delete only shows an error and keeps the row.
        if (exception == null) {
            removeHolderForFile(uri);
        } else {
            CarsSnackBar.showSnackbarMessage(rootView, R.string.error_default);
        }
    }

    @Override
    public void onPhotoUploadStart(Uri uri) {
        FileViewHolder holderFromPath = getHolderFromPath(uri);
        holderFromPath.setPhotoStartUploading();
        // Done stays disabled from the first upload start until onPhotoUploaded finds nothing in
        // progress.
        doneButton.setEnabled(false);
    }

    @Override
    public void onPhotoWaitingInUploadQueue(Uri uri) {
        FileViewHolder holderFromPath = getHolderFromPath(uri);
        holderFromPath.setPhotoWaitInQueueForUpload();
    }

    @Override
    public void onPhotoUploaded(Uri uri, Exception exception, boolean willRetry) {
        setPhotoUploadedEnd(uri, exception, willRetry);

        if (!photoSendFragment.isInProgress()) {
            //enable Done only when no upload is in progress
            doneButton.setEnabled(true);
        }
    }

    @Override
    public void onPhotoUploadProgressChange(Uri uri, double progress) {
        FileViewHolder holder = getHolderFromPath(uri);
        holder.updateProgressTextOnPhotoTile(progress);
    }

    /**
     * A null list adds no extra, so the activity starts with an empty send fragment.
     */
    public static void startActivityForResult(Fragment fragment, ArrayList<UploadingFile> alreadyUploadedIds) {
        Intent intent = new Intent(fragment.getActivity(), AttachFilesActivity.class);
        if (alreadyUploadedIds != null) {
            intent.putParcelableArrayListExtra(FILES_INTENT_KEY, alreadyUploadedIds);
        }
        fragment.startActivityForResult(intent, ATTACH_FILES_REQUEST_CODE);
    }

    /**
     * True for 0 to 4 attachments, so a fifth can still be added. With five attached, both the
     * button and the menu item are hidden.
     */
    public boolean shouldShowAddButton() {
        return pathToHolderMap.size() <= 4;
    }

    private void showAddViewDependOnAttachmentsCount() {
        boolean shouldShowAddButton = shouldShowAddButton();
        ViewUtils.show(addLayout, shouldShowAddButton);
    }

    /**
     * Checks run in order: duplicate Uri, count, extension, size. A duplicate only shows a message
     * and refreshes the menu. For size, an unknown (null) size passes, and images always pass. For
     * example, a 3,000,000-byte pdf exceeds 2056392 and is rejected, while a jpg of the same size
     * is accepted.
     */
    private void checkIfPhotoExistAndAddOrInformUser(Uri uri, String nullableImagePath) {
        if (pathToHolderMap.containsKey(uri)) {
            CarsSnackBar.showSnackbarMessage(rootView, R.string.attachments_this_file_is_already_added);
        } else if (pathToHolderMap.size() > 4) {
            CarsSnackBar.showSnackbarMessage(rootView, R.string.attachments_max_attachments_count);
            return;
        } else {
            ContentResolver cr = getContentResolver();
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            String type = cr.getType(uri);
            String extensionName = mime.getExtensionFromMimeType(type);
            // A null or unlisted extension stops here. The user sees a message only for an
            // unlisted extension that is not null.
            if (!isFileExtensionValidToUpload(extensionName)) {
                return;
            }
            Long fileSizeInBytesForUri = Helpers.getFileSizeInBytesForUri(this, uri);

            if (fileSizeInBytesForUri == null || fileSizeInBytesForUri <= LIMIT_2MB_IN_BYTES || fileIsImage(extensionName)) {
                showAddViewDependOnAttachmentsCount();
                addPhotoToModelAndViews(uri, nullableImagePath);
            } else {
                CarsSnackBar.showSnackbarMessage(rootView, R.string.attachments_file_size_to_big);
                return;
            }
        }

        supportInvalidateOptionsMenu();
    }

    private boolean fileIsImage(String extensionName) {
        return IMAGE_EXTENSIONS.contains(extensionName);
    }

    private boolean isFileExtensionValidToUpload(String extensionName) {
        boolean valid = false;
        if (extensionName == null) {
            return false;
        }

        if (ALLOW_EXTENSION.contains(extensionName.toLowerCase())) {
            valid = true;
        } else {
            String notSupportedText = getString(R.string.attachments_extension_is_not_supported, extensionName.toUpperCase());
            CarsSnackBar.showSnackbarMessage(rootView, notSupportedText);
        }

        return valid;
    }

    /**
     * The row is created before fileOrderId is read, so the id is the new row's index. For
     * example, with two rows already present, the new file gets id 2. The row is marked as queued
     * before the fragment is told to upload.
     */
    private void addPhotoToModelAndViews(Uri uri, String imagePath) {
        FileViewHolder fileViewHolder = createAndAddFileViewHolder();

        showAddViewDependOnAttachmentsCount();
        String photoFileName = Helpers.getDisplayNameForUri(AttachFilesActivity.this, uri);
        fileViewHolder.loadPhotoImage(uri, photoFileName);
        int fileOrderId = photoHolders.size() - 1;
        pathToHolderMap.put(uri, fileViewHolder);
        fileViewHolder.setPhotoWaitInQueueForUpload();
        photoSendFragment.queueUploaderTask(uri, imagePath, photoFileName, fileOrderId, false);
    }

    @NonNull
    private FileViewHolder createAndAddFileViewHolder() {
        // Appends the row's view after all existing children and records the holder in
        // photoHolders.
        FileViewHolder fileViewHolder = new FileViewHolder(AttachFilesActivity.this, attachmentsRowContainer);
        attachmentsRowContainer.addView(fileViewHolder.container, attachmentsRowContainer.getChildCount());
        photoHolders.add(fileViewHolder);
        return fileViewHolder;
    }

    /**
     * Used on a fresh start with the caller's files. The fragment has no view and is only added by
     * tag.
     */
    private void createAndAddPhotoSendLogicFragment(FragmentManager fragmentManager, ArrayList<UploadingFile> uploadingFilesToRestoreAfterRotation) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        photoSendFragment = FileSendFragment.newInstance(uploadingFilesToRestoreAfterRotation);
        fragmentTransaction.add(photoSendFragment, SEND_FRAGMENT_TAG);
        fragmentTransaction.commit();
    }

    private void createAndAddPhotoSendLogicFragment(FragmentManager fragmentManager) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        photoSendFragment = FileSendFragment.newInstance();
        fragmentTransaction.add(photoSendFragment, SEND_FRAGMENT_TAG);
        fragmentTransaction.commit();
    }

    /**
     * Removes every child except the last, walking backwards so the remaining indices stay valid.
     * For example, with 4 children it removes indices 2, 1 and 0. With fewer than two children
     * nothing is removed.
     */
    private void createPhotoViewsFromModelFragment(List<UploadingFile> uploadingFiles) {
        LinkedHashMap<Uri, FileViewHolder> uriToHolderPhotoMap = new LinkedHashMap<>();
        int itemsCountMinusAddButton = attachmentsRowContainer.getChildCount() - 2;
        for (int i = itemsCountMinusAddButton; i >= 0; --i) {
            attachmentsRowContainer.removeViewAt(i);
        }
        photoHolders.clear();
        for (UploadingFile uploadingFile : uploadingFiles) {
            FileViewHolder fileViewHolder = createAndAddFileViewHolder();
            fileViewHolder.loadPhotoImage(uploadingFile.getLocalUri(), uploadingFile.getFileName());
            uriToHolderPhotoMap.put(uploadingFile.getLocalUri(), fileViewHolder);
        }
        // The map is replaced before the state pass, because setPhotoUploadedEnd looks up holders
        // in it.
        pathToHolderMap = uriToHolderPhotoMap;
        setAllPhotoHoldersUiBasedOnPhotoStates(uploadingFiles);
    }

    private FileViewHolder getHolderFromPath(Uri path) {
        return pathToHolderMap.get(path);
    }

    /**
     * Drops the row from the map, the list and the layout, so the count checks see the removal
     * right away.
     */
    private void removeHolderForFile(FileViewHolder fileViewHolder) {
        pathToHolderMap.remove(fileViewHolder.fileUri);
        photoHolders.remove(fileViewHolder);
        attachmentsRowContainer.removeView(fileViewHolder.container);
    }

    private void setAllPhotoHoldersUiBasedOnPhotoStates(List<UploadingFile> uploadingFiles) {
        // Pairs rows and files by index, which holds just after createPhotoViewsFromModelFragment
        // builds photoHolders from the same list.
        for (int i = 0; i < uploadingFiles.size(); i++) {
            FileViewHolder photoHolder = photoHolders.get(i);
            UploadingFile uploadingFile = uploadingFiles.get(i);
            setPhotoHolderUiBaseOnPhotoState(photoHolder, uploadingFile);
        }
    }

    private void setPhotoHolderUiBaseOnPhotoState(FileViewHolder photoHolder, UploadingFile uploadingFile) {
        UploadingFile.UploadingFileErrorType error = uploadingFile.getError();
        // A sent file with an error is drawn as uploaded. FileToBig gets the error state without
        // retry, and GeneralError gets retry. Other error types leave the row as created, and no
        // error shows it as queued.
        if (uploadingFile.isSent() && error != null) {
            setPhotoUploadedEnd(uploadingFile.getLocalUri(), null, false);
        } else if (error != null) {
            switch (error) {
                case FileToBig:
                    setPhotoUploadedWithErrorToPhotoHolder(photoHolder, true);
                    break;
                case GeneralError:
                    setPhotoUploadedWithErrorToPhotoHolder(photoHolder, false);
                    break;
                default:
                    break;
            }
        } else {
            photoHolder.setPhotoWaitInQueueForUpload();
        }
    }

    private void setPhotoUploadedEnd(Uri uri, Exception exception, boolean willRetry) {
        // No exception with willRetry only shows a message, and the row keeps its state. Without a
        // retry, the row turns successful and its delete targets the uploaded file. Exceptions
        // other than the two handled types change nothing here.
        FileViewHolder holder = pathToHolderMap.get(uri);
        if (exception == null) {
            if (willRetry) {
                CarsSnackBar.showSnackbarMessage(rootView, R.string.photos_server_photo_handling_error);
            } else {
                holder.setPhotoUploadedSuccessfully();
                holder.deleteBtn.setOnClickListener(view -> deleteUploadedPhoto(uri, view));
            }
        } else if (exception instanceof FileSizeOverLimitException) {
            CarsSnackBar.showSnackbarMessage(rootView, R.string.attachments_file_size_to_big);
            setPhotoUploadedWithErrorToPhotoHolder(holder, true);
        } else if (exception instanceof FileNotFoundException) {
            CarsSnackBar.showSnackbarMessage(rootView, R.string.nothing_found);
            setPhotoUploadedWithErrorToPhotoHolder(holder, false);
        }
    }

    private void setPhotoUploadedWithErrorToPhotoHolder(FileViewHolder photoHolder, boolean fileIsTooBig) {
        // Only general errors get a retry listener. Both cases route delete to deleteFailedPhoto.
        if (fileIsTooBig) {
            photoHolder.setPhotoUploadedWithErrorDueToFileSizeOverLimitException();
        } else {
            photoHolder.setPhotoUploadedWithError();
            photoHolder.retryBtn.setOnClickListener(view -> retryUpload(photoHolder, view));
        }
        photoHolder.deleteBtn.setOnClickListener(view -> deleteFailedPhoto(photoHolder, view));
    }

    private void showDialog() {
        new SimpleDialogFragment.Builder()
                .setMessage(R.string.please_wait)
                .setNegativeButtonText(R.string.attachemnts_back)
                .setPositiveButtonText(R.string.attachemnts_accept)
                .setTitle(R.string.attachemnts_attaching)
                .setMessage(R.string.attachemnts_some_attachments_are_not_uploaded_because_of_error)
                .setCancelableOnTouchOutside(false)
                .build()
                .show(getSupportFragmentManager(), "tag_dialog_some_not_loaded");
    }

    /**
     * Left empty, so dismissing the dialog keeps the screen open with its files.
     */
    @Override
    public void onDialogDismiss(boolean dismissedToPick) {

    }

    @Override
    public void onPositiveButtonClicked(int dialogCode) {
        ArrayList<UploadingFile> files = photoSendFragment.getFiles();
        ArrayList<UploadingFile> uploadedFiles = filterAndGetOnlyUploadedFiles(files);
        setResultAndReturn(uploadedFiles);
    }

    /**
     * Returns while an upload is in progress, so back, home and Done do nothing then. The uploaded
     * list is a subset of files, so the sizes match only when all files were sent. For example,
     * with 3 files and 2 sent, the dialog is shown.
     */
    private void tryToCloseAndReturnResults() {
        if (photoSendFragment.isInProgress()) {
            return;
        }
        ArrayList<UploadingFile> files = photoSendFragment.getFiles();
        ArrayList<UploadingFile> uploadedFiles = filterAndGetOnlyUploadedFiles(files);
        if (files.size() <= uploadedFiles.size()) {
            setResultAndReturn(uploadedFiles);
        } else {
            showDialog();
        }
    }

    private void setResultAndReturn(ArrayList<UploadingFile> uploadedFiles) {
        Intent resultIntent = new Intent();
        resultIntent.putParcelableArrayListExtra(FILES_RESULT_KEY, uploadedFiles);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @NonNull
    private ArrayList<UploadingFile> filterAndGetOnlyUploadedFiles(ArrayList<UploadingFile> files) {
        ArrayList<UploadingFile> uploadedFiles = new ArrayList<>();
        for (UploadingFile file : files) {
            if (file.isSent()) {
                uploadedFiles.add(file);
            }
        }
        return uploadedFiles;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens the picker deferred by a permission grant.
        if (openDialog) {
            openIntentForFileAttach();
        }
    }
}
