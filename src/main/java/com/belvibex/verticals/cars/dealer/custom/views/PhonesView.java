/*
 * Shows a vertical list of dealer phone rows, rebuilt in full by each setPhones call. Each row
 * first shows the number's prefix in blue beside a button tagged with its Dealer.Phone. Pressing
 * that button reveals the full number in white, hides the button and reports onPhoneShow. After
 * that, tapping the row reports onPhoneClicked. Both callbacks find their position from the row's
 * index among this layout's children, which matches the list order because rows are added in list
 * order after all old views are removed.
 */
package com.belvibex.verticals.cars.dealer.custom.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.ButterKnife;

import com.AndroidVersionCheck;
import com.belvibex.verticals.base.data.net.responses.dealer.Dealer;
import com.belvibex.verticals.cars.R;

import java.util.ArrayList;
import java.util.List;

public class PhonesView extends LinearLayout{
    @BindColor(android.R.color.white) int colorWhite;
    @BindColor(R.color.button_phone_blue_background_normal) int colorBlue;

    @BindDrawable(R.drawable.btn_phone_pressed) Drawable phonePressed;
    @BindDrawable(R.drawable.btn_phone_normal) Drawable phoneNormal;

    private PhoneListener phoneListener;
    private List<Dealer.Phone> phones = new ArrayList<>();
    /**
     * Not read or written by the code shown here.
     */
    private boolean[] visible;

    public interface PhoneListener {
        void onPhoneShow(String phoneNumber, int position);

        void onPhoneClicked(String phoneNumber, int position);
    }

    public PhonesView(Context context) {
        super(context);
        init();
    }

    public PhonesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhonesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PhonesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Runs from every constructor, so the bound colors and drawables are ready before any row is
     * built.
     */
    private void init() {
        ButterKnife.bind(this);
        setOrientation(VERTICAL);
    }

    public void setPhoneListener(PhoneListener phoneListener) {
        this.phoneListener = phoneListener;
    }

    public void setPhones(List<Dealer.Phone> phones) {
        reset();
        // Copied so later changes to the caller's list cannot shift the index-to-phone match that
        // onPhoneItemClick relies on.
        this.phones = new ArrayList<>(phones);
        setup();
    }

    private void reset() {
        removeAllViews();
    }

    private void setup() {
        // An empty list hides the whole view instead of leaving an empty layout.
        setVisibility(phones.isEmpty() ? GONE : VISIBLE);
        if (phones.isEmpty()) {
            return;
        }
        for (Dealer.Phone phone : phones) {
            addPhoneView(phone);
        }
    }

    private String getPrefix(Dealer.Phone phone) {
        return phone.getPrefix();
    }

    private View.OnClickListener getClickListener() {
        return new View.OnClickListener() {
            @Override public void onClick(View v) {
                onPhoneButtonClick(v);
            }
        };
    }

    private void addPhoneView(Dealer.Phone phone) {
        // Inflated with this as parent so layout params resolve, but with attachToRoot false,
        // since addView attaches it after setup.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.phone_layout, this, false);
        TextView phoneField = view.findViewById(R.id.phone);
        phoneField.setText(getPrefix(phone));
        phoneField.setTextColor(colorBlue);
        phoneField.setTypeface(null, Typeface.NORMAL);
        ImageView phoneIcon = view.findViewById(R.id.phoneIcon);
        phoneIcon.setColorFilter(colorBlue);
        Button button = view.findViewById(R.id.phoneButton);
        // The tag lets the click handler get the Phone back from the button alone.
        button.setTag(phone);
        button.setOnClickListener(getClickListener());
        button.setBackgroundResource(R.drawable.selector_btn_phone);
        addView(view);
    }

    /**
     * StateListDrawable uses the first state set that matches, so the empty catch-all set must
     * come last, after pressed and focused.
     */
    private void setBackground(View button) {
        if (AndroidVersionCheck.SUPPORTS_LOLLIPOP) {
            button.setBackgroundResource(R.drawable.selector_btn_phone);
        } else {
            StateListDrawable selector = new StateListDrawable();
            selector.addState(new int[] { android.R.attr.state_pressed }, phonePressed);
            selector.addState(new int[] { android.R.attr.state_focused }, phonePressed);
            selector.addState(new int[] {}, phoneNormal);
            button.setBackgroundDrawable(selector);
        }
    }

    private View.OnClickListener getOnPhoneClickListener() {
        return new View.OnClickListener() {
            @Override public void onClick(View v) {
                onPhoneItemClick(v);
            }
        };
    }

    /**
     * With no listener set, pressing the button does nothing, and the number stays hidden.
     */
    private void onPhoneButtonClick(View v) {
        if (phoneListener != null) {
            Dealer.Phone phone = (Dealer.Phone) v.getTag();
            // The button's parent is taken to be the row root, so its child index is the phone's
            // position.
            int itemPosition = indexOfChild((View) v.getParent());
            showPhoneNumber((ViewGroup) v.getParent(), phone.getPhone());
            phoneListener.onPhoneShow(phone.getPhone(), itemPosition);
        }
    }

    private void onPhoneItemClick(View v) {
        if (phoneListener != null) {
            // Here v is the row itself, because showPhoneNumber put this listener on the row.
            int itemPosition = indexOfChild(v);
            Dealer.Phone phone = phones.get(itemPosition);
            phoneListener.onPhoneClicked(phone.getPhone(), itemPosition);
        }
    }

    /**
     * Switches a row from prefix mode to revealed mode and makes the whole row clickable for
     * onPhoneItemClick.
     */
    private void showPhoneNumber(ViewGroup v, String phone) {
        setBackground(v);
        v.setOnClickListener(getOnPhoneClickListener());
        Button button = v.findViewById(R.id.phoneButton);
        button.setVisibility(GONE);
        TextView phoneField = v.findViewById(R.id.phone);
        phoneField.setText(phone);
        phoneField.setTextColor(colorWhite);
        phoneField.setTypeface(null, Typeface.NORMAL);
        ImageView phoneIcon = v.findViewById(R.id.phoneIcon);
        phoneIcon.setColorFilter(colorWhite);
    }
}
