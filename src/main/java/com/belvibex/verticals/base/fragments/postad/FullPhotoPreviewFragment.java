/*
 * Shows one advert photo from its local path, scaled to the fragment's own size. The photo comes
 * from the arguments bundle in onCreate, or later from setPhotoAndReloadBitmap. Decoding waits for
 * the first global layout pass, so the view's width and height are known. ImageLoadTask then runs
 * on TaskExecutor and fills the ImageView. Only one load task is kept: each new load cancels the
 * previous one, and onDestroy cancels the last.
 */
package com.belvibex.verticals.base.fragments.postad;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.belvibex.verticals.base.data.NewAdvertPhoto;
import com.belvibex.verticals.base.utils.images.ImageLoadTask;
import com.belvibex.infrastructure.image.ImageRotation;
import com.belvibex.verticals.base.utils.util.TaskExecutor;

import pl.otomoto.R;

/**
 * Fragment displaying bitmap in full screen
 */
public class FullPhotoPreviewFragment extends Fragment {

	private static final String KEY_PHOTO_DATA = "photo_data";

	private ImageView image;

	private Button deleteBtn;

	private NewAdvertPhoto photo;

	private ImageLoadTask loadTask;

	public static FullPhotoPreviewFragment newInstance(NewAdvertPhoto photo) {
		FullPhotoPreviewFragment fragmentFirst = new FullPhotoPreviewFragment();
		Bundle args = new Bundle();
		args.putParcelable(KEY_PHOTO_DATA, photo);
		fragmentFirst.setArguments(args);
		return fragmentFirst;
	}

	/**
	 * Needs the view to exist already, because the new load is sized from getView()'s current
	 * width and height.
	 */
	public void setPhotoAndReloadBitmap(NewAdvertPhoto photo){
		this.photo = photo;
		loadBitmap(getView().getWidth(), getView().getHeight());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = this.getArguments();
		photo = bundle.getParcelable(KEY_PHOTO_DATA);
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_ad_photo_full, container, false);
        image = view.findViewById(R.id.photo);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Width and height read zero until layout, so the first load is deferred to the first
        // layout callback.
        getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int imageWidth = getView().getWidth();
                int imageHeight = getView().getHeight();
                // A zero width means there is no size yet, so the load is skipped; the listener is
                // removed below in either case, so nothing retries it.
                if (imageWidth > 0) {
                    loadBitmap(imageWidth, imageHeight);
                }
                removeOnGlobalLayoutListener(getView(), this);
            }
        });
    }

    private void loadBitmap(int width, int height) {
		ImageRotation rotate = photo.getRotate();
		// Cancelling the pending task keeps an older, slower decode from overwriting the image of
		// a newly set photo.
		if (loadTask != null) {
			loadTask.cancel(true);
		}
		loadTask = new ImageLoadTask(image, photo.getLocalPath(), width, height, rotate);
		TaskExecutor.INSTANCE.execute(loadTask, new String[0]);
	}

	public static void removeOnGlobalLayoutListener(View v, ViewTreeObserver.OnGlobalLayoutListener listener){
        // removeGlobalOnLayoutListener is the pre-Jelly Bean name of the same removal call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            v.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
        } else {
            v.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (loadTask != null) {
			loadTask.cancel(true);
		}

	}
}
