/*
 * Runs ad submission and ad preview requests as AsyncTasks held by a retained fragment, and
 * reports every outcome to the target fragment when it implements PostAdListener. Each task copies
 * the photo list when it is built. On the UI thread it shows progress and reads the ad id. In the
 * background it first sends pending photo rotations and photo removals, then calls add, edit or
 * preview on the network facade. When the task finishes it syncs photo rotation state and hides
 * progress on the target, then routes the result to a success, limit, error or toast path. The
 * target link is cleared whenever instance state is saved.
 */
package com.belvibex.verticals.base.fragments.postad;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.belvibex.verticals.base.data.NewAdvertPhoto;
import com.belvibex.verticals.base.data.ad.Ad;
import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.data.net.responses.AddAdResponse;
import com.belvibex.verticals.base.data.net.responses.PreviewAdResponse;
import com.belvibex.verticals.base.interfaces.PostAdListener;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.base.logic.result.LoadResult;
import com.belvibex.infrastructure.image.ImageRotation;
import com.belvibex.verticals.base.utils.util.Logger2;
import com.belvibex.verticals.base.utils.util.TaskExecutor;
import com.belvibex.verticals.base.utils.util.ToastUtil;
import com.belviria.old.photos.view.PostAdPhotoFragment;

import dagger.android.support.AndroidSupportInjection;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import pl.otomoto.R;

public class CarsPostAdCommunicationFragment extends Fragment {

    /**
     * Tag used for every log line written by the tasks.
     */
    public static final String TAG = "CarsPostAdCommunicationFragment";

    /**
     * Both fields are set by injection in onCreate. The tasks read userManager in their field
     * initializers, so no task may be built before onCreate has run.
     */
    @Inject
    protected CarsNetworkFacade carsNetworkFacade;
    @Inject
    UserManager userManager;

    /**
     * Invoked when the fragment is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injects carsNetworkFacade and userManager first, so both are set before anything else in
        // the fragment runs.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the same fragment, which the tasks query through isAdded
        // and getTargetFragment, across configuration changes.
        setRetainInstance(true);
    }

    /**
     * Invokes AsyncTask for performing call to backend and sends given information. Returns results in {@link
     * com.belvibex.verticals.base.interfaces.PostAdListener}
     *
     * @param fragment                @see PostAdPhotoFragment
     * @param linkedHashMapQueryItems List of selected values by user (values on fields)
     */
    public void postAd(PostAdPhotoFragment fragment, LinkedHashMap<String, ParameterField> linkedHashMapQueryItems) {
        // No url is given, so the task takes the addAd path.
        TaskExecutor.INSTANCE.execute(new PostAdTask(fragment, linkedHashMapQueryItems));
    }

    public void postAd(PostAdPhotoFragment fragment, LinkedHashMap<String, ParameterField> linkedHashMapQueryItems, String editUrl) {
        // A non-empty editUrl sends the values to editAd. The choice is made by checking the url,
        // not isEditing, so an empty editUrl still calls addAd while the task reports itself as
        // editing.
        TaskExecutor.INSTANCE.execute(new PostAdTask(fragment, linkedHashMapQueryItems, editUrl));
    }

    /**
     * Shows the default error unless the exception is an IOException whose cause is an
     * UnknownHostException, which gets the no-internet message. Any other exception type always
     * gets the default message.
     */
    private void handleErrorAndShowToast(Exception ex) {
        String message = getString(R.string.error_default);

        if (ex instanceof IOException) {
            if (ex.getCause() instanceof UnknownHostException) {
                message = getString(R.string.error_no_internet);
            }
        }

        ToastUtil.show(this, message);
    }

    public void postPreview(PostAdPhotoFragment fragment, LinkedHashMap<String, ParameterField> linkedHashMapQueryItems) {
        TaskExecutor.INSTANCE.execute(new PreviewAdTask(fragment, linkedHashMapQueryItems));
    }

    /**
     * The url is stored but never used by PreviewAdTask. Both preview variants call previewAd with
     * the values, and this one only sets isEditing to true.
     */
    public void postPreview(PostAdPhotoFragment fragment, LinkedHashMap<String, ParameterField> linkedHashMapQueryItems, String editUrl) {
        TaskExecutor.INSTANCE.execute(new PreviewAdTask(fragment, linkedHashMapQueryItems, editUrl));
    }

    /**
     * Posts the ad - AsyncTask<Params, Progress, Result>
     */
    protected class PostAdTask extends AsyncTask<Object, Void, LoadResult<AddAdResponse>> {

        private LinkedHashMap<String, ParameterField> values;
        private PostAdPhotoFragment postAdPhotoFragment;

