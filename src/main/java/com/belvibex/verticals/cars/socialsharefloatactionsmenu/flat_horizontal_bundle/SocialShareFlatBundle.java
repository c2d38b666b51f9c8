/*
 * Builds a horizontal row of five share buttons made by SocialShareFlatButtonFactory and adds them
 * in a fixed order whichever constructor runs. Visibility and click handling stay unset until
 * callers supply them. setButtonsState shows or hides each button from the state interface,
 * reading it immediately. setClickActions wires each button to its matching callback, which reads
 * the stored interface only when a click happens.
 */
package com.belvibex.verticals.cars.socialsharefloatactionsmenu.flat_horizontal_bundle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvibex.verticals.cars.socialsharefloatactionsmenu.SocialNetwork;
import com.belvibex.verticals.cars.socialsharefloatactionsmenu.common.interfaces.SocialShareButtonsStateInterface;
import com.belvibex.verticals.cars.socialsharefloatactionsmenu.common.interfaces.SocialShareClickActionsInterface;

public class SocialShareFlatBundle extends LinearLayout {

    private SocialShareButtonsStateInterface mButtonsState;
    private SocialShareClickActionsInterface mClickActions;

    private ImageView mFacebookMessengerButton, mWhatsAppButton, mFacebookButton, mMessageSmsButton, mEmailButton;

    public SocialShareFlatBundle(Context context) {
        super(context);
        init(context);
    }

    public SocialShareFlatBundle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SocialShareFlatBundle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Buttons are built in one order but added in another. The add order sets what appears on
     * screen, left to right in a default horizontal LinearLayout: Facebook, Messenger, WhatsApp,
     * SMS, then email.
     */
    private void init(Context context) {
        mFacebookButton = SocialShareFlatButtonFactory.build(context, SocialNetwork.FACEBOOK);
        mFacebookMessengerButton = SocialShareFlatButtonFactory.build(context, SocialNetwork.FACEBOOK_MESSENGER);
        mWhatsAppButton = SocialShareFlatButtonFactory.build(context, SocialNetwork.WHATSAPP);
        mMessageSmsButton = SocialShareFlatButtonFactory.build(context, SocialNetwork.MESSSAGE_SMS);
        mEmailButton = SocialShareFlatButtonFactory.build(context, SocialNetwork.EMAIL);
        addView(mFacebookButton);
        addView(mFacebookMessengerButton);
        addView(mWhatsAppButton);
        addView(mMessageSmsButton);
        addView(mEmailButton);
    }

    /**
     * Inactive buttons become GONE rather than INVISIBLE, so the row closes the gap. With two
     * active networks, the other three take no space.
     */
    private void onSetButtonsState() {
        mFacebookMessengerButton.setVisibility(mButtonsState.isFacebookMessengerActive() ?
                View.VISIBLE : View.GONE);
        mFacebookButton.setVisibility(
                mButtonsState.isFacebookActive() ? View.VISIBLE : View.GONE);
        mWhatsAppButton.setVisibility(
                mButtonsState.isWhatsAppActive() ? View.VISIBLE : View.GONE);
        mMessageSmsButton.setVisibility(mButtonsState.isMessageActive() ? View.VISIBLE : View.GONE);
        mEmailButton.setVisibility(mButtonsState.isEmailActive() ? View.VISIBLE : View.GONE);
    }

    /**
     * Each lambda reads mClickActions when clicked, not when attached. A later setClickActions
     * therefore changes behaviour even without rewiring, and a null value only fails at click
     * time.
     */
    private void onSetClickActions() {
        mFacebookMessengerButton.setOnClickListener(
                v -> mClickActions.onFacebookMessengerClick());
        mFacebookButton.setOnClickListener(
                v -> mClickActions.onFacebookClick());
        mWhatsAppButton.setOnClickListener(v -> mClickActions.onWhatsAppClick());
        mMessageSmsButton.setOnClickListener(v -> mClickActions.onMessageClick());
        mEmailButton.setOnClickListener(v -> mClickActions.onEmailClick());
    }

    /**
     * The state must be non-null because it is queried at once. Changes made inside the interface
     * afterwards take effect only when this is called again.
     */
    public void setButtonsState(SocialShareButtonsStateInterface buttons) {
        mButtonsState = buttons;
        onSetButtonsState();
    }

    public void setClickActions(SocialShareClickActionsInterface clickActions) {
        mClickActions = clickActions;
        onSetClickActions();
    }

}
