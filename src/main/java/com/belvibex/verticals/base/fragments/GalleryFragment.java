/*
 * Shows device images from MediaStore in a grid and lets the user pick one photo, or up to a limit
 * of photos, reporting each pick to a PhotoSelectionListener taken from the host context. onCreate
 * seeds the selection and limit from the arguments built by newInstance, then from saved state.
 * onCreateView builds the cursor adapter and image fetcher. onActivityCreated loads photos at once
 * below Android M, or after storage permission is granted; loading starts a CursorLoader whose
 * cursor is swapped into the adapter. Taps go through handleItemClick, and updateData keeps
 * numberOfPhoto in step with currentPhotos and redraws the tiles.
 */
package com.belvibex.verticals.base.fragments;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.fragment.app.Fragment;

import com.evernote.android.state.StateSaver;
import com.evernote.android.state.State;
import com.belvibex.verticals.base.data.GalleryPhoto;
import com.belvibex.verticals.base.interfaces.GalleryCallbacks;
import com.belvibex.verticals.base.interfaces.PhotoSelectionListener;
import com.belvibex.verticals.base.utils.permissions.PermissionUtil;
import com.belvibex.verticals.base.utils.images.gallery.GalleryImageFetcher;
import com.belvibex.verticals.base.utils.images.gallery.ImageCache;
import com.belvibex.verticals.base.utils.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;

import pl.otomoto.R;

public class GalleryFragment extends Fragment implements androidx.loader.app.LoaderManager.LoaderCallbacks<Cursor>, GalleryCallbacks {

    public static final String MAX_SIZE = "maxSize";
    public static final String INTENT_CURRENT_PHOTOS_KEY = "currentPhotos";
    /**
     * Used when no limit is passed; a limit of 1 also leaves single-selection mode on.
     */
    private static final int DEFAULT_MAX_SIZE = 1;

    /**
     * Request code that onRequestPermissionsResult matches to tell this fragment's storage request
     * apart from others.
     */
    public static final int STORAGE_PERMISSION_CODE = 2344;

    protected GalleryImageFetcher mImageFetcher;
    protected SimpleCursorAdapter mAdapter;
    /**
     * Stays true unless onCreate finds a limit greater than 1; in this mode taps go straight to
     * the listener and currentPhotos is left unchanged.
     */
    protected boolean isSingleSelectionMode = true;
    @State
    protected HashSet<GalleryPhoto> currentPhotos = new HashSet<>();
    /**
     * Assigned only when the host context implements PhotoSelectionListener; handleItemClick calls
     * it directly, so the host is expected to implement it.
     */
    protected PhotoSelectionListener selectionListener;
    @State
    protected int numberOfPhoto = 0;

    /**
     * Maximum selections.
     */
    @State
    protected int maxPhotosCount = DEFAULT_MAX_SIZE;

