package com.belvibex.verticals.base.utils.images;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.belvibex.infrastructure.image.ImageRotation;

import java.lang.ref.WeakReference;

/**
 * Loads a photo file scaled down to fit the given box, turned by the photo's rotation, and shows
 * it in the image view (if the view is still there and the task was not cancelled).
 */
public class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {

    private final WeakReference<ImageView> imageViewReference;
    private final String path;
    private final int width;
    private final int height;
    private final ImageRotation rotation;

    public ImageLoadTask(ImageView imageView, String path, int width, int height, ImageRotation rotation) {
        this.imageViewReference = new WeakReference<>(imageView);
        this.path = path;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null || rotation == null || rotation.getDegrees() % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation.getDegrees());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The largest power of two that still leaves the image at least as big as the box.
     */
    private int sampleSize(int imageWidth, int imageHeight) {
        int sampleSize = 1;
        if (width <= 0 || height <= 0) {
            return sampleSize;
        }
        while (imageWidth / (sampleSize * 2) >= width && imageHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        ImageView imageView = imageViewReference.get();
        if (!isCancelled() && imageView != null && bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
