/*
 * Downloads one attachment per queued intent into the public Downloads folder and reports the
 * result to the user. onHandleIntent resets the per-download fields, shows an ongoing
 * notification, fetches a byte stream from the network facade, then copies it under a name that
 * does not clash with existing files. A TaskResponse starts as Success, and each failing step
 * overwrites it with its error kind, which selects a toast. Only on Success is the notification
 * replaced by a tap-to-open one and the file registered with the system DownloadManager. The
 * instance fields carry state between these steps, so they hold meaning only within one
 * onHandleIntent call.
 */
package com.belvibex.verticals.base.services;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.app.NotificationCompat;

import com.belvibex.verticals.base.data.DownloadAttachment;
import com.belvibex.verticals.base.enums.DownloadFileEnum;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.tasks.TaskResponse;
import com.belvibex.verticals.base.utils.util.Log;
import com.belvibex.verticals.base.utils.util.ToastUtil;
import com.belvibex.verticals.cars.crashlytics.reports.CrashlyticsCrashReports;

import dagger.android.DaggerIntentService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import org.apache.commons.io.FilenameUtils;

import utils.R;

public class DownloadAttachmentService extends DaggerIntentService {

    private static final String DOWNLOAD_ATTACHMENT_KEY = "downloadAttachment";
    private static final String TAG = DownloadAttachmentService.class.getSimpleName();

    @Inject
    protected CarsNetworkFacade carsNetworkFacade;

    /**
     * Per-download state written by onHandleIntent and the helpers it calls. The service handles
     * queued intents one at a time on the same instance, so these fields are reused across
     * downloads and must be reset at the start of each.
     */
    private DownloadAttachment downloadAttachment;
    private NotificationManager notificationManager;

    private File downloadedFile;

    private String fileNameToSave;

    private String fileExtension;

    /**
     * Number of bytes written so far, accumulated by writeFile and passed to DownloadManager as
     * the file length.
     */
    private int fileLength;

    public DownloadAttachmentService() {
        super("DownloadAttachmentService");
    }

    /**
     * Queues a download. The attachment travels as a Parcelable extra and is read back in
     * onHandleIntent.
     */
    public static void startService(Context ctx, DownloadAttachment downloadAttachment) {
        Intent intent = new Intent(ctx, DownloadAttachmentService.class);
        intent.putExtra(DOWNLOAD_ATTACHMENT_KEY, downloadAttachment);
        ctx.startService(intent);
    }

    /**
     * Copies the input into downloadedFile in 1 KB chunks, adding each chunk's size to fileLength.
     * On success the output stream is returned still open, so the caller's finally block closes it
     * together with the input. On a read or write failure this method closes the output itself and
     * rethrows, leaving the input for the caller to close.
     */
    private OutputStream writeFile(InputStream bais) throws IOException {
        OutputStream os = new FileOutputStream(downloadedFile);
        byte[] buffer = new byte[1024];
        int len;
        try {
            while ((len = bais.read(buffer)) != -1) {
                fileLength += len;
                os.write(buffer, 0, len);
            }
        } catch (IOException e) {
            closeStreams(null, os);
            throw e;
        }

        return os;
    }

