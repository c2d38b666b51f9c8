/*
 * Looks up a MediaStore image row id by its file path.
 */
package com.belvibex.verticals.base.utils.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

public class MediaStoreHelper {

    private MediaStoreHelper() {
    }

    /**
     * Matches the DATA column against path with SQL LIKE and reads the id from the first row only.
     * It returns 0 when the cursor is null or empty, so callers must treat 0 as not found.
     */
    public static long getImageIdFromFilePath(String path, ContentResolver contentResolver) {
        Cursor cursor = contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.ImageColumns._ID},
                MediaStore.Images.ImageColumns.DATA + " LIKE ?",
                new String[]{path},
                null);
        long id = 0;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                id = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            }
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return id;
    }
}
