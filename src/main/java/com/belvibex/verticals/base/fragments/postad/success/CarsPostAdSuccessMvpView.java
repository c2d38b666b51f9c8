/*
 * Screen operations the post-ad success presenter calls: setting texts, showing or hiding the
 * thank-you label, the category button and the email box, and receiving the share-button
 * visibility checks and click actions that the view invokes.
 */
package com.belvibex.verticals.base.fragments.postad.success;

import com.belvibex.verticals.cars.socialsharefloatactionsmenu.ui.listeners.SocialShareActiveChecker;
import com.belvibex.verticals.cars.socialsharefloatactionsmenu.ui.listeners.SocialShareClickActions;

public interface CarsPostAdSuccessMvpView extends MvpView {

    void enableToolbarBackButton();

    void setIsAppInvitesEnabled(boolean isAppInvitesEnabled);

    void setTopMessage(String message);

    void setConfirmationInstructionsMessage(String message);

    void showThankYouLabel();

    void hideTankYouLabel();

    void showPostAnotherAdInCategoryButton();

    void hidePostAnotherAdInCategoryButton();

    void showEmailContainer();

    void hideEmailContainer();

    void setEmailAddress(String email);

    void setSocialShareButtonsClickListeners(SocialShareClickActions socialShareClickActions);

    void setVisibilityOfEachSocialShareButton(SocialShareActiveChecker socialShareActiveChecker);
}
