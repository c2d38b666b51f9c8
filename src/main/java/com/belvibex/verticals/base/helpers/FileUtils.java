package com.belvibex.verticals.base.helpers;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * A not yet existing JPEG file, named by the current time, in the shared Pictures directory
     * (created when missing), where the media scanner indexes it into the gallery.
     */
    public static File getNewPhotoFileOnPicturesDirectory(Context context) {
        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        directory.mkdirs();
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return new File(directory, "IMG_" + timeStamp + ".jpg");
    }
}
