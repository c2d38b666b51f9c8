// Stand-in for the OneTrust headless consent SDK: what the consent views report.
package com.onetrust.otpublishers.headless.Public;

import com.onetrust.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason;

public interface OTEventListener {
    void onShowBanner(OTUIDisplayReason reason);

    void onHideBanner();

    void onBannerClickedAcceptAll();

    void onBannerClickedRejectAll();

    void onShowPreferenceCenter(OTUIDisplayReason reason);

    void onHidePreferenceCenter();

    void onPreferenceCenterAcceptAll();

    void onPreferenceCenterRejectAll();

    void onPreferenceCenterConfirmChoices();

    void onShowVendorList();

    void onHideVendorList();

    void onVendorConfirmChoices();

    void allSDKViewsDismissed(String interactionType);

    void onVendorListVendorConsentChanged(String vendorId, int consent);

    void onVendorListVendorLegitimateInterestChanged(String vendorId, int legitimateInterest);

    void onPreferenceCenterPurposeConsentChanged(String purposeId, int consent);

    void onPreferenceCenterPurposeLegitimateInterestChanged(String purposeId, int legitimateInterest);
}
