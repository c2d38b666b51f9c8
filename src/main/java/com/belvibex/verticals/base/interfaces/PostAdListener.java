package com.belvibex.verticals.base.interfaces;

import com.belvibex.verticals.base.data.NewAdvertPhoto;
import com.belvibex.verticals.base.data.ad.Ad;

import java.util.HashMap;
import java.util.List;

/**
 * The screen that sends an ad through CarsPostAdCommunicationFragment: it shows the progress and
 * gets the outcome of adding, editing or previewing the ad.
 */
public interface PostAdListener {

    void showAdPostProgress();

    void hideAdPostProgress();

    /**
     * The photos as sent; a photo whose rotation the server took has its pending rotation cleared.
     */
    void synchronizePhotoRotation(List<NewAdvertPhoto> photos);

    void onPostAdSuccess(String advertId, String category, boolean isEditing, boolean isOwner, boolean showPhonePopup);

    void onPostAdSuccessWithPayment(String advertId, String category, boolean isEditing, boolean isOwner, String paymentLink);

    void onPostPreviewSuccess(Ad ad);

    /**
     * The user's ad limit is reached; dataUrl is the page where it can be lifted.
     */
    void onPostAdLimit(String dataUrl, String message);

    void onPostAdError(HashMap<String, String> errors);
}
