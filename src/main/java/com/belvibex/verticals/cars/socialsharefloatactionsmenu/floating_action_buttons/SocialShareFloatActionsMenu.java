/*
 * Wraps a FloatingActionsMenu inflated from a layout and fills it with five share buttons made by
 * SocialShareFloatActionButtonFactory. Clicks on those buttons go to a
 * SocialShareClickActionsInterface. Tapping the main button notifies an optional
 * OnSocialShareClick listener, then toggles the menu open or closed. Callers supply a button state
 * through setSocialShareButtonsState to hide inactive networks. They must also supply click
 * actions through setSocialShareClickActions before any share button is tapped. Saved view state
 * covers this view alone, not its children.
 */
package com.belvibex.verticals.cars.socialsharefloatactionsmenu.floating_action_buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.cars.socialsharefloatactionsmenu.SocialNetwork;
import com.belvibex.verticals.cars.socialsharefloatactionsmenu.common.interfaces.SocialShareButtonsStateInterface;
import com.belvibex.verticals.cars.socialsharefloatactionsmenu.common.interfaces.SocialShareClickActionsInterface;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

public class SocialShareFloatActionsMenu extends FrameLayout {

    private SocialShareClickActionsInterface mClickActions;
    private SocialShareButtonsStateInterface mButtonsState;
    private FloatingActionsMenu floatingActionsMenu;
    private FloatingActionButton mFacebookMessengerButton, mWhatsAppButton, mFacebookButton, mMessageSmsButton, mEmailButton;
    private OnSocialShareClick mSocialShareListener;
    private boolean mHideMainButton;

    protected Context context;

    /**
     * Without attributes mHideMainButton stays false, so the main button is always shown for
     * code-built instances.
     */
    public SocialShareFloatActionsMenu(Context context) {
        super(context);
        init(context);
    }

