/*
 * Uploads attached files one at a time and deletes already-uploaded ones, as a retained fragment
 * with no view. `files` and `fileMap`, keyed by local `Uri`, hold the same `UploadingFile`
 * objects, and `tasks` is a first-in-first-out queue of pending uploads. `inProgress` is set in a
 * task's `onPreExecute` and cleared in `onPostExecute`, and each finished upload starts the next
 * queued one, so only one runs at a time. Every state change is reported to the target fragment,
 * or else to the activity, when it implements `FileUploadStateListener`. The first key returned by
 * the server is stored and handed to every still-queued task.
 */
package com.belvibex.verticals.base.fragments.attachments;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evernote.android.state.State;
import com.belvibex.verticals.base.data.Attachment;
import com.belvibex.verticals.base.data.UploadingFile;
import com.belvibex.verticals.base.helpers.Helpers;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.result.LoadResult;
import com.belvibex.verticals.base.logic.exceptions.FileSizeOverLimitException;
import com.belvibex.verticals.base.utils.images.BitmapUtils;
import com.belvibex.verticals.base.utils.util.TaskExecutor;
import com.livefront.bridge.Bridge;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

public class FileSendFragment extends Fragment {

    /**
     * Broadcast action sent after a successful upload; the uploaded `UploadingFile` travels as an
     * extra under `INTENT_PHOTO_UPLOADED_KEY`.
     */
    public static final String INTENT_ACTION_PHOTO_UPLOADED = "photo_uploaded_broadcast";
    public static final String INTENT_PHOTO_UPLOADED_KEY = "photo_uploaded";
    public static final String KEY_RIAK_KEY = "key_riak_key";
    public static final String KEY_ADVERT_PHOTOS = "key_advert_photos";
    /**
     * Upload size cap: `doInBackground` rejects payloads of this many bytes or more, so a
     * 2,056,392-byte payload fails and a 2,056,391-byte one passes.
     */
    private static final long LIMIT_2MB_IN_BYTES = 2056392;
    @Inject
    protected CarsNetworkFacade carsNetworkFacade;
    /**
     * Lookup by local `Uri` over the same objects that `files` holds; it is not saved state, so
     * `preparePhotoMap` rebuilds it from `files`.
     */
    private HashMap<Uri, UploadingFile> fileMap = new HashMap<>();
    /**
     * Task last taken from the queue; `onDestroy` cancels it.
     */
    private FileUploaderTask fileUploaderTask;
    private Queue<FileUploaderTask> tasks = new LinkedList<>();
    /**
     * True from a task's `onPreExecute` until its `onPostExecute`; callers start the queue only
     * while it is false.
     */
    private boolean inProgress = false;

    /**
     * Server key that the uploads are sent under; null until it comes from the arguments or from
     * the first successful upload.
     */
    protected
    @State
    String riakKey;
    protected
    @State
    ArrayList<UploadingFile> files = new ArrayList<>();

    public static FileSendFragment newInstance() {
        return new FileSendFragment();
    }

    /**
     * Takes the key from the first photo; an empty list leaves `KEY_RIAK_KEY` out, so `riakKey`
     * stays null.
     */
    public static FileSendFragment newInstance(ArrayList<UploadingFile> advertPhotos) {
        FileSendFragment newFragment = new FileSendFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelableArrayList(FileSendFragment.KEY_ADVERT_PHOTOS, advertPhotos);
        if (advertPhotos.size() > 0) {
            arguments.putString(FileSendFragment.KEY_RIAK_KEY, advertPhotos.get(0).getRiakId());
        }

        newFragment.setArguments(arguments);
        return newFragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // Injection comes before `super.onCreate` so `carsNetworkFacade` is set before any upload
        // can start.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        // Saved state takes precedence over the arguments, and both paths rebuild `fileMap`; with
        // neither present, `files` stays an empty list.
        if (savedInstanceState != null) {
            Bridge.restoreInstanceState(this, savedInstanceState);

            preparePhotoMap();
        } else {
            if (getArguments() != null) {
                Bundle arguments = getArguments();
                files = arguments.getParcelableArrayList(KEY_ADVERT_PHOTOS);
                riakKey = arguments.getString(KEY_RIAK_KEY);

                preparePhotoMap();
            }
        }
    }

