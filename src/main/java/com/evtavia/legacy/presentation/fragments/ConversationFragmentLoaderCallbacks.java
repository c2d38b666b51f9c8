/*
 * Loader callbacks that fetch one conversation and push the result into ConversationFragment. They
 * update the header and message list, contact view, tracking, notifications, selling mode,
 * quick-response onboarding and content margin. They go through the fragment's package-level
 * accessors and static helpers and set its isLoading and hasLoadingError flags. Each finished
 * load, successful or not, clears isLoading, hides the send spinner and destroys the loader, so
 * the fragment's next initLoader call fetches again.
 */
package com.evtavia.legacy.presentation.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.belvibex.verticals.base.data.net.responses.conversation.MyConversationResponse;
import com.belvibex.verticals.base.logic.loaders.ConversationLoader;
import com.belvibex.verticals.base.logic.tasks.TaskResponse;
import com.belvibex.verticals.base.services.UserDetailsSyncIntentService;
import com.belvibex.verticals.base.utils.util.CarsUtils;
import com.belvibex.verticals.base.utils.util.Log;
import com.belvibex.verticals.cars.mvvmx.view.ViewControl;
import com.belvibex.verticals.cars.tooltips.view.TooltipHelper;
import com.getkeepsafe.taptargetview.TapTarget;

import kotlin.Unit;

class ConversationFragmentLoaderCallbacks implements LoaderManager.LoaderCallbacks<TaskResponse<MyConversationResponse>> {

    final ConversationFragment conversationFragment;

    public ConversationFragmentLoaderCallbacks(ConversationFragment conversationFragment) {
        this.conversationFragment = conversationFragment;
    }

    @Override
    public Loader<TaskResponse<MyConversationResponse>> onCreateLoader(int id, Bundle args) {
        // Set when a request starts, so onActivityCreated restarts the load if the fragment is
        // recreated mid-request.
        conversationFragment.isLoading = true;
        // Passes both the conversation id and the URL from the fragment; either may be null.
        return new ConversationLoader(conversationFragment.getContext(), conversationFragment.getConversationId2(), conversationFragment.getConversationUrl(), conversationFragment.carsNetworkFacade);
    }

    @Override
    public void onLoadFinished(Loader<TaskResponse<MyConversationResponse>> loader, TaskResponse<MyConversationResponse> taskResponse) {
        Log.d(ConversationFragment.logTag(), "getConversationCallback.onLoadFinished() - Start");

        // An error keeps the previous response and shows the error view until retry reloads.
        if (taskResponse.getError() != null) {
            conversationFragment.hasLoadingError = true;
            conversationFragment.showView(ViewControl.View.VIEW_ERROR);
        } else {
            conversationFragment.hasLoadingError = false;
            MyConversationResponse conversationResponse = taskResponse.getData();
            // A successful result with null data skips rendering but still shows the content view
            // and footer.
            if (conversationResponse != null) {
                conversationFragment.setResponse(taskResponse.getData());
                if (conversationFragment.getResponse().adData != null && conversationFragment.getResponse().user != null) {
                    conversationFragment.fillAdDetails(
                            conversationFragment, conversationFragment.getResponse().user.label,
                            conversationFragment.getResponse().adData.thumbnailUri,
                            conversationFragment.getResponse().adData.title,
                            conversationFragment.getResponse().adData.adPrice,
                            conversationFragment.getResponse().answers,
                            conversationFragment.getResponse().adData.adUrl,
                            conversationFragment.getResponse().adData.isAdStillAvailable,
                            conversationFragment.getResponse().status.active,
                            conversationFragment.getResponse().status.hasUpload,
                            conversationFragment.isFromOlx());
                }

                if (conversationFragment.getResponse().user != null) {
                    conversationFragment.showBuyersContact(
                            conversationFragment,conversationFragment.getResponse().user);
                }

                if (!CarsUtils.isNull(conversationFragment.getResponse().answers)
                        && !CarsUtils.isNull(conversationFragment.getResponse().user)) {
                    // trackChatOpened can be reached twice in one load, here and in the
                    // first-request branch, but trackChatView sends its event only once.
                    conversationFragment.trackChatOpened(conversationFragment,conversationFragment.getResponse().user);
                }

                conversationFragment.hideNotifications(conversationFragment,conversationFragment.getResponse());

                // When the new data has no ad, the selling mode from the previous load is kept.
                if (taskResponse.getData().adData != null) {
                    conversationFragment.setSelling(conversationFragment,taskResponse.getData().adData.getType().isSelling());
                }
                conversationFragment.quickResponses.setVisibility(conversationFragment.isSelling()
                        ? View.VISIBLE
                        : View.GONE);

                if (conversationFragment.isFirstRequest()) {
                    conversationFragment.markNotFirstRequest(conversationFragment);
                    conversationFragment.trackChatOpened(conversationFragment,conversationFragment.getResponse().user);
                }

                // The onboarding tooltip is shown once for sellers, and didSeeOnboarding records
                // that it was seen.
                if (conversationFragment.isSelling() && conversationFragment.conversationVm.showOnboarding()) {
                    TooltipHelper.showTooltip(conversationFragment.getActivity(),
                            conversationFragment.quickResponses,
                            conversationFragment.quickResponseTitle,
                            conversationFragment.quickResponseSubtitle,
                            null,
                            ConversationFragmentLoaderCallbacks::applyTapTargetRadius
                    );

                    conversationFragment.conversationVm.didSeeOnboarding();
                }

                // The right margin matches the value collapse restores, so the layout agrees with
                // the keyboard-closed state.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) conversationFragment.getContentContainer().getLayoutParams();
                params.setMargins(params.leftMargin, params.topMargin,
                        conversationFragment.isSelling() ? conversationFragment.marginSellers : conversationFragment.marginBuyers,
                        params.bottomMargin);
            }

            // A conversation opened by URL also starts the user details sync service.
            if (conversationFragment.getConversationUrl() != null) {
                UserDetailsSyncIntentService.startService(conversationFragment.getActivity());
            }

            conversationFragment.getActivity().invalidateOptionsMenu();

            conversationFragment.showView(ViewControl.View.VIEW_CONTENT);
            conversationFragment.footer.setVisibility(View.VISIBLE);

        }

        // These final steps run for both error and success.
        conversationFragment.isLoading = false;
        conversationFragment.setSendProgressVisible(conversationFragment,false);
        // id of the conversation loader started by the fragment
        conversationFragment.getLoaderManager().destroyLoader(1);
    }

    /**
     * Sets the tap target radius to 32 and returns null as the Unit result the Kotlin callback
     * expects.
     */
    private static Unit applyTapTargetRadius(TapTarget it) {
        it.targetRadius(32);

        return null;
    }

    @Override
    public void onLoaderReset(Loader<TaskResponse<MyConversationResponse>> loader) {

    }
}