        /**
         * An empty url selects addAd. The three-argument constructor sets a url for editing.
         */
        protected String url = "";
        Boolean isEditing;
        /**
         * Evaluated when the task object is built, from the outer fragment's injected userManager.
         */
        protected Boolean isLogged = userManager.isUserLogged();
        /**
         * New NewAdvertPhoto objects built from the photo fragment's list when the task is
         * constructed. Rotations reset in proceedPhotos apply to these objects, which are then
         * handed back through synchronizePhotoRotation.
         */
        private ArrayList<NewAdvertPhoto> photos;
        private int photoCount;
        private String adId;

        PostAdTask(PostAdPhotoFragment postAdPhotoFragment, LinkedHashMap<String, ParameterField> values) {
            this.isEditing = false;
            this.values = values;
            this.postAdPhotoFragment = postAdPhotoFragment;
            // A null photo fragment gives an empty list and photoCount 0, which skips every photo
            // request in doInBackground.
            photos = getPhotosFromPhotoFragment(this.postAdPhotoFragment);
            photoCount = photos.size();
        }

        PostAdTask(PostAdPhotoFragment postAdPhotoFragment, LinkedHashMap<String, ParameterField> values, String url) {
            this.values = values;
            this.url = url;
            this.isEditing = true;
            this.postAdPhotoFragment = postAdPhotoFragment;
            photos = getPhotosFromPhotoFragment(this.postAdPhotoFragment);
            photoCount = photos.size();
        }

        private ArrayList<NewAdvertPhoto> getPhotosFromPhotoFragment(PostAdPhotoFragment postAdPhotoFragment) {
            ArrayList<NewAdvertPhoto> photos = new ArrayList<>();
            if (postAdPhotoFragment != null) {
                for (NewAdvertPhoto photo : postAdPhotoFragment.getPhotos()) {
                    photos.add(new NewAdvertPhoto(photo));
                }
            }
            return photos;
        }

        /**
         * Method invoked on the UI thread before the task.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showAdPostProgress();
            // The ad id is read here on the UI thread and passed to the rotate and remove calls in
            // the background.
            adId = postAdPhotoFragment.getAdId();
        }

        /**
         * Sends pending photo rotations and photo changes, then adds or edits the ad.
         */
        @Override
        protected LoadResult<AddAdResponse> doInBackground(Object... params) {
            LoadResult<AddAdResponse> result = new LoadResult<>();

            // Photo requests run only when at least one photo was copied. Any exception from a
            // rotation request ends the task at once, returning that exception as the result, and
            // the ad is never sent.
            if (photoCount > 0) {
                try {
                    proceedPhotos(photos, adId);
                } catch (Exception ex) {
                    result.setException(ex);
                    return result;
                }
                // A failed removal is ignored, so the ad is still added or edited. PreviewAdTask
                // stops on the same failure instead.
                try {
                    carsNetworkFacade.removePhotos(postAdPhotoFragment.getSlot(), postAdPhotoFragment.getRiakKey(), adId);
                } catch (Exception ignored) {
                }

            }
            try {
                // A null or empty url both mean a new ad.
                if (TextUtils.isEmpty(url)) {
                    result.setData(carsNetworkFacade.addAd(values));
                } else {
                    result.setData(carsNetworkFacade.editAd(url, values));
                }

                Logger2.logInfo(TAG, "AddAdResponse.doInBackground() - Got a valid response.");
            } catch (Exception ex) {
                Logger2.logError(TAG, "AddAdResponse.doInBackground() - Exception", ex);
                result.setException(ex);
            }

            return result;
        }

        /**
         * Method invoked after doInBackground method. Hides the progress and passes the response
         * to the target fragment.
         */
        @Override
        protected void onPostExecute(LoadResult<AddAdResponse> result) {
            // If the fragment is no longer attached the whole result is dropped, including hiding
            // progress and syncing photo rotations.
            if (isAdded()) {
                hideAdPostProgress();
                // Runs whether or not the ad request succeeded, so the target learns which
                // rotations were already sent.
                synchronizePhotoRotation(photos);
                if (result.getException() != null) {
                    handleErrorAndShowToast(result.getException());
                } else {
                    AddAdResponse response = result.getData();

                    // Status 'ok' means success. If the response includes a 'payment' link, the
                    // payment callback receives that link; otherwise the plain success callback
                    // runs with the phone popup flag set to true. The category is the value of the
                    // submitted category_id field. The owner flag is read from userManager at this
                    // point, not from the isLogged value captured when the task was built.
                    if (response != null && response.status != null && response.status.equals("ok")) {
                        if (response.links != null && response.links.containsKey("payment")) {
                            onPostAdSuccessWithPayment(response.adId, values.get("category_id").value, isEditing, userManager.isUserLogged(), response.links.get("payment"));
                        } else {
                            onPostAdSuccess(response.adId, values.get("category_id").value, isEditing, userManager.isUserLogged(), true);
                        }


                    } else if (response != null) {
                        // For any status other than 'ok', 'limited' reports the data url and
                        // status details, and errors are forwarded whenever present, so one
                        // response can trigger both. A null response with no exception only hides
                        // progress.
                        if (response.status != null && response.status.equals("limited")) {
                            onPostAdLimit(response.dataUrl, response.statusDetails);
                        }
                        if (response.errors != null) {
                            onPostAdError(response.errors);
                        }
                    }
                }
            }
        }
    }