    /**
     * Clears the uploading flag on every file not yet sent, because `recreateTask` and
     * `recreateTasksQueue` skip files marked uploading, and then indexes each file by its local
     * `Uri`.
     */
    private void preparePhotoMap() {
        for (UploadingFile file : files) {
            if (!file.isSent()) {
                file.setIsUploading(false);
            }
            fileMap.put(file.getLocalUri(), file);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning null gives the fragment no view; it only holds upload state.
        return null;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public String getRiakKey() {
        return riakKey;
    }

    public ArrayList<UploadingFile> getFiles() {
        return files;
    }

    public void setPhotos(ArrayList<UploadingFile> files) {
        this.files = files;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Once the target has been cleared here, `getTargetFragmentPostAd` can only resolve the
        // listener through the activity.
        setTargetFragment(null, -1);
        super.onSaveInstanceState(outState);
        Bridge.saveInstanceState(this, outState);
    }

    /**
     * A new `Uri` is registered once; for a known `Uri` the existing entry is reused and `path`,
     * `fileName` and `position` are ignored. With `recreateTask` true the whole queue is rebuilt
     * from every pending file, otherwise only this `Uri` is appended. The queue is started only
     * when idle; a running upload picks up the next task from its `onPostExecute`.
     */
    public void queueUploaderTask(Uri fileUri, String path, String fileName, int position, boolean recreateTask) {
        if (!fileMap.containsKey(fileUri)) {
            UploadingFile uploadingFile = new UploadingFile(fileUri);
            uploadingFile.setPosition(position);
            uploadingFile.setLocalPath(path);
            uploadingFile.setFileName(fileName);
            files.add(uploadingFile);
            fileMap.put(fileUri, uploadingFile);
        }
        if (recreateTask) {
            recreateTasksQueue();
        } else {
            recreateTask(fileUri);
        }
        if (!inProgress) {
            getAndExecuteNextTaskFromQueue();
        }
    }

    /**
     * The task captures the current `riakKey`; `updatePhotoData` overwrites it in all queued tasks
     * when the first key arrives.
     */
    private void addUploadTaskToQueue(Uri fileUri, String path, String fileName) {
        FileUploaderTask task = new FileUploaderTask(fileUri, path);
        task.setRiakKey(riakKey);
        task.setFileName(fileName);
        tasks.add(task);
    }

    /**
     * Polls in queue order, skipping by recursion any task whose file has left `fileMap` since it
     * was queued (for example through `deleteFile`); an empty queue ends the chain without
     * touching `inProgress`.
     */
    private void getAndExecuteNextTaskFromQueue() {
        if (tasks.size() > 0) {
            fileUploaderTask = tasks.poll();
            if (fileMap.get(fileUploaderTask.getFileUri()) == null) {
                getAndExecuteNextTaskFromQueue();
            } else {
                // `doInBackground` ignores its parameters, so an empty array is passed.
                TaskExecutor.INSTANCE.execute(fileUploaderTask, new String[0]);
            }
        }
    }

    /**
     * This method and the four below forward one upload or delete event to the resolved listener,
     * and drop it silently when there is none.
     */
    public void updateProgress(Uri fileUri, double newValue) {
        FileUploadStateListener fileUploadStateListener = getTargetFragmentPostAd();
        if (fileUploadStateListener != null) {
            fileUploadStateListener.onPhotoUploadProgressChange(fileUri, newValue);
        }
    }

    public void preShowingProgress(Uri fileUri) {
        FileUploadStateListener fileUploadStateListener = getTargetFragmentPostAd();
        if (fileUploadStateListener != null) {
            fileUploadStateListener.onPhotoWaitingInUploadQueue(fileUri);
        }
    }

    public void startShowingProgress(Uri fileUri) {
        FileUploadStateListener fileUploadStateListener = getTargetFragmentPostAd();
        if (fileUploadStateListener != null) {
            fileUploadStateListener.onPhotoUploadStart(fileUri);
        }
    }

    public void endShowingProgress(Uri fileUri, Exception e, boolean showFileToBigMsg) {
        FileUploadStateListener fileUploadStateListener = getTargetFragmentPostAd();
        if (fileUploadStateListener != null) {
            fileUploadStateListener.onPhotoUploaded(fileUri, e, showFileToBigMsg);
        }
    }

    public void photoDeletedResult(Uri fileUri, Exception exception, boolean showFileToBigMsg) {
        FileUploadStateListener fileUploadStateListener = getTargetFragmentPostAd();
        if (fileUploadStateListener != null) {
            fileUploadStateListener.onPhotoDeleted(fileUri, exception, showFileToBigMsg);
        }
    }

    /**
     * A target fragment implementing the interface wins over the activity; the result is null when
     * neither implements it or the fragment is detached.
     */
    public FileUploadStateListener getTargetFragmentPostAd() {
        Fragment targetFragment = getTargetFragment();
        if (targetFragment != null && targetFragment instanceof FileUploadStateListener) {
            return (FileUploadStateListener) targetFragment;
        }
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof FileUploadStateListener) {
            return (FileUploadStateListener) activity;
        }
        return null;
    }

    /**
     * Rebuilds the queue in list order from every file that is neither sent nor uploading, telling
     * the listener that each one is waiting. The running upload's file is marked uploading, so it
     * is not queued twice.
     */
    public void recreateTasksQueue() {
        tasks.clear();
        for (int i = 0; i < files.size(); i++) {
            UploadingFile uploadingFile = files.get(i);
            if (!uploadingFile.isSent() && !uploadingFile.isUploading()) {
                addUploadTaskToQueue(uploadingFile.getLocalUri(), uploadingFile.getLocalPath(), uploadingFile.getFileName());
                uploadingFile.setIsSent(false);
                preShowingProgress(uploadingFile.getLocalUri());
            }
        }
    }

    /**
     * Queues the file again and starts the queue if nothing is running.
     */
    public void retryUploading(Uri fileUri) {
        recreateTask(fileUri);
        if (!inProgress) {
            getAndExecuteNextTaskFromQueue();
        }
    }

    /**
     * The `Uri` must be registered in `fileMap`; files already sent or currently uploading are
     * left alone.
     */
    public void recreateTask(Uri fileUri) {
        UploadingFile uploadingFile = fileMap.get(fileUri);
        if (!uploadingFile.isSent() && !uploadingFile.isUploading()) {
            addUploadTaskToQueue(uploadingFile.getLocalUri(), uploadingFile.getLocalPath(), uploadingFile.getFileName());
            uploadingFile.setIsSent(false);
            preShowingProgress(uploadingFile.getLocalUri());
        }
    }

    /**
     * Three outcomes: a sent, idle file is deleted on the server asynchronously, with the result
     * reported later through `photoDeletedResult`. A file not yet sent, or mid-upload, is dropped
     * locally at once, and any queued task for it is then skipped. An unknown `Uri` yields
     * `Error`.
     */
    public DeletedMode deleteFile(Uri fileUri) {
        UploadingFile uploadingFile = fileMap.get(fileUri);
        if (uploadingFile != null) {
            if (uploadingFile.isSent() && !uploadingFile.isUploading()) {
                TaskExecutor.INSTANCE.execute(new FileRemoverTask(uploadingFile.getRiakId(), uploadingFile.getServerSlot(), uploadingFile.getLocalUri()), new String[0]);
                return DeletedMode.Async;
            } else {
                removeFileFromLocalData(uploadingFile);
                return DeletedMode.AlreadyRemoved;
            }
        }
        return DeletedMode.Error;
    }

    /**
     * `fileMap` and `files` must change together, because each is used to look up the other's
     * entries.
     */
    private void removeFileFromLocalData(UploadingFile uploadingFile) {
        fileMap.remove(uploadingFile.getLocalUri());
        files.remove(uploadingFile);
    }

    public enum DeletedMode {
        Async, AlreadyRemoved, Error
    }

    /**
     * Records the server key and slot that `deleteFile` later needs for removal. The first key
     * learned is kept as `riakKey` and pushed into every queued task, so later uploads go under
     * the same key.
     */
    private void updatePhotoData(Uri fileUri, Attachment attachment, Exception e) {
        UploadingFile uploadingFile = fileMap.get(fileUri);
        uploadingFile.setRiakId(attachment.getRiakKey());
        uploadingFile.setServerSlot(attachment.getSlot());
        uploadingFile.setIsSent(true);
        uploadingFile.setError(getUploadingFileErrorType(e));
        uploadingFile.setIsUploading(false);
        if (riakKey == null) {
            riakKey = attachment.getRiakKey();
            for (FileUploaderTask task : tasks) {
                task.setRiakKey(attachment.getRiakKey());
            }
        }
        sendBroadcastPhotoUploaded(uploadingFile);
    }

    /**
     * The broadcast is skipped when the fragment is detached.
     */
    private void sendBroadcastPhotoUploaded(UploadingFile uploadingFile) {
        Intent intent = new Intent(INTENT_ACTION_PHOTO_UPLOADED);
        intent.putExtra(INTENT_PHOTO_UPLOADED_KEY, uploadingFile);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.sendBroadcast(intent);
        }
    }