    /**
     * Puts the preselected photos and the limit into arguments, which onCreate reads back, so both
     * survive the system recreating the fragment. Example: a limit of 5 turns on multi-select.
     */
    public static GalleryFragment newInstance(ArrayList<GalleryPhoto> currentPhoto, int maxPhotosCount) {
        final GalleryFragment fragment = new GalleryFragment();
        final Bundle args = new Bundle();
        args.putParcelableArrayList(INTENT_CURRENT_PHOTOS_KEY, currentPhoto);
        args.putInt(MAX_SIZE, maxPhotosCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof PhotoSelectionListener) {
            selectionListener = (PhotoSelectionListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();

        // A list stored as null still enters this branch and leaves the set empty, giving a count
        // of 0.
        if (arguments.containsKey(INTENT_CURRENT_PHOTOS_KEY)) {
            ArrayList<GalleryPhoto> photos = arguments.getParcelableArrayList(INTENT_CURRENT_PHOTOS_KEY);

            if (photos != null) {
                currentPhotos.addAll(photos);
            }

            // The count comes from the set, so equal photos in the list are counted once.
            numberOfPhoto = currentPhotos.size();
        }
        // Example: a limit of 5 turns on multi-select, while 1, 0 or a negative limit keep
        // single-selection mode.
        if (arguments.containsKey(MAX_SIZE)) {
            maxPhotosCount = arguments.getInt(MAX_SIZE, 1);
            if (maxPhotosCount > 1) {
                isSingleSelectionMode = false;
            }
        }
        // Runs after the arguments are read, so after recreation the saved selection and counts
        // replace the ones from the arguments. isSingleSelectionMode is not saved; it is rebuilt
        // from the arguments each time.
        if (savedInstanceState != null) {
            StateSaver.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        StateSaver.saveInstanceState(this, outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflatedView = inflater.inflate(R.layout.fragment_photo_chooser, container, false);
        GridView mGridView = inflatedView.findViewById(R.id.grid);
        mGridView.setTag("photos_grid_selection");
        // Binds only the _ID column to gridTile, and the view binder reads the rest of the row
        // itself. Flag 2 is FLAG_REGISTER_CONTENT_OBSERVER, so the adapter watches its cursor for
        // content changes. The cursor starts null and arrives in onLoadFinished.
        mAdapter = new SimpleCursorAdapter(getActivity(), R.layout.grid_selection, null, new String[] {MediaStore.Images.Media._ID},
                new int[] { R.id.gridTile }, 2);

        // Must run before any tile is bound, because handleViewBinding uses mImageFetcher.
        createAndPrepareImageFetcher();
        mAdapter.setViewBinder(getPhotoViewBinder());

        mGridView.setAdapter(mAdapter);
        mGridView.setOnScrollListener(scrollListener);
        mGridView.setOnItemClickListener(gridItemClickListener);

        return inflatedView;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void askForRuntimePermissions() {
        // Asks for read and write storage together; the answer arrives in
        // onRequestPermissionsResult.
        PermissionUtil.requestPermission(this, STORAGE_PERMISSION_CODE,
                new String[] {Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == STORAGE_PERMISSION_CODE) {
            // If verifyPermissions judges the grant incomplete, the whole host activity finishes;
            // otherwise photos load.
            if (PermissionUtil.verifyPermissions(grantResults)) {
                loadPhotos();
            } else if (getActivity() != null){
                getActivity().finish();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean hasRuntimePermissions() {
        return PermissionUtil.checkPermissionsGranted(getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void loadPhotos() {
        // The permission result can arrive while the fragment is detached, so loading is skipped
        // then. initLoader with id 0 reuses an existing loader on repeat calls instead of starting
        // a second query.
        if (isAdded() && getActivity() != null) {
            getLoaderManager().initLoader(0, null, this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Below Android M storage access is granted at install, so loading starts at once; from M
        // on it waits for the runtime check or request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            loadPhotos();
        } else if (hasRuntimePermissions()) {
            loadPhotos();
        } else {
            askForRuntimePermissions();
        }
    }

    /**
     * If photo already selected, trigger drop photo action otherwise select photo.
     *
     * @param photo the tapped photo
     */
    protected void handleItemClick(GalleryPhoto photo) {
        // Single-select: the listener gets the photo whatever it returns, the selection set is
        // untouched, and the fetcher's cache is flushed after the pick.
        if (isSingleSelectionMode) {
            selectionListener.onPhotoSelected(getFragmentTitle(), photo);
            mImageFetcher.flushCache();
        } else {
            // Tapping an already selected photo asks the listener to drop it, and only a true
            // answer removes it.
            if (currentPhotos.contains(photo)) {
                final boolean remove = selectionListener.onPhotoDeselected(getFragmentTitle(), photo);

                if (remove) {
                    removePhotoFromCurrentSelection(photo);
                }
            } else {
                // Example: with a limit of 3 and 3 selected, tapping a new photo shows the limit
                // toast without asking the listener. Below the limit the listener can still refuse
                // by returning false.
                if (numberOfPhoto < maxPhotosCount) {
                    final boolean add = selectionListener.onPhotoSelected(getFragmentTitle(), photo);
                    if (add) {
                        addNewPhotoToCurrentSelection(photo);
                    }
                } else {
                    maximumPhotoReach();
                }
            }
        }
    }

    protected void removePhotoFromCurrentSelection(GalleryPhoto photo) {
        currentPhotos.remove(photo);
        updateData();
    }

    protected void addNewPhotoToCurrentSelection(GalleryPhoto photo) {
        currentPhotos.add(photo);
        updateData();
    }

    /**
     * Every change to currentPhotos passes through here, so numberOfPhoto stays equal to the set
     * size and redrawn tiles show the current selected marks.
     */
    private void updateData() {
        numberOfPhoto = currentPhotos.size();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Creates the image fetcher and its cache parameters.
     */
    private void createAndPrepareImageFetcher() {
        // Cache parameters
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams();
        cacheParams.setCacheSizeFactor(0.12f);

        // Create the image fetcher.
        mImageFetcher = new GalleryImageFetcher(getActivity());
        mImageFetcher.setup(getFragmentManager(), cacheParams);

        // No fade-in on low density screens
        if (getResources().getDisplayMetrics().density <= 1.5) {
            mImageFetcher.setFadeInEnabled(false);
        }
    }

    protected SimpleCursorAdapter.ViewBinder getPhotoViewBinder() {
        // A method reference, so subclasses change binding by overriding handleViewBinding.
        return this::handleViewBinding;
    }

    /**
     * Called for the single _ID column mapped in onCreateView. It shows the selected mark when
     * this row's photo is in currentPhotos, then has the fetcher load the thumbnail by id and
     * path. Returning true tells the adapter the view is bound, so it skips its default binding.
     */
    protected boolean handleViewBinding(View view, Cursor cursor, int columnIndex) {
        ImageView imageView = view.findViewById(R.id.img);
        ImageView imageViewSelected = view.findViewById(R.id.imgSelectedText);
        GalleryPhoto photo = getPhoto(cursor);

        if (currentPhotos.contains(photo)) {
            imageViewSelected.setVisibility(View.VISIBLE);
        } else {
            imageViewSelected.setVisibility(View.GONE);
        }

        GalleryImageFetcher.ImageKey key = new GalleryImageFetcher.ImageKey();
        key.imageId = photo.getImageId();
        key.path = photo.getPath();
        mImageFetcher.loadImage(key, imageView);

        return true;
    }

    protected GalleryPhoto getPhoto(Cursor cursor) {
        // Reads _ID and DATA by column name; the loader's projection is null, so every column,
        // including both of these, is present.
        Long imageId = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));

        return new GalleryPhoto(imageId, path);
    }

    /**
     * When the user selects maxPhotosCount amount of photos application shows Toast.
     */
    protected void maximumPhotoReach() {
        // Skipped when detached, because getString and the toast need a host activity.
        if (isAdded()) {
            ToastUtil.show(getActivity(), getString(R.string.photo_max, maxPhotosCount));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Lets the fetcher run its tasks again after onPause set exit-early, and redraws the tiles
        // so selection changes made while paused show up.
        mImageFetcher.setExitTasksEarly(false);
        mAdapter.notifyDataSetChanged();

        // Registered here and removed in onPause, so adapter notifications reach onDataSetChange
        // only while resumed; onLoadFinished calls it directly as well.
        mAdapter.registerDataSetObserver(dataObserver);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume: clears the pause flag, sets exit-early on the fetcher and removes the
        // data observer.
        mImageFetcher.setPauseWork(false);
        mImageFetcher.setExitTasksEarly(true);
        mAdapter.unregisterDataSetObserver(dataObserver);
    }

    @Override
    public androidx.loader.content.Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Queries all columns of external images, newest first by the datetaken column.
        return new androidx.loader.content.CursorLoader(getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, "datetaken DESC");
    }

    @Override
    public void onLoadFinished(androidx.loader.content.Loader<Cursor> loader, Cursor data) {
        // swapCursor returns the old cursor without closing it, which leaves closing to the loader
        // that owns it.
        mAdapter.swapCursor(data);
        onDataSetChange();
    }

    protected void onDataSetChange() {
        //Override to provide functionality where data set is changes, AKA new data is available.
    }

    @Override
    public void onLoaderReset(androidx.loader.content.Loader<Cursor> loader) {
        // Drops the cursor before the loader closes it, so the adapter never reads a closed
        // cursor.
        mAdapter.swapCursor(null);
    }

    /***************************
     * CALLBACKS IMPLEMENTATION
     **************************/
    @Override
    public void addItem(GalleryPhoto item) {
        // Unlike handleItemClick, these callbacks change the selection directly, with no limit
        // check and no listener call.
        currentPhotos.add(item);
        updateData();
    }

    @Override
    public void removeItem(GalleryPhoto item) {
        currentPhotos.remove(item);
        updateData();
    }

    /**
     * Flushes the image fetcher's cache.
     */
    public void clearCache() {
        mImageFetcher.flushCache();
    }

    /**
     * Passed with every listener call; override to report a different title.
     */
    protected String getFragmentTitle() {
        return "all";
    }

    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView parentView, int scrollState) {
            // Any state other than a fling, such as idle or touch scrolling, lets the fetcher work
            // again.
            if(scrollState != SCROLL_STATE_FLING) {
                mImageFetcher.setPauseWork(false);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    };

    private DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Runs the subclass hook on every adapter change, including the notifyDataSetChanged
            // calls from updateData and onResume.
            onDataSetChange();
            super.onChanged();
        }
    };

    private AdapterView.OnItemClickListener gridItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Moves the adapter's cursor to the tapped row and builds the photo from the same two
            // columns as getPhoto, so it matches the entries the tiles test against currentPhotos.
            Cursor cursor = mAdapter.getCursor();
            cursor.moveToPosition(position);

            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            Long imageUnikId = cursor.getLong(cursor
                    .getColumnIndex(MediaStore.Images.Media._ID));

            GalleryPhoto photo = new GalleryPhoto(imageUnikId, path);
            handleItemClick(photo);
        }
    };
}
