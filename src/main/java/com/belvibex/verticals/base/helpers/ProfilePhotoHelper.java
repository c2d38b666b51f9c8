/*
 * Downloads the profile photo with Picasso, stores it as a JPEG in the app's files directory and
 * publishes it on the Rx bus; the stored copy can later be read back and republished. The download
 * callback and getProfilePhotoFromFile both hold LOCK, so reading and saving never overlap. The
 * class is a lazily created singleton, so every caller shares profilePhotoTarget.
 */
package com.belvibex.verticals.base.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.belvibex.verticals.base.rx.RxBus;
import com.belvibex.verticals.base.rx.events.ProfilePhotoAvailableEvent;
import com.belvibex.verticals.base.utils.util.Log;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@Instrumented
public class ProfilePhotoHelper {
    private static final String TAG = ProfilePhotoHelper.class.getSimpleName();
    /**
     * Guards the single photo file between saving after a download and reading it back.
     */
    private static final Object LOCK = new Object();
    private static ProfilePhotoHelper singletonInstance;
    /**
     * Strong reference to the pending target, because Picasso holds targets only weakly and the
     * callback could otherwise be lost. Each new download replaces it.
     */
    private Target profilePhotoTarget;

    private ProfilePhotoHelper() {
    }

    public static ProfilePhotoHelper getInstance() {
        if (singletonInstance == null) {
            synchronized (ProfilePhotoHelper.class) {
                if (singletonInstance == null) {
                    singletonInstance = new ProfilePhotoHelper();
                }
            }
        }
        return singletonInstance;
    }

    private File getProfilePhotoFile(Context context) {
        return new File(context.getFilesDir().getAbsolutePath() + "/ProfilePhoto");
    }

    private boolean isValidPhotoUrl(String profilePhotoUrl) {
        return !TextUtils.isEmpty(profilePhotoUrl);
    }

    private void postProfilePhotoToRxBux(RxBus rxBus, Bitmap photo) {
        ProfilePhotoAvailableEvent profilePhotoAvailableEvent = new ProfilePhotoAvailableEvent(photo);
        rxBus.post(profilePhotoAvailableEvent);
    }

    /**
     * Deletes the old file first, then writes the bitmap as a JPEG at quality 100. Returns
     * compress's result, or false if opening or writing throws; the stream is flushed and closed
     * either way.
     */
    private boolean saveProfilePhotoToFile(Context context, Bitmap originalBitmap) {
        deleteProfilePhotoFromFile(context);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(getProfilePhotoFile(context));
            return originalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (Exception exception) {
            Log.e(TAG, "saveProfilePhotoToFile() - Exception. Unable to save profile photo to file.", exception);
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public boolean deleteProfilePhotoFromFile(Context context) {
        return getProfilePhotoFile(context).delete();
    }

    public void downloadProfilePhotoAndNotifyIfAvailable(Context context, String profilePhotoUrl, RxBus rxBus) {
        // Empty or null URLs are ignored, with no callback and no event.
        if (isValidPhotoUrl(profilePhotoUrl)) {
            Target target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    Log.e(TAG, "onBitmapLoaded() - Bitmap successfully loaded");
                    // Clears the field only if no newer download has replaced this target.
                    if (profilePhotoTarget == this) {
                        profilePhotoTarget = null;
                    }

                    synchronized (LOCK) {
                        // The event is posted only after the file is saved, so listeners and the
                        // stored copy agree.
                        if (saveProfilePhotoToFile(context, bitmap)) {
                            postProfilePhotoToRxBux(rxBus, bitmap);
                        }
                    }
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    Log.e(TAG, "onBitmapFailed() - Unable to get profile photo");
                    if (profilePhotoTarget == this) {
                        profilePhotoTarget = null;
                    }
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            };

            // load photo from URL
            profilePhotoTarget = target;
            Picasso.get().load(profilePhotoUrl).into(target);
        }
    }

    /**
     * Gets profile photo stored in file and posts it to the Rx bus.
     *
     * @param context Context used to locate the stored file.
     * @param rxBus   Application's Rx Bus.
     */
    public void getProfilePhotoFromFile(Context context, RxBus rxBus) {
        // Shares LOCK with the save in onBitmapLoaded, so a half-written file is never decoded.
        synchronized (LOCK) {
            FileInputStream fileInputStream = null;

            try {
                fileInputStream = new FileInputStream(getProfilePhotoFile(context));
                Bitmap bitmap = BitmapFactoryInstrumentation.decodeStream(fileInputStream);
                fileInputStream.close();
                postProfilePhotoToRxBux(rxBus, bitmap);
            } catch (FileNotFoundException exception) {
                Log.d(TAG, "getProfilePhotoFromFile() - FileNotFoundException. There is no profile picture stored in file.");
            } catch (Exception exception) {
                Log.e(TAG, "getProfilePhotoFromFile() - Exception. Unable to retrieve profile photo", exception);
            } finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }
}
