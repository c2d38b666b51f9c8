/*
 * Shows a single photo, loaded from a URL passed in at creation, that the user can pinch-zoom,
 * with a progress wheel while it loads. The fragment is the view for
 * FullZoomablePhotoFragmentMvpPresenter: onCreate builds the presenter, hands it the URL and
 * attaches itself, onViewCreated calls initialize and every onResume calls update. Picasso's load
 * result and any zoom above the base scale are reported back to the presenter, which drives the
 * show and hide methods.
 */
package com.belvibex.verticals.base.fragments.gallery.photo_zoom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import pl.otomoto.R;

import uk.co.senab.photoview.PhotoView;

/**
 * Shows a photo which can be zoomed.
 */
public class FullZoomablePhotoFragment extends Fragment implements FullZoomablePhotoFragmentMvpView {

	private PhotoView image;
	private ProgressWheel progress;

	private FullZoomablePhotoFragmentMvpPresenter mPresenter;

	public FullZoomablePhotoFragment() {

	}

	/**
	 * The URL goes under the "url" key, which onPreparePresenter reads back, so both places must
	 * use the same key.
	 */
	public static FullZoomablePhotoFragment newInstance(String url) {
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		FullZoomablePhotoFragment fragment = new FullZoomablePhotoFragment();
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mPresenter = new FullZoomablePhotoFragmentMvpPresenter();
		// The URL is set before attachView, so the presenter already has it once it gets its view.
		onPreparePresenter();
		mPresenter.attachView(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_full_zoomable_photo, container, false);
		// Views must be bound first, because the zoom listener reads the image field.
		bindViews(view);
		setZoomListener();
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		mPresenter.initialize();
	}

	@Override
	public void onResume() {
		super.onResume();

		mPresenter.update();
	}

	@Override
	public void onPreparePresenter() {
		// Arguments exist only when the fragment was built through newInstance; the bare
		// constructor leaves them null.
		mPresenter.setPhotoUrl(getArguments().getString("url"));
	}

	@Override
	public void loadPhoto(String url) {
		// Success or failure comes back to the presenter, which decides what to show.
		Picasso.get()
			.load(url)
			.into(image, new Callback() {
				@Override
				public void onSuccess() {
					mPresenter.onLoadPhotoSuccess();
				}

				@Override
				public void onError(Exception e) {
					mPresenter.onLoadPhotoError();
				}
			});
	}

	@Override
	public void showPhoto() {
		image.setVisibility(View.VISIBLE);
	}

	@Override
	public void hidePhoto() {
		image.setVisibility(View.GONE);
	}

	@Override
	public void showLoading() {
		progress.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideLoading() {
		progress.setVisibility(View.GONE);
	}

	private void bindViews(View rootView) {
		progress = rootView.findViewById(R.id.fragment_full_zoomable_photo_progress_bar);
		image = rootView.findViewById(R.id.fragment_full_zoomable_photo_photo);
	}

	private void setZoomListener() {
		// Notify the presenter whenever the photo is zoomed in
		image.setOnMatrixChangeListener(rect -> {
				// Scale 1 is the fitted size, so only an enlarged photo counts; this fires on
				// every matrix change, so onZooming can run many times during one gesture.
				if (image.getScale() > 1)
				mPresenter.onZooming();
			}
		);
	}
}
