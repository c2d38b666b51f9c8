/*
 * Shows the currently selected gallery photos in a grid and lets the user drop one from the
 * selection. `newInstance` puts the starting list into the arguments, and `onCreate` copies it
 * into `currentPhotos`, builds the image fetcher and then the adapter. The adapter is handed that
 * same list object, so every add or remove followed by `notifyDataSetChanged` redraws the grid. A
 * tap asks the attached `PhotoSelectionListener` whether to deselect the photo. `onResume` and
 * `onPause` switch the fetcher's early-exit flag off and on.
 */
package com.belvibex.verticals.base.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evernote.android.state.State;
import com.belvibex.verticals.base.adapters.SelectedPhotosAdapter;
import com.belvibex.verticals.base.data.GalleryPhoto;
import com.belvibex.verticals.base.interfaces.GalleryCallbacks;
import com.belvibex.verticals.base.interfaces.PhotoSelectionListener;
import com.belvibex.verticals.base.utils.images.gallery.GalleryImageFetcher;
import com.belvibex.verticals.base.utils.images.gallery.cache.GalleryCacheParams;

import java.util.ArrayList;

import pl.otomoto.R;

public class SelectedPhotoFragment extends Fragment implements GalleryCallbacks {
    /**
     * Arguments key for the starting list; it is the same string under which the state saver
     * stores `currentPhotos`.
     */
    public static final String INTENT_CURRENT_PHOTOS_KEY = "currentPhotos";
    /**
     * The photo comes from the clicked view's tag under `R.id.view_data`, not from the adapter
     * position.
     */
    private AdapterView.OnItemClickListener gridItemClickListener =
            (AdapterView.OnItemClickListener) (parent, v, position, id) -> {
                GalleryPhoto item = (GalleryPhoto) v.getTag(R.id.view_data);
                handleItemClick(item);
            };
    protected
    @State
    ArrayList<GalleryPhoto> currentPhotos = new ArrayList<>();
    private PhotoSelectionListener selectionListener;
    private GalleryImageFetcher mImageFetcher;
    private BaseAdapter mAdapter;

    /**
     * Builds the fragment with the given photos in its arguments; `onCreate` reads them back, so a
     * fragment made this way always has arguments.
     */
    public static SelectedPhotoFragment newInstance(ArrayList<GalleryPhoto> currentPhotos) {
        final SelectedPhotoFragment f = new SelectedPhotoFragment();

        final Bundle args = new Bundle();
        args.putParcelableArrayList(INTENT_CURRENT_PHOTOS_KEY, currentPhotos);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PhotoSelectionListener) {
            this.selectionListener = (PhotoSelectionListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        final String key = INTENT_CURRENT_PHOTOS_KEY;
        // Without the key the list stays empty.
        if (bundle.containsKey(key)) {
            final ArrayList<GalleryPhoto> photos = bundle.getParcelableArrayList(key);
            this.currentPhotos.addAll(photos);
        }
        // The saved bundle is passed to `com.b.a.b.a` only on recreation, and only after the
        // argument list has been copied in.
        if (savedInstanceState != null) {
            com.b.a.b.a(this, savedInstanceState);
        }

        // The fetcher must exist before `getAdapter` runs, because `getAdapter` reads
        // `mImageFetcher`; swapping these two lines would give the adapter a null fetcher.
        createAndPrepareImageFetcher();
        mAdapter = getAdapter();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        com.b.a.b.b(this, outState);
    }

    /**
     * Returns an adapter over the fragment's own list object, not a copy, so later list changes
     * show up after `notifyDataSetChanged`; it is protected so a subclass can supply another
     * adapter.
     */
    protected BaseAdapter getAdapter() {
        final FragmentActivity activity = getActivity();
        final ArrayList<GalleryPhoto> currentPhotos = this.currentPhotos;
        final GalleryImageFetcher imageFetcher = mImageFetcher;

        return new SelectedPhotosAdapter(activity, currentPhotos, imageFetcher);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_photo_chooser, container, false);
        final GridView gridView = (GridView)rootView.findViewById(R.id.grid);
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(gridItemClickListener);

        return rootView;
    }

    /**
     * The deselect decision belongs to `selectionListener`, which `onAttach` sets only when the
     * host context implements `PhotoSelectionListener`; the fragment title tells the listener
     * where the click came from.
     */
    protected void handleItemClick(GalleryPhoto item) {
        final String fragmentTitle = getFragmentTitle();

        if (selectionListener.shouldDeselectPhoto(fragmentTitle, item)) {
            removePhotoFromCurrentSelection(item);
        }
    }

    protected void removePhotoFromCurrentSelection(GalleryPhoto item) {
        currentPhotos.remove(item);
        updateData();
    }

    /**
     * Before `onCreate` has built the adapter, changes only touch the list.
     */
    private void updateData() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the thumbnail loader with `GalleryCacheParams` and turns off fade-in on low-density
     * screens: density 1.5 or 1.0 disables it, while 2.0 keeps it on.
     */
    private void createAndPrepareImageFetcher() {
        GalleryCacheParams cacheParams = new GalleryCacheParams();
        cacheParams.setMemoryCachePercent(0.12f);

        mImageFetcher = new GalleryImageFetcher(getActivity());
        mImageFetcher.setup(getFragmentManager(), cacheParams);

        final float density = getResources().getDisplayMetrics().density;
        if (density <= 1.5) {
            mImageFetcher.setFadeInEnabled(false);
        }
    }

    /**
     * Lets the fetcher work again and redraws the grid with whatever the list holds now.
     */
    @Override
    public void onResume() {
        super.onResume();
        mImageFetcher.setExitTasksEarly(false);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Tells the fetcher to end its pending work early while the fragment is not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();

        mImageFetcher.setPauseWork(false);
        mImageFetcher.setExitTasksEarly(true);
    }

    /**
     * `GalleryCallbacks` entry points that keep the grid in step with selection changes made
     * elsewhere; `remove` drops only the first equal entry, and a photo not in the list leaves it
     * unchanged but still triggers a refresh.
     */
    @Override
    public void addItem(GalleryPhoto galleryPhoto) {
        currentPhotos.add(galleryPhoto);
        updateData();
    }

    @Override
    public void removeItem(GalleryPhoto galleryPhoto) {
        currentPhotos.remove(galleryPhoto);
        updateData();
    }

    /**
     * Relies on `onCreate` having built `mImageFetcher`.
     */
    public void clearCache() {
        mImageFetcher.clearCache();
    }

    /**
     * Passed to `shouldDeselectPhoto` along with the tapped photo; it is protected so a subclass
     * can report a different title.
     */
    protected String getFragmentTitle() {
        return "selected";
    }
}