    public SocialShareFloatActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setAttrs must run before init, because init reads mHideMainButton to decide whether to
        // hide the main button.
        setAttrs(attrs);
        init(context);
    }

    public SocialShareFloatActionsMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAttrs(attrs);
        init(context);
    }

    /**
     * Only this view's own state is saved. The inflated menu and its buttons are skipped, so they
     * are rebuilt in their default state after restore.
     */
    @Override
    public void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        super.dispatchFreezeSelfOnly(container);
    }

    @Override
    public void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Mirrors the save side, thawing only what dispatchSaveInstanceState froze.
        super.dispatchThawSelfOnly(container);
    }

    public void init(Context context) {
        // Assigned first because buildSocialNetworkButton passes this field to the button factory.
        this.context = context;
        View.inflate(context, R.layout.float_actions_menu_social_share,
                this);
        floatingActionsMenu = findViewById(R.id.floating_actions_menu);
        floatingActionsMenu.setOnFloatingMenuClickListener(v -> onFloatingMenuClick());

        mWhatsAppButton = buildWhatsAppButton();
        mFacebookButton = buildFacebookButton();
        mFacebookMessengerButton = buildFacebookMessengerButton();
        mEmailButton = buildEmailButton();
        mMessageSmsButton = buildMessageSmsButton();

        // The order in which buttons are added decides their position in the menu stack. SMS goes
        // in first and Messenger last.
        floatingActionsMenu.addButton(mMessageSmsButton);
        floatingActionsMenu.addButton(mEmailButton);
        floatingActionsMenu.addButton(mWhatsAppButton);
        floatingActionsMenu.addButton(mFacebookButton);
        floatingActionsMenu.addButton(mFacebookMessengerButton);

        if (mHideMainButton) {
            floatingActionsMenu.hideMainButton();
        }
    }

    private FloatingActionButton buildWhatsAppButton() {
        return buildSocialNetworkButton(SocialNetwork.WHATSAPP, v -> mClickActions.onWhatsAppClick());
    }

    private FloatingActionButton buildFacebookButton() {
        return buildSocialNetworkButton(SocialNetwork.FACEBOOK, v -> mClickActions.onFacebookClick());
    }

    private FloatingActionButton buildFacebookMessengerButton() {
        return buildSocialNetworkButton(SocialNetwork.FACEBOOK_MESSENGER,  v -> mClickActions.onFacebookMessengerClick());
    }

    private FloatingActionButton buildEmailButton() {
        return buildSocialNetworkButton(SocialNetwork.EMAIL,  v -> mClickActions.onEmailClick());
    }

    private FloatingActionButton buildMessageSmsButton() {
        return buildSocialNetworkButton(SocialNetwork.MESSSAGE_SMS,  v -> mClickActions.onMessageClick());
    }

    /**
     * The factory may return null. In that case no listener is attached and null is returned as
     * is. The listener reads mClickActions only when clicked, so setSocialShareClickActions must
     * have been called before then.
     */
    private FloatingActionButton buildSocialNetworkButton(SocialNetwork item, OnClickListener onClickListener) {
        FloatingActionButton button = SocialShareFloatActionButtonFactory.build(context, item);
        if (button != null) {
            button.setOnClickListener(onClickListener);
        }
        return button;
    }

    /**
     * The listener runs before the toggle, so it sees isExpanded as it was before this tap.
     */
    private void onFloatingMenuClick() {
        if (mSocialShareListener != null) {
            mSocialShareListener.onClick();
        }
        floatingActionsMenu.toggle();
    }

    /**
     * Index 0 is the first entry of the SocialShareFloatActionsMenu styleable, and it defaults to
     * false when unset. Recycling returns the TypedArray to the pool, so the value is copied out
     * first.
     */
    private void setAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SocialShareFloatActionsMenu);
        mHideMainButton = typedArray.getBoolean(0, false);
        typedArray.recycle();
    }

    public void collapse() {
        floatingActionsMenu.collapse();
    }

    public boolean isExpanded() {
        return floatingActionsMenu.isExpanded();
    }

    /**
     * GONE drops inactive buttons from the menu layout. This runs only from
     * setSocialShareButtonsState, so until a state arrives the buttons keep the visibility the
     * factory gave them.
     */
    private void setButtonsVisibility() {
        mEmailButton.setVisibility(
                mButtonsState.isEmailActive() ? View.VISIBLE : View.GONE);
        mMessageSmsButton.setVisibility(
                mButtonsState.isMessageActive() ? View.VISIBLE : View.GONE);
        mWhatsAppButton.setVisibility(
                mButtonsState.isWhatsAppActive() ? View.VISIBLE : View.GONE);
        mFacebookButton.setVisibility(
                mButtonsState.isFacebookActive() ? View.VISIBLE : View.GONE);
        mFacebookMessengerButton.setVisibility(
                mButtonsState.isFacebookMessengerActive() ? View.VISIBLE : View.GONE);
    }

    //OPTIONAL SETTERS

    public void setSocialShareListener(OnSocialShareClick listener) {
        this.mSocialShareListener = listener;
    }

    /**
     * Expects a color resource id, not a resolved color value, and passes it unchanged to the
     * menu.
     */
    public void setMenuButtonColorNormalRes(int colorNormal) {
        floatingActionsMenu.setColorNormalResId(colorNormal);
    }

    public void setMenuButtonColorPressedRes(int colorPressed) {
        floatingActionsMenu.setColorPressedResId(colorPressed);
    }

    //NEEDED SETTERS
    public void setSocialShareButtonsState(SocialShareButtonsStateInterface buttonsState) {
        // The state must be non-null because it is read immediately. Later changes inside the
        // interface apply only when this setter is called again.
        this.mButtonsState = buttonsState;
        setButtonsVisibility();
    }

    public void setSocialShareClickActions(SocialShareClickActionsInterface clickActions) {
        // Unlike the state setter, this only stores the value, because the button listeners look
        // it up on each click.
        this.mClickActions = clickActions;
    }

    /**
     * Notified on each tap of the main menu button, just before the menu toggles.
     */
    public interface OnSocialShareClick {
        void onClick();
    }

}