    /**
     * Previews the ad - AsyncTask<Params, Progress, Result>
     */
    protected class PreviewAdTask extends AsyncTask<Object, Void, LoadResult<PreviewAdResponse>> {

        /**
         * Evaluated when the task is built, from the outer fragment's injected userManager.
         */
        protected Boolean isLogged = userManager.isUserLogged();
        protected String url = "";
        Boolean isEditing;
        private String adId;
        private LinkedHashMap<String, ParameterField> values;
        private PostAdPhotoFragment postAdPhotoFragment;
        private ArrayList<NewAdvertPhoto> photos;
        private int photoCount;

        PreviewAdTask(PostAdPhotoFragment postAdPhotoFragment, LinkedHashMap<String, ParameterField> values) {
            this.isEditing = false;
            this.values = values;
            this.postAdPhotoFragment = postAdPhotoFragment;
            preparePhotoCount();
        }

        PreviewAdTask(PostAdPhotoFragment postAdPhotoFragment, LinkedHashMap<String, ParameterField> values, String url) {
            this.values = values;
            this.url = url;
            this.isEditing = true;
            this.postAdPhotoFragment = postAdPhotoFragment;
            preparePhotoCount();
        }

        /**
         * Copies the photos exactly as PostAdTask does. A null photo fragment leaves zero photos,
         * so no photo requests are made.
         */
        void preparePhotoCount() {
            photos = new ArrayList<>();
            if (postAdPhotoFragment != null) {

                for (NewAdvertPhoto photo : postAdPhotoFragment.getPhotos()) {
                    photos.add(new NewAdvertPhoto(photo));
                }
            }
            photoCount = photos.size();
        }

        /**
         * Method invoked on the UI thread before the task.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showAdPostProgress();
            adId = postAdPhotoFragment.getAdId();
        }

        /**
         * Sends pending photo rotations and photo changes, then requests the ad preview.
         */
        @Override
        protected LoadResult<PreviewAdResponse> doInBackground(Object... params) {
            LoadResult<PreviewAdResponse> result = new LoadResult<>();

            // Unlike PostAdTask, an exception from either the rotation or the removal request
            // aborts the preview and becomes the result.
            if (photoCount > 0) {
                try {
                    proceedPhotos(photos, adId);
                } catch (Exception ex) {
                    result.setException(ex);
                    return result;
                }
                try {
                    carsNetworkFacade.removePhotos(postAdPhotoFragment.getSlot(), postAdPhotoFragment.getRiakKey(), adId);
                } catch (Exception ex) {
                    result.setException(ex);
                    return result;
                }
            }
            try {
                result.setData(carsNetworkFacade.previewAd(values));
            } catch (Exception ex) {
                result.setException(ex);
            }
            return result;
        }

        /**
         * Method invoked after doInBackground method. Hides the progress and passes the response
         * to the target fragment.
         */
        @Override
        protected void onPostExecute(LoadResult<PreviewAdResponse> result) {
            if (isAdded()) {
                // Rotation state is synced before progress is hidden, the reverse of PostAdTask.
                synchronizePhotoRotation(photos);
                hideAdPostProgress();
                if (result.getException() != null) {
                    handleErrorAndShowToast(result.getException());
                } else {
                    PreviewAdResponse response = result.getData();
                    // A null status counts as success, the same as 'ok', and the ad is forwarded
                    // only when it is present. A non-ok status forwards errors only when there are
                    // some, so a non-ok response without errors leaves the target unnotified.
                    if (response.status != null && !response.status.equals("ok")) {
                        if (response.errors != null) {
                            onPostAdError(response.errors);
                        }
                    } else {
                        if (response.ad != null) {
                            onPostPreviewSuccess(response.ad);
                        }
                    }
                }
            }
        }
    }

