/*
 * Collects one-line static wrappers around platform calls. They cover job constraints, bitmap
 * decode options, notification channels, in-memory dex loading and receiver registration, so
 * callers reach each call through a single named method. Each method stands alone, keeps no state,
 * and relies on no other method here. The only link between methods is the channel id string,
 * which createOfflineNotificationChannel and getOfflineNotificationChannel share.
 */
package androidx.test.internal.runner;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;

public abstract class AndroidApiCompat {
    public static void setStorageNotLowRequired(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }

    /**
     * Decoding fills the out fields of BitmapFactory.Options. Setting outColorSpace to null here,
     * and outConfig in clearOutConfig, removes the value left by an earlier decode on the same
     * options object.
     */
    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    /**
     * The id must equal the one looked up in getOfflineNotificationChannel. Building the object
     * does not register it: until the caller passes it to
     * NotificationManager.createNotificationChannel, that lookup returns null.
     */
    public static NotificationChannel createOfflineNotificationChannel() {
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel getOfflineNotificationChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }

    /**
     * Classes are loaded from the dex bytes in the buffer, and lookups are delegated to the given
     * parent loader first.
     */
    public static InMemoryDexClassLoader createInMemoryDexClassLoader(ByteBuffer byteBuffer, ClassLoader classLoader) {
        return new InMemoryDexClassLoader(byteBuffer, classLoader);
    }

    public static void doNothing() {
    }

    public static void disableBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    public static void setBatteryNotLowRequired(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }

    public static void registerNonExportedReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // RECEIVER_NOT_EXPORTED keeps broadcasts sent by other apps from reaching this receiver.
        context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        // Clearing the field undoes an earlier setPreferredColorSpace call on the same options
        // object.
        options.inPreferredColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static NotificationChannel getGmsAvailabilityChannel(NotificationManager notificationManager) {
        // Looks the channel up by a fixed id and returns null when no channel with that id has
        // been created.
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }
}
