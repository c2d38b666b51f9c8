/*
 * Screen where the user confirms removing one ad with a thumbs-up or thumbs-down button. A
 * fragment starts it through startForResult with the ad id, onCreate hands that id to
 * DeactivateAdViewModel, and a press calls removeAd with a flag for the button. The view model's
 * live data then drives handleState, which restores the buttons and either returns RESULT_OK and
 * closes or shows an error snackbar.
 */
package com.belvibex.verticals.cars.ad.deactivate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindString;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.cars.databinding.RemoveAdLayoutBinding;
import com.belvibex.verticals.cars.mvvm.view.MvvmViewModelActivity;
import com.views.ViewUtils;

import dagger.android.AndroidInjection;

public class DeactivateAdActivity extends MvvmViewModelActivity<RemoveAdLayoutBinding, DeactivateAdViewModel> {

    /**
     * Intent extra key written by startForResult and read by parseIntent; a start without it
     * leaves adId null.
     */
    public static final String AD_ID = "ad_id";
    public static final int REQUEST_CODE_REMOVE_AD = 9999;

    /**
     * Filled from resources by ButterKnife.bind in onCreate, so showErrorSnackbar must not run
     * before that call.
     */
    @BindString(R.string.error_default)
    String errorMessage;
    private String adId;

    public static void onStateChanged(DeactivateAdActivity deactivateAdActivity, DeactivateAdViewModel.STATE state) {
        deactivateAdActivity.handleState(state);
    }

    /**
     * A null state does nothing and keeps the spinner showing; any non-null state first hides the
     * progress bar and re-enables both buttons that removeAd disabled.
     */
    private void handleState(DeactivateAdViewModel.STATE state) {
        if (state == null) {
            return;
        }
        toggleProgressBar(false);
        toggleButtons(true);

        switch (state) {
            case SUCCESS:
                // RESULT_OK is set before closing so the opening fragment sees it in
                // onActivityResult under REQUEST_CODE_REMOVE_AD.
                setResult(RESULT_OK);
                onBackPressed();
                break;
            case ERROR:
                showErrorSnackbar();
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.remove_ad_layout;
    }

    private void parseIntent() {
        adId = getIntent().getStringExtra(AD_ID);
    }

    private void showErrorSnackbar() {
        ViewUtils.showErrorSnackbar(getDataBinding().root, this, errorMessage);
    }

    public static void startForResult(Fragment fragment, String adId) {
        Intent intent = new Intent(fragment.getContext(), DeactivateAdActivity.class);
        intent.putExtra(AD_ID, adId);
        fragment.startActivityForResult(intent, REQUEST_CODE_REMOVE_AD);
    }

    private void toggleButtons(boolean enabled) {
        getDataBinding().thumbsDown.setEnabled(enabled);
        getDataBinding().thumbsUp.setEnabled(enabled);
    }

    private void toggleProgressBar(boolean enabled) {
        getDataBinding().progressBar.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void close(View view) {
        onBackPressed();
    }

    /**
     * Every exit, including close and a successful removal, passes here, so all of them get the
     * fade transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes before super.onCreate, the order dagger-android asks for, so injected
        // members are set before the base activity runs.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        parseIntent();
        getDataBinding().setHandler(this);
        getDataBinding().setViewModel(getViewModel());
        // parseIntent has already run, so the view model gets the id from the intent before any
        // removal can be requested.
        getViewModel().setAdId(adId);
        ButterKnife.bind(this);
        // 2 selects the state callback of this activity
        getViewModel().getLiveData().observe(this, state -> onStateChanged(this, state));
    }

    /**
     * Shows the spinner and disables both buttons so a second tap cannot send another request
     * until handleState re-enables them; thumbs-up passes true, thumbs-down false.
     */
    @OnClick({R.id.thumbsDown, R.id.thumbsUp})
    public void removeAd(View view) {
        toggleProgressBar(true);
        toggleButtons(false);
        getViewModel().removeAd(view.getId() == R.id.thumbsUp);
    }

    @NonNull
    @Override
    public DeactivateAdViewModel createViewModel() {
        return new ViewModelProvider(this, getViewModelFactory()).get(DeactivateAdViewModel.class);
    }
}