    /**
     * Called when user has exceeded his ad limit.
     *
     * @param dataUrl
     */
    protected void onPostAdLimit(String dataUrl, String message) {
        // Does nothing when there is no listening target.
        PostAdListener fragment = getTargetFragmentPostAd();
        if (fragment != null) {
            fragment.onPostAdLimit(dataUrl, message);
        }
    }

    /**
     * Passes the errors to the target fragment.
     *
     * @param errors field errors from the response.
     */
    protected void onPostAdError(HashMap<String, String> errors) {
        // Does nothing when there is no listening target.
        PostAdListener fragment = getTargetFragmentPostAd();
        if (fragment != null) {
            fragment.onPostAdError(errors);
        }
    }

    /**
     * Passes the previewed ad to the target fragment.
     *
     * @param ad ad from {@link com.belvibex.verticals.base.data.net.responses.PreviewAdResponse}.
     */
    protected void onPostPreviewSuccess(Ad ad) {
        PostAdListener fragment = getTargetFragmentPostAd();
        if (fragment != null) {
            fragment.onPostPreviewSuccess(ad);
        }
    }

    /**
     * Passes the posted ad to the target fragment.
     *
     * @param advertId
     * @param category
     * @param isEditing
     */
    protected void onPostAdSuccess(String advertId, String category, boolean isEditing, boolean isOwner, boolean showPhonePopup) {
        // Does nothing when there is no listening target.
        PostAdListener fragment = getTargetFragmentPostAd();
        if (fragment != null) {
            fragment.onPostAdSuccess(advertId, category, isEditing, isOwner, showPhonePopup);
        }
    }

    /**
     * User should be redirected to payment site, reached when processed AddAd request.
     *
     * @param advertId
     * @param category
     * @param isEditing
     */
    protected void onPostAdSuccessWithPayment(String advertId, String category, boolean isEditing, boolean isOwner, String paymentLink) {
        // Does nothing when there is no listening target.
        PostAdListener fragment = getTargetFragmentPostAd();
        if (fragment != null) {
            fragment.onPostAdSuccessWithPayment(advertId, category, isEditing, isOwner, paymentLink);
        }
    }

    /**
     * Asks the target fragment to show the progress.
     */
    protected void showAdPostProgress() {
        PostAdListener fragment = getTargetFragmentPostAd();
        if (fragment != null) {
            fragment.showAdPostProgress();
        }
    }

    /**
     * Asks the target fragment to hide the progress.
     */
    protected void hideAdPostProgress() {
        PostAdListener fragment = getTargetFragmentPostAd();
        if (fragment != null) {
            fragment.hideAdPostProgress();
        }
    }

    /**
     * Returns null when no target fragment is set, or when the target does not implement
     * PostAdListener. Every callback in this class then does nothing.
     */
    public PostAdListener getTargetFragmentPostAd() {
        Fragment fragment = getTargetFragment();
        if (fragment != null) {
            if (fragment instanceof PostAdListener) {
                return (PostAdListener) fragment;
            }
        }
        return null;
    }

    /**
     * Hands the task's photo objects, with their updated pending rotations, to the target. Does
     * nothing when there is no listening target.
     */
    protected void synchronizePhotoRotation(List<NewAdvertPhoto> photos) {
        PostAdListener fragment = getTargetFragmentPostAd();
        if (fragment != null) {
            fragment.synchronizePhotoRotation(photos);
        }
    }


    /**
     * Sends one rotate request, with the angle in degrees, for each photo whose pending rotation
     * is not Degrees0. For example, a photo pending 90 degrees sends 90 with its server slot and
     * id. The pending rotation is reset to Degrees0 only when the call reports success; a failed
     * call leaves it pending and the loop moves on. An exception thrown by the facade stops the
     * loop and reaches the calling task, which then aborts.
     */
    protected void proceedPhotos(ArrayList<NewAdvertPhoto> photos, String adId) throws Exception {

        for (NewAdvertPhoto photo : photos) {
            if (photo.getRotateToSent() != ImageRotation.Degrees0) {
                Logger2.logDebug(TAG, "photoRotation: " + photo.getRotateToSent().getDegrees());
                Integer rotation = photo.getRotateToSent().getDegrees();
                if (carsNetworkFacade.rotatePhoto(photo.getServerSlot(), photo.getRiakId(), rotation, adId).isSucceeded())
                    photo.setRotateToSent(ImageRotation.Degrees0);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // After state is saved, getTargetFragmentPostAd returns null, so tasks that finish before
        // a new target is set reach no listener.
        setTargetFragment(null, -1);
    }
}
