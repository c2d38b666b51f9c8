package com.belvibex.verticals.base.utils.images.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.belvibex.verticals.base.utils.images.BitmapUtils;

import java.lang.ref.WeakReference;

/**
 * Loads gallery thumbnails into grid tiles in the background, through an ImageCache. Work can be
 * paused while the grid flings and dropped while the screen is paused.
 */
public class GalleryImageFetcher {

    private static final int FADE_IN_MILLIS = 200;

    /**
     * One gallery image: its MediaStore id (the cache key) and its file path.
     */
    public static class ImageKey {
        public Long imageId;
        public String path;
    }

    private final int thumbnailSize;
    private final Object pauseLock = new Object();
    private ImageCache imageCache;
    private boolean fadeInEnabled = true;
    private volatile boolean exitTasksEarly = false;
    private boolean pauseWork = false;

    public GalleryImageFetcher(Context context) {
        // Three tiles fill the screen width.
        thumbnailSize = context.getResources().getDisplayMetrics().widthPixels / 3;
    }

    public void setup(FragmentManager fragmentManager, ImageCache.ImageCacheParams cacheParams) {
        imageCache = ImageCache.findOrCreate(fragmentManager, cacheParams);
    }

    public void setFadeInEnabled(boolean fadeInEnabled) {
        this.fadeInEnabled = fadeInEnabled;
    }

    /**
     * While set, loads still running deliver nothing and new ones stop before decoding.
     */
    public void setExitTasksEarly(boolean exitTasksEarly) {
        this.exitTasksEarly = exitTasksEarly;
        setPauseWork(false);
    }

    public void setPauseWork(boolean pauseWork) {
        synchronized (pauseLock) {
            this.pauseWork = pauseWork;
            if (!pauseWork) {
                pauseLock.notifyAll();
            }
        }
    }

    /**
     * Drops the cached thumbnails.
     */
    public void flushCache() {
        if (imageCache != null) {
            imageCache.clear();
        }
    }

    /**
     * Shows the cached thumbnail at once, or clears the view and loads it; a view rebound to
     * another key meanwhile does not get the old image.
     */
    public void loadImage(ImageKey key, ImageView imageView) {
        Bitmap cached = imageCache != null ? imageCache.get(key.imageId) : null;
        imageView.setTag(key);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        imageView.setImageDrawable(null);
        new LoadTask(key, imageView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private class LoadTask extends AsyncTask<Void, Void, Bitmap> {
        private final ImageKey key;
        private final WeakReference<ImageView> imageViewReference;

        LoadTask(ImageKey key, ImageView imageView) {
            this.key = key;
            this.imageViewReference = new WeakReference<>(imageView);
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            synchronized (pauseLock) {
                while (pauseWork && !isCancelled()) {
                    try {
                        pauseLock.wait();
                    } catch (InterruptedException e) {
                        return null;
                    }
                }
            }
            if (exitTasksEarly || isCancelled() || key.path == null) {
                return null;
            }
            Bitmap bitmap = BitmapUtils.decodeScaledBitmap(key.path, thumbnailSize, thumbnailSize);
            if (bitmap != null && imageCache != null) {
                imageCache.put(key.imageId, bitmap);
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            ImageView imageView = imageViewReference.get();
            if (bitmap == null || exitTasksEarly || imageView == null || imageView.getTag() != key) {
                return;
            }
            imageView.setImageBitmap(bitmap);
            if (fadeInEnabled) {
                imageView.setAlpha(0f);
                imageView.animate().alpha(1f).setDuration(FADE_IN_MILLIS);
            }
        }
    }
}
