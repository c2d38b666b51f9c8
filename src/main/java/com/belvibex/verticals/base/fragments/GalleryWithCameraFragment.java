/*
 * Extends the photo gallery with a camera tile. onLoadFinished puts a fake row whose path is the
 * CAMERA marker in front of the MediaStore rows. handleViewBinding draws that row as an action
 * icon, and tapping it starts the camera once the CAMERA permission is granted. takePhoto records
 * the target file and the gallery size in @State fields that Bridge keeps across recreation. After
 * a successful capture the file is sent to the media scanner, and processPhotoTaken compares
 * MediaStore counts to keep, delete or wait for the photo. onDataSetChange then selects the new
 * photo once it shows up as the first real row.
 */
package com.belvibex.verticals.base.fragments;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.evernote.android.state.State;
import com.belvibex.verticals.base.data.GalleryPhoto;
import com.belvibex.verticals.base.helpers.FileUtils;
import com.belvibex.verticals.base.utils.permissions.PermissionUtil;
import com.belvibex.verticals.base.utils.util.Log;
import com.livefront.bridge.Bridge;

import java.io.File;
import java.util.ArrayList;

import pl.otomoto.R;

public class GalleryWithCameraFragment extends GalleryFragment implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Request code for the capture chooser; onActivityResult uses it to recognise a cancelled
     * capture.
     */
    public static final int TAKING_PHOTO = 9999;
    /**
     * Path value of the synthetic first row; any item with this path is treated as the camera
     * tile, not a photo.
     */
    private static final String CAMERA = "CAMERA";
    /**
     * Request code for the camera permission dialog, matched in onRequestPermissionsResult.
     */
    private int MY_PERMISSIONS_REQUEST_CAMERA = 0;
    @State
    protected boolean isExpectingNewPhoto = false;
    @State
    protected String lastRequestFileToSavePath;
    @State
    protected int numberOfPhotosBeforeCapture;
    private String TAG = GalleryWithCameraFragment.class.getSimpleName();
    /**
     * Main-looper handler for the delayed reload; onDestroy drops its pending callbacks.
     */
    private final Handler reloadHandler = new Handler(Looper.getMainLooper());

    /**
     * Packs the preselected photos and the selection limit into the arguments under
     * "currentPhotos" and "maxSize".
     */
    public static GalleryWithCameraFragment newInstance(ArrayList<GalleryPhoto> galleryPhotos, int maxSize) {
        GalleryWithCameraFragment fragment = new GalleryWithCameraFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("currentPhotos", galleryPhotos);
        bundle.putInt("maxSize", maxSize);
        fragment.setArguments(bundle);
        return fragment;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean hasRuntimePermissions() {
        return PermissionUtil.checkMediaPermissions(this.getContext());
    }

    /**
     * Returns true only if CAMERA is already granted. Otherwise it starts the permission request
     * and returns false, and the photo is then taken from onRequestPermissionsResult.
     */
    private boolean canTakePhoto() {
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
            return false;
        } else {
            return true;
        }
    }

    private void takePhoto() {
        isExpectingNewPhoto = true;
        File file = FileUtils.getNewPhotoFileOnPicturesDirectory(getContext());

        lastRequestFileToSavePath = file.getAbsolutePath();
        // Example: 11 adapter rows (the camera tile plus 10 photos) gives 10.
        numberOfPhotosBeforeCapture = mAdapter.getCount() - 1; // -1 for the camera position

        // The camera app writes into this content Uri. The authority is the package name plus
        // ".provider", which must match the FileProvider declared for the app.
        Uri imageUri = FileProvider.getUriForFile(getContext(), getContext().getApplicationContext().getPackageName() + ".provider", file);

        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(Intent.createChooser(captureIntent, getActivity().getString(R.string.photos_capture_new)), TAKING_PHOTO);
    }

    private void postponePhotoReload() {
        // Only reloads the gallery after one second; it does not run processPhotoTaken again.
        reloadHandler.postDelayed(this::restartLoader, 1000);
    }

    private void restartLoader() {
        // Loader id 0 with this fragment as callbacks; the fresh cursor arrives in onLoadFinished.
        LoaderManager.getInstance(this).restartLoader(0, null, this);
    }

    private void removeLastRequestPhoto(File photoFile) {
        boolean cameraPhotoDeleted = photoFile.delete();
        Log.d(TAG, "removeLastRequestPhoto: requestFile: " + cameraPhotoDeleted);

        final ContentResolver resolver = requireActivity().getContentResolver();
        // Also removes any MediaStore row whose DATA column equals the file path. Clearing both
        // fields afterwards stops onDataSetChange from waiting for this photo.
        resolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.ImageColumns.DATA + "=?",
                new String[]{photoFile.getAbsolutePath()});
        lastRequestFileToSavePath = null;
        isExpectingNewPhoto = false;
    }

    private void processPhotoTaken() {

        // Nothing is pending, for example after a cancel followed by a reset, so there is nothing
        // to reconcile.
        if (lastRequestFileToSavePath == null) {
            return;
        }

        // The check, the Toast and the loader restart run on the UI thread.
        requireActivity().runOnUiThread(() -> {
            Cursor cursor = null;
            File photoFile = new File(lastRequestFileToSavePath);
            ContentResolver resolver = requireActivity().getContentResolver();
            try {
                // Sorted by DATE_TAKEN descending, so moveToFirst lands on the newest photo.
                cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null,
                        MediaStore.Images.Media.DATE_TAKEN + " DESC");
                if (cursor != null) {

                    // Example: 10 photos before the capture and one new one gives 11 rows and
                    // lastIndex 10, equal to the saved 10. That means exactly one new photo, so
                    // its path is checked.
                    int lastIndex = cursor.getCount() - 1;

                    if (lastIndex > numberOfPhotosBeforeCapture) {

                        // more than one new photo appeared: drop the requested file
                        removeLastRequestPhoto(photoFile);
                    } else if (lastIndex == numberOfPhotosBeforeCapture) {
                        // If the newest row is not the requested file, the camera saved the image
                        // somewhere else, and the empty or duplicate requested file is removed.
                        if (cursor.moveToFirst()) {
                            String fileOnTopPath = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DATA));

                            if (!fileOnTopPath.equals(lastRequestFileToSavePath)) {
                                // the newest photo is not the requested file: drop the requested file
                                removeLastRequestPhoto(photoFile);
                            }
                        }

                    } else {
                        // Fewer rows than before means the new photo is not indexed yet. Besides
                        // the toast and the delayed reload, the immediate reload below still runs.
                        Toast.makeText(requireActivity(), getString(R.string.photos_waiting), Toast.LENGTH_SHORT).show();
                        postponePhotoReload();
                    }
                } else {
                    // With no cursor, return skips the reload; the finally block still runs.
                    return;
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Reloads in every non-null branch so the adapter reflects a deletion or the new
            // photo.
            restartLoader();
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel only clears the flag; lastRequestFileToSavePath stays set.
        if (requestCode == TAKING_PHOTO && resultCode == Activity.RESULT_CANCELED) {
            isExpectingNewPhoto = false;
        } else if (resultCode == Activity.RESULT_OK) {
            if (!hasRuntimePermissions()) {
                return;
            }
            if (lastRequestFileToSavePath != null) {
                File file = new File(lastRequestFileToSavePath);
                // No MIME types are passed; completion comes back to this fragment's
                // onScanCompleted.
                MediaScannerConnection.scanFile(requireActivity(),
                        new String[]{file.toString()},
                        null,
                        this);

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the @State capture fields that onSaveInstanceState stored, so a pending
            // capture survives recreation while the camera app is open.
            Bridge.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        // Keeps a pending delayed reload from touching the loader after destruction.
        reloadHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onDataSetChange() {
        if (isExpectingNewPhoto) {
            final Cursor adapterCursor = mAdapter.getCursor();
            adapterCursor.moveToFirst();
            // Position 0 is always the camera row, so moving once more reaches the newest real
            // photo. An empty gallery returns here.
            if (!adapterCursor.moveToNext()) {
                return;
            }
            GalleryPhoto currentPhoto = getPhoto(adapterCursor);
            // A match clears the flag first, then selects the photo the same way a tap would.
            if (currentPhoto.getPath().equals(lastRequestFileToSavePath)) {
                isExpectingNewPhoto = false;
                handleItemClick(currentPhoto);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            // An empty results array, as Android returns for an interrupted request, is treated as
            // not granted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bridge.saveInstanceState(this, outState);
    }

    @Override
    public void handleItemClick(GalleryPhoto galleryPhoto) {
        if (CAMERA.equals(galleryPhoto.getPath())) {
            if (canTakePhoto()) {
                takePhoto();
            }
        } else {
            super.handleItemClick(galleryPhoto);
        }
    }

    @Override
    public boolean handleViewBinding(View view, Cursor cursor, int position) {
        final GalleryPhoto galleryPhoto = getPhoto(cursor);
        if (CAMERA.equals(galleryPhoto.getPath())) {
            ImageView imgSelect = view.findViewById(R.id.img);
            ImageView imgSelectedTick = view.findViewById(R.id.imgSelectedText);
            imgSelectedTick.setVisibility(View.GONE);
            // The tick is hidden so the camera tile never looks selected; the method reports the
            // view as bound in both branches.
            imgSelect.setImageResource(com.belvibex.verticals.cars.R.drawable.post_photo_action);
        } else {
            super.handleViewBinding(view, cursor, position);
        }
        return true;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        final MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA});
        // _ID -1 with DATA set to CAMERA. MergeCursor puts this row at position 0 ahead of every
        // MediaStore row, so the adapter count is photos plus one.
        cursor.addRow(new Object[]{-1L, CAMERA});

        Cursor[] cursors = new Cursor[]{cursor, data};
        Cursor mergedCursor = new MergeCursor(cursors);
        mAdapter.swapCursor(mergedCursor);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.d(TAG, "onScanCompleted: path: " + path);
        Log.d(TAG, "onScanCompleted: uri: " + (uri != null ? uri.getPath() : null));
        // The scanned path and Uri are only logged; processPhotoTaken works from the saved path.
        processPhotoTaken();
    }
}