    @Override
    public void onDestroy() {
        // Only the task currently running is cancelled; queued tasks were never started.
        Bridge.clear(this);
        if (fileUploaderTask != null) {
            fileUploaderTask.cancel(true);
        }
        super.onDestroy();
    }


    /**
     * One upload; its key and file name are set before it runs.
     */
    class FileUploaderTask extends AsyncTask<String, Double, LoadResult<Attachment>> {

        private Uri fileUri;
        private String riakKey;
        private String photoPath;
        private String fileName;

        FileUploaderTask(Uri fileUri, String photoPath) {
            this(fileUri);
            this.photoPath = photoPath;
        }

        FileUploaderTask(Uri fileUri) {
            this.fileUri = fileUri;
        }

        public void setRiakKey(String riakKey) {
            this.riakKey = riakKey;
        }

        void setFileName(String fileName) {
            this.fileName = fileName;
        }

        Uri getFileUri() {
            return fileUri;
        }

        /**
         * Runs on the main thread before the upload; the file must still be in `fileMap`.
         */
        @Override
        protected void onPreExecute() {
            inProgress = true;
            startShowingProgress(fileUri);
            fileMap.get(fileUri).setIsUploading(true);
        }

        /**
         * Two sources: with a local path, the image is decoded through `BitmapUtils` with
         * 1000×1000 arguments and re-encoded as JPEG at quality 75; without one, the content
         * `Uri`'s raw bytes are read. Any exception becomes the result's error instead of
         * propagating.
         */
        @Override
        protected LoadResult<Attachment> doInBackground(String... params) {
            LoadResult<Attachment> loadResult = new LoadResult<>();
            try {
                ContentResolver contentResolver = getActivity().getContentResolver();
                byte[] bytes = null;
                if (photoPath != null) {
                    Bitmap bitmap = BitmapUtils.decodeScaledBitmap(photoPath, 1000, 1000);
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);
                    bytes = bos.toByteArray();
                    bitmap.recycle();
                } else {
                    InputStream inputStream = contentResolver.openInputStream(fileUri);
                    if (inputStream != null) {
                        try {
                            bytes = org.apache.commons.io.IOUtils.toByteArray(inputStream);
                        } finally {
                            inputStream.close();
                        }
                    }

                }
                // Bytes that could not be read at all are reported the same way as an oversize
                // file.
                if (bytes == null || bytes.length >= LIMIT_2MB_IN_BYTES) {
                    throw new FileSizeOverLimitException();
                }
                // The MIME-derived extension is used only when no file name was given, in which
                // case a random 10-character name is built.
                String mime = contentResolver.getType(fileUri);
                String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
                // An empty key is sent while no key is known yet.
                String key = "";
                if (riakKey != null) {
                    key = riakKey;
                }
                if (fileName == null) {
                    fileName = Helpers.randomString(10) + "." + extension;
                }
                Attachment attachment = carsNetworkFacade.uploadAttachment(key, fileName, fileUri, bytes);

                loadResult.setData(attachment);
            } catch (Exception e) {
                loadResult.setError(e);
            }
            return loadResult;
        }