    /**
     * Closes whichever streams are non-null, input first. Any close failure is logged to crash
     * reporting and then swallowed.
     */
    private void closeStreams(InputStream bais, OutputStream os) {
        try {
            if (bais != null) {
                bais.close();
            }
            if (os != null) {
                os.close();
            }
        } catch (Exception e) {
            CrashlyticsCrashReports.INSTANCE.log(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fetched once per service instance and used by every notification helper.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        downloadAttachment = intent.getParcelableExtra(DOWNLOAD_ATTACHMENT_KEY);
        fileNameToSave = downloadAttachment.getFileName();
        fileExtension = FilenameUtils.getExtension(downloadAttachment.getFileName());
        // Reset because the fields keep their values from the previous intent.
        // buildStopNotification depends on downloadedFile being null when no file was created.
        downloadedFile = null;
        fileLength = 0;
        buildStartNotification();

        // The response starts as Success. A failed download returns a null stream, which skips
        // saving, so at most one error kind is ever recorded.
        TaskResponse<DownloadFileEnum> response = new TaskResponse<>();
        response.setData(DownloadFileEnum.Success);

        InputStream bais = downloadFile(response);
        // A null stream skips saving whether it came from a caught exception or was returned by
        // the facade. In the second case the response stays Success while downloadedFile stays
        // null.
        if (bais != null) {
            saveFile(response, bais);
        }

        // On failure the helpers have already cancelled the progress notification, so only the
        // toast is left to show.
        if (!response.getData().equals(DownloadFileEnum.Success)) {
            if (response.getData().equals(DownloadFileEnum.DownloadingFileError)) {
                ToastUtil.show(this, pl.otomoto.R.string.download_manager_download_error);
            } else if (response.getData().equals(DownloadFileEnum.SavingFileError)) {
                ToastUtil.show(this, pl.otomoto.R.string.download_manager_save_error);
            }
            return;
        }

        // Both calls read fileNameToSave after createFile may have changed it, so the notification
        // title and the DownloadManager entry show the name that was actually written.
        buildStopNotification();
        notifyDownloadManager();
    }

    private void saveFile(TaskResponse<DownloadFileEnum> response, InputStream bais) {
        OutputStream os = null;
        try {
            // The result of mkdirs is ignored. It is also false when the folder already exists,
            // and a real failure surfaces when the FileOutputStream is opened.
            File folderToSave = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            folderToSave.mkdirs();

            createFile(folderToSave);
            os = writeFile(bais);
        } catch (Exception e) {
            notificationManager.cancel(downloadAttachment.getNotificationId());
            e.printStackTrace();
            response.setError(e);
            response.setData(DownloadFileEnum.SavingFileError);
        } finally {
            closeStreams(bais, os);
        }
    }

    /**
     * Picks the first free name by appending a counter to the base name and re-adding the original
     * extension. For example, if report.pdf and report (1).pdf exist, it tries report (1).pdf and
     * settles on report (2).pdf. The chosen name is written back to fileNameToSave, but the file
     * itself is only created when writeFile opens it.
     */
    private void createFile(File folderToSave) {
        downloadedFile = new File(folderToSave, fileNameToSave);
        String fileWithExtension = FilenameUtils.getBaseName(fileNameToSave);

        int number = 1;
        while (downloadedFile.exists()) {
            fileNameToSave = fileWithExtension + " (" + number + ")." + fileExtension;
            downloadedFile = new File(folderToSave, fileNameToSave);
            number++;
        }
    }

    /**
     * Returns the facade's stream for the attachment URL. After a failure it returns null, and it
     * also cancels the progress notification and marks the response DownloadingFileError.
     */
    private InputStream downloadFile(TaskResponse<DownloadFileEnum> response) {
        InputStream bais = null;
        try {
            bais = carsNetworkFacade.getByteStream(downloadAttachment.getUrl());
        } catch (Exception e) {
            notificationManager.cancel(downloadAttachment.getNotificationId());
            Log.e(TAG, "downloadFile() - Exception.", e);
            e.printStackTrace();
            response.setError(e);
            response.setData(DownloadFileEnum.DownloadingFileError);
        }
        return bais;
    }

    /**
     * Registers the already written file in the system download list, using the name as both title
     * and description and letting the media scanner index it. showNotification is false because
     * this service posts its own completion notification. The path is rebuilt from the same public
     * Downloads folder that saveFile used, and the length is the byte count from writeFile.
     */
    private void notifyDownloadManager() {
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.addCompletedDownload(fileNameToSave, fileNameToSave,
                                             true, getMimeType(fileExtension),
                                             Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                                                     + "/" + fileNameToSave,
                                             fileLength, false);
    }

    private String getMimeType(String extension) {
        String mimeType = null;
        if (!TextUtils.isEmpty(extension)) {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            mimeType = mime.getMimeTypeFromExtension(extension);
        }
        if (mimeType == null) {
            mimeType = "*/*";
        }
        return mimeType;
    }

    private void buildStartNotification() {
        // Ongoing, indeterminate progress notification posted under the attachment's notification
        // id. Reusing that id lets later steps replace it with the completion notification or
        // cancel it on failure.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(pl.otomoto.R.drawable.download_progressbar)
                .setContentText(getResources().getString(pl.otomoto.R.string.download_manager_notification_in_progress))
                .setContentTitle(getResources().getString(R.string.app_name))
                .setProgress(0, 0, true)
                .setShowWhen(true)
                .setOngoing(true)
                .setAutoCancel(false);

        notificationManager.notify(downloadAttachment.getNotificationId(), builder.build());
    }

    private void buildStopNotification() {
        // downloadedFile is null when the facade returned no stream without throwing, so saving
        // never ran. In that case the progress notification is removed and a generic error toast
        // is shown instead.
        if (downloadedFile != null) {
            Intent notificationIntent = new Intent(Intent.ACTION_VIEW);
            notificationIntent.setDataAndType(Uri.fromFile(downloadedFile), getMimeType(fileExtension));
            PendingIntent pendingIntent;
            // FLAG_IMMUTABLE exists only from API 23, so older devices get FLAG_UPDATE_CURRENT
            // alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            // Tapping the notification opens the saved file through an ACTION_VIEW intent with the
            // detected MIME type, and auto-cancel dismisses the notification on that tap.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                    .setSmallIcon(pl.otomoto.R.drawable.stat_sys_download_anim0)
                    .setContentText(getResources().getString(pl.otomoto.R.string.download_manager_notification_done))
                    .setContentTitle(fileNameToSave)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setShowWhen(true);

            notificationManager.notify(downloadAttachment.getNotificationId(), builder.build());
        } else {
            notificationManager.cancel(downloadAttachment.getNotificationId());
            ToastUtil.show(this, pl.otomoto.R.string.error_default);
        }
    }
}
