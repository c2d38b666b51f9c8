/*
 * Vertical list of phone rows built from Phone objects. Each row first shows the phone's prefix in
 * blue with a button. Tapping the button turns the row into a selected state: the button is
 * hidden, the full number appears in white, and the row becomes clickable. The listener is told
 * about both the button tap and later row taps. Child index and index in phones stay aligned,
 * because setPhones removes all rows before adding one per phone in order.
 */
package com.belvibex.verticals.cars.dealer.page.custom.views;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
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

import com.belvibex.verticals.base.data.net.responses.dealer.Dealer.Phone;
import com.belvibex.verticals.base.helpers.DeviceCompat;

import java.util.ArrayList;
import java.util.List;

import pl.otomoto.R;

public class PhonesView extends LinearLayout {

    /*
     * LISTENERS
     * */

    public interface PhoneActionListener {

        void onPhoneButtonClick(String phone, int pos);

        void onPhoneRowClick(String phone, int pos);
    }

    /*
     * VARIABLES
     * */

    private PhoneActionListener listener;

    /**
     * Copy of the last list passed to setPhones. Row clicks index into it by child position.
     */
    private List<Phone> phones = new ArrayList<>();

    @BindColor(android.R.color.white)
    int colorWhite;

    @BindColor(R.color.button_phone_blue_background_normal)
    int colorBlue;

    @BindDrawable(R.drawable.btn_phone_normal)
    Drawable phoneNormal;

    @BindDrawable(R.drawable.btn_phone_pressed)
    Drawable phonePressed;

    /*
     * METHODS
     * */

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

    private void init() {
        // Fills the @BindColor and @BindDrawable fields from resources. It must run before any row
        // is built, because addPhoneView reads colorBlue.
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
    }

    private void renderPhones() {

        // An empty list hides the whole view, and a non-empty one shows it again after an earlier
        // empty call.
        setVisibility(phones.isEmpty() ? GONE : VISIBLE);

        if (phones.isEmpty()) {
            return;
        }

        for (Phone p : phones) {
            addPhoneView(p);
        }
    }

    private void addPhoneView(Phone phone) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.phone_layout, this, false);

        TextView tvPhone = (TextView) view.findViewById(R.id.phone);
        // Initially only the prefix is displayed; the full number is shown once the row is
        // selected.
        tvPhone.setText(formatPhone(phone));
        tvPhone.setTextColor(colorBlue);
        tvPhone.setTypeface(null, Typeface.NORMAL);
        ((ImageView) view.findViewById(R.id.phoneIcon)).setColorFilter(colorBlue);

        Button btn = (Button) view.findViewById(R.id.phoneButton);
        // The button carries its Phone as a tag, so the shared click listener knows which number
        // was tapped.
        btn.setTag(phone);
        btn.setOnClickListener(getClickListener());
        btn.setBackgroundResource(R.drawable.selector_btn_phone);

        addView(view);
    }

    private String formatPhone(Phone phoneObj) {
        return phoneObj.getPrefix();
    }

    public void setPhones(List<Phone> phonesList) {
        clearPhones();
        // The list is copied, so later changes to the caller's list do not move rows out of step
        // with phones.
        phones = new ArrayList<>(phonesList);
        renderPhones();
    }

    private void clearPhones() {
        removeAllViews();
    }

    public void setPhoneListener(PhoneActionListener listener) {
        this.listener = listener;
    }

    private OnClickListener getClickListener() {
        return view -> onButtonClick(view);
    }

    private void onButtonClick(View view) {
        if (listener != null) {
            Phone phoneObj = (Phone) view.getTag();
            // The button's parent is the inflated row, and its child index equals the phone's
            // index in phones.
            int pos = indexOfChild((View) view.getParent());
            // The row is switched to the selected look before the listener is called.
            markPhoneSelected(((ViewGroup) view.getParent()), phoneObj.getPhone());
            listener.onPhoneButtonClick(phoneObj.getPhone(), pos);
        }
    }

    private void markPhoneSelected(ViewGroup view, String phone) {

        setBackground(view);

        // From now on, taps on the row go to onRowClick. The button is gone, so it no longer
        // handles taps.
        view.setOnClickListener(getOnPhoneClickListener());
        ((Button) view.findViewById(R.id.phoneButton)).setVisibility(GONE);
        TextView tv = ((TextView) view.findViewById(R.id.phone));
        tv.setText(phone);
        tv.setTextColor(colorWhite);
        tv.setTypeface(null, Typeface.NORMAL);
        ((ImageView) view.findViewById(R.id.phoneIcon)).setColorFilter(colorWhite);
    }

    private OnClickListener getOnPhoneClickListener() {
        return view -> onRowClick(view);
    }

    private void onRowClick(View view) {
        if (listener != null) {
            int pos = indexOfChild(view);
            // pos works as an index into phones because rows are added in the same order.
            listener.onPhoneRowClick(phones.get(pos).getPhone(), pos);
        }
    }

    @SuppressWarnings("deprecation")
    private void setBackground(View view) {
        // DeviceCompat.jellyBean chooses between the selector resource and a StateListDrawable
        // built in code.
        if (DeviceCompat.jellyBean) {
            view.setBackgroundResource(R.drawable.selector_btn_phone);
        } else {
            StateListDrawable sld = new StateListDrawable();
            sld.addState(new int[]{android.R.attr.state_pressed}, phonePressed);
            sld.addState(new int[]{android.R.attr.state_focused}, phonePressed);
            // StateListDrawable uses the first matching state set, so the empty catch-all set has
            // to be added last or it would hide the pressed and focused entries.
            sld.addState(new int[]{}, phoneNormal);
            view.setBackgroundDrawable(sld);

        }
    }
}