        @Override
        protected void onProgressUpdate(Double... values) {
            super.onProgressUpdate(values);
            // Only the first reported value is forwarded.
            updateProgress(fileUri, values[0]);
        }

        /**
         * With no exception, the server's success flag decides: if the upload succeeded and the
         * file is still registered, its data is updated; otherwise the file is dropped and the
         * listener is told to show the too-big message. Then the next task starts. On an
         * exception, the current file and every still-registered queued file get that exception's
         * error type, and the queue is emptied. For example, if A fails with
         * `FileSizeOverLimitException` while B and C wait, all three become `FileToBig` and
         * nothing runs until a retry.
         */
        @Override
        protected void onPostExecute(LoadResult<Attachment> result) {
            super.onPostExecute(result);
            if (result.getError() == null) {
                boolean isSuccess = result.getData().isSucceeded();
                UploadingFile uploadedFile = fileMap.get(fileUri);
                if (uploadedFile != null) {
                    uploadedFile.setIsUploading(false);
                }
                if (isSuccess && uploadedFile != null) {
                    Attachment attachment = result.getData();
                    updatePhotoData(fileUri, attachment, result.getError());
                } else {
                    UploadingFile uploadingFile = fileMap.remove(fileUri);
                    if (uploadingFile != null) {
                        files.remove(uploadingFile);
                    }
                }
                // Cleared before the next task starts; that task's `onPreExecute` sets it again.
                inProgress = false;
                endShowingProgress(fileUri, result.getError(), !isSuccess);
                getAndExecuteNextTaskFromQueue();
            } else {
                inProgress = false;
                endShowingProgress(fileUri, result.getError(), false);
                UploadingFile uploadingFile = fileMap.get(fileUri);
                if (uploadingFile != null) {
                    uploadingFile.setError(getUploadingFileErrorType(result.getError()));

                    uploadingFile.setIsUploading(false);
                }
                for (FileUploaderTask fileUploaderTask : tasks) {
                    Uri fileUri = fileUploaderTask.getFileUri();
                    UploadingFile queuedFile = fileMap.get(fileUri);
                    // queued files may have been removed in the meantime
                    if (queuedFile == null) {
                        continue;
                    }
                    queuedFile.setIsUploading(false);
                    queuedFile.setError(getUploadingFileErrorType(result.getError()));
                    endShowingProgress(fileUri, result.getError(), false);
                }
                tasks.clear();
            }

        }
    }

    /**
     * Deletes one uploaded attachment by key and slot. On success the local entry is removed, and
     * the listener is told of the result either way, as long as the file is still registered.
     */
    class FileRemoverTask extends AsyncTask<String, Double, LoadResult<Attachment>> {

        private String riakKey;
        private Uri localUri;
        private int slot;

        FileRemoverTask(String riakKey, int slot, Uri localUri) {
            this.riakKey = riakKey;
            this.localUri = localUri;
            this.slot = slot;
        }

        @Override
        protected LoadResult<Attachment> doInBackground(String... params) {
            LoadResult<Attachment> loadResult = new LoadResult<>();
            try {
                Attachment attachment = carsNetworkFacade.deleteAttachment(riakKey, slot);
                loadResult.setData(attachment);
            } catch (Exception e) {
                loadResult.setError(e);
            }
            return loadResult;
        }

        @Override
        protected void onPostExecute(LoadResult<Attachment> result) {
            super.onPostExecute(result);
            UploadingFile uploadingFile = fileMap.get(localUri);
            if (uploadingFile != null) {
                if (result.getError() == null) {
                    removeFileFromLocalData(uploadingFile);
                }
                photoDeletedResult(uploadingFile.getLocalUri(), result.getError(), false);
            }

        }
    }

    /**
     * `FileSizeOverLimitException` maps to `FileToBig`; anything else, null included, maps to
     * `GeneralError`.
     */
    private UploadingFile.UploadingFileErrorType getUploadingFileErrorType(Exception e) {
        UploadingFile.UploadingFileErrorType errorType;
        if (e instanceof FileSizeOverLimitException) {
            errorType = UploadingFile.UploadingFileErrorType.FileToBig;
        } else {
            errorType = UploadingFile.UploadingFileErrorType.GeneralError;
        }
        return errorType;
    }
}
