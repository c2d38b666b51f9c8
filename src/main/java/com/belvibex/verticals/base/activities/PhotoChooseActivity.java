/*
 * Lets the user pick one photo on a gallery-with-camera screen and hands it back to the caller as
 * an activity result. startForResult passes in the photos already chosen, onCreate shows the
 * gallery fragment with a limit of one, and the first onImageAdded callback packs the chosen photo
 * into the result and closes the screen.
 */
package com.belvibex.verticals.base.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.belvibex.verticals.base.data.GalleryPhoto;
import com.belvibex.verticals.base.fragments.GalleryFragment;
import com.belvibex.verticals.base.fragments.GalleryWithCameraFragment;
import com.belvibex.verticals.base.interfaces.GallerySelectionListener;

import dagger.android.AndroidInjection;

import java.util.ArrayList;

import utils.R;

public class PhotoChooseActivity extends BaseActivity implements GallerySelectionListener {

    /**
     * Callers recognize this screen's reply by comparing the request code in onActivityResult with
     * this value.
     */
    public static final int PHOTO_CHOOSE_REQUEST_CODE = 12395;
    public static final String RESULT_IMAGE_OBJECT = "imageObject";
    public static final String RESULT_IMAGE_URI = "imageUri";
    public static final String RESULT_IMAGE_PATH = "imagePath";
    public static final String INTENT_CURRENT_PHOTOS_KEY = "currentPhotos";
    /**
     * With a limit of one, the first added image ends the screen at once.
     */
    private static final int DEFAULT_MAX_SIZE = 1;
    private ArrayList<GalleryPhoto> currentPhotosList;
    private GalleryFragment fragment;

    public static void startForResult(Activity activity, ArrayList<GalleryPhoto> currentPhotos) {
        Intent intent = new Intent(activity, PhotoChooseActivity.class);
        intent.putParcelableArrayListExtra(INTENT_CURRENT_PHOTOS_KEY, currentPhotos);
        activity.startActivityForResult(intent, PhotoChooseActivity.PHOTO_CHOOSE_REQUEST_CODE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected fields are in place before base-class
        // creation runs.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(pl.otomoto.R.layout.activity_simple_content);

        Toolbar toolbar = findViewById(pl.otomoto.R.id.cars_toolbar);
        toolbar.setTitleTextColor(Color.BLACK);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        Intent intent = getIntent();
        // Without this extra, currentPhotosList stays null and the fragment receives null as its
        // initial selection.
        if (intent.hasExtra(INTENT_CURRENT_PHOTOS_KEY)) {
            currentPhotosList = intent.getParcelableArrayListExtra(INTENT_CURRENT_PHOTOS_KEY);
        }

        // After recreation the system restores the fragment itself, so it is only looked up again;
        // adding it again would put a second gallery in the container.
        if (savedInstanceState == null) {
            initFragment();
        } else {
            fragment = (GalleryWithCameraFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
    }

    private void initFragment() {
        fragment = GalleryWithCameraFragment.newInstance(currentPhotosList, DEFAULT_MAX_SIZE);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, fragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit();
    }

    private void returnSinglePhoto(GalleryPhoto photo) {
        Intent intent = new Intent();
        // The cast selects the Parcelable overload of putExtra for the photo object.
        intent.putExtra(RESULT_IMAGE_OBJECT, (Parcelable) photo);
        intent.putExtra(RESULT_IMAGE_PATH, photo.getPath());
        intent.putExtra(RESULT_IMAGE_URI, Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + photo.getImageId()));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation finishes without setResult, so the caller receives RESULT_CANCELED and no
        // data.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getSupportFragmentManager().saveFragmentInstanceState(fragment);
    }

    @Override
    public boolean onImageAdded(String optionalColor, GalleryPhoto photo) {
        returnSinglePhoto(photo);
        return true;
    }

    /**
     * Returns true without acting. The color argument is ignored here and in onImageAdded.
     */
    @Override
    public boolean onImageRemoved(String optionalColor, GalleryPhoto photo) {
        return true;
    }
}
