/*
 * Fills resource-derived fields of a ConversationFragment once the base binding from the
 * superclass constructor has run, reading two dimensions and two strings and writing them straight
 * into the fragment's fields.
 */
package com.evtavia.legacy.presentation.fragments;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.UiThread;

import com.belvibex.verticals.base.fragments.LoadDataFragment2_ViewBinding;

import pl.otomoto.R;

public class ConversationFragment_ViewBinding extends LoadDataFragment2_ViewBinding {

    @UiThread
    public ConversationFragment_ViewBinding(ConversationFragment fragment, View view) {
        super(fragment, view);
        // Resources come from the bound view's context, so values follow that view's
        // configuration.
        Resources res = view.getContext().getResources();

        // getDimensionPixelSize converts each dimension to a whole number of pixels.
        fragment.marginBuyers = res.getDimensionPixelSize(R.dimen.chat_margin_buyers);
        fragment.marginSellers = res.getDimensionPixelSize(R.dimen.chat_margin_sellers);
        fragment.quickResponseTitle = res.getString(R.string.quick_responses_title);
        fragment.quickResponseSubtitle = res.getString(R.string.quick_responses_subtitle);
    }
}
