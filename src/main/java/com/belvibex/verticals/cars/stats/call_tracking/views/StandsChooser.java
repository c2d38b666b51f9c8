/*
 * Custom FrameLayout that shows a phone-number spinner and, when the has_stands resource is true,
 * a stand spinner. Both are fed through data-binding adapters that unwrap a State and copy its
 * list. Each incoming list replaces the stored one and rebuilds its spinner adapter from a label
 * list kept in the same order, so a selected position maps straight back to the PhoneNumber or
 * Stand handed to the registered listener. The container fades in on first data and, when stands
 * exist, animates between a 60dp collapsed height and a 120dp expanded height depending on whether
 * phone numbers arrived.
 */
package com.belvibex.verticals.cars.stats.call_tracking.views;

import android.content.Context;
import android.os.Build.VERSION_CODES;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.view.ViewCompat;
import androidx.databinding.BindingAdapter;

import butterknife.BindBool;
import butterknife.ButterKnife;

import com.cyvolin.runtime.state.State;
import com.belvibex.verticals.base.data.net.responses.dealer.Dealer.Stand;
import com.miratra.ResizeHeightAnimation;
import com.belvibex.verticals.base.utils.util.CarsUtils;
import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.cars.databinding.StandsPhoneChooserLayoutBinding;
import com.belvibex.verticals.cars.stats.common.entities.PhoneNumber;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.jaredrummler.materialspinner.MaterialSpinnerAdapter;
import com.views.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class StandsChooser extends FrameLayout {

    private static final String TAG = "StandsChooser";
    /**
     * Stays false until ButterKnife.bind in init reads the resource, so nothing may consult it
     * before that call.
     */
    @BindBool(R.bool.has_stands) boolean hasStands;
    @Nullable private OnStandSelected standSelectedListener;
    @Nullable private OnPhoneNumberSelected phoneNumberSelectedListener;

    private List<PhoneNumber> mPhoneNumbers = new ArrayList<>();
    private List<Stand> mStands = new ArrayList<>();
    private List<String> mPhoneLabels = new ArrayList<>();
    private List<String> mStandLabels = new ArrayList<>();

    private StandsPhoneChooserLayoutBinding db;

    /**
     * Pixel heights computed once in init from 120dp and 60dp; isExpanded compares the live
     * container height against expandedHeight.
     */
    private int expandedHeight;
    private int collapsedHeight;

    public StandsChooser(Context context) {
        super(context);
        init();
    }

    public StandsChooser(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StandsChooser(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = VERSION_CODES.LOLLIPOP)
    public StandsChooser(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Static bridges that let StandsSpinnerListener reach the private notify methods; only
     * position is actually used.
     */
    public static void dispatchStandSelected(StandsChooser chooser, MaterialSpinner view, int position, long id, Object item) {
        chooser.notifyStandSelected(view, position, id, item);
    }

    public static void dispatchPhoneNumberSelected(StandsChooser chooser, MaterialSpinner view, int position, long id, Object item) {
        chooser.notifyPhoneNumberSelected(view, position, id, item);
    }

    /**
     * A null State is ignored; otherwise its data list is forwarded, where a list that
     * CarsUtils.isNull rejects is dropped as well.
     */
    @BindingAdapter("stands")
    public static void setStands(StandsChooser view, State<List<Stand>> stands) {
        if (stands != null) {
            view.setStands(stands.getData());
        }
    }

    private void setStands(List<Stand> stands) {
        if (CarsUtils.isNull(stands)) {
            return;
        }

        // The elements are copied rather than the caller's list kept, so later changes to that
        // list do not shift the positions notifyStandSelected indexes.
        mStands.clear();
        mStands.addAll(stands);

        ViewUtils.hide(db.loadingView);
        show();
        db.standsSpinner.setAdapter(new MaterialSpinnerAdapter<>(getContext(), getStandLabels()));
    }

    @BindingAdapter("phoneNumbers")
    public static void setPhoneNumbers(StandsChooser view, State<List<PhoneNumber>> phoneNumbers) {
        if (phoneNumbers != null) {
            view.setPhoneNumbers(phoneNumbers.getData());
        }
    }

    private void setPhoneNumbers(List<PhoneNumber> phoneNumbers) {
        if (CarsUtils.isNull(phoneNumbers)) {
            return;
        }

        mPhoneNumbers.clear();
        mPhoneNumbers.addAll(phoneNumbers);

        // With stands, an empty list collapses the container to 60dp and returns before the phone
        // adapter is replaced. A non-empty list expands the container only if it is under 120dp
        // tall. Without stands, an empty list hides the whole view.
        if (hasStands) {
            if (phoneNumbers.isEmpty()) {
                collapse();
                return;
            } else if (!isExpanded()) {
                expand();
            }
        } else {
            ViewUtils.hide(db.loadingView);
            show();
            if (phoneNumbers.isEmpty()) {
                setVisibility(GONE);
                return;
            }
        }

        db.phonesSpinner.setAdapter(new MaterialSpinnerAdapter<>(getContext(), getPhonesLabels()));
    }

    private void init() {
        // Binding must come first because hasStands is read at the end of init; initSpinners needs
        // db to be inflated and attached first.
        ButterKnife.bind(this);
        db = StandsPhoneChooserLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        initSpinners();
        expandedHeight = ViewUtils.dpToPx(120.0f, getContext());
        collapsedHeight = ViewUtils.dpToPx(60.0f, getContext());
        db.standsSpinner.setVisibility(hasStands ? VISIBLE : GONE);
    }

    /**
     * Reads the laid-out height, which is 0 before the first layout pass, so an unmeasured
     * container counts as collapsed.
     */
    private boolean isExpanded() {
        return db.spinnerContainer.getHeight() >= expandedHeight;
    }

    private void collapse() {
        Animation animation = new ResizeHeightAnimation(db.spinnerContainer, collapsedHeight);
        animation.setDuration(400L);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        db.spinnerContainer.startAnimation(animation);
    }

    private void expand() {
        ResizeHeightAnimation animation = new ResizeHeightAnimation(db.spinnerContainer, expandedHeight);
        // The start height is forced to 60dp, so the container always grows from the collapsed
        // height, whatever its current height.
        animation.setStartHeight(ViewUtils.dpToPx(60.0f, getContext()));
        animation.setDuration(400L);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        db.spinnerContainer.startAnimation(animation);
    }

    private void show() {
        // Fades in only when the container is not yet visible: alpha is reset to 0, the container
        // is made visible, then alpha animates to 1 over 220ms; repeated calls do nothing.
        if (db.spinnerContainer.getVisibility() != VISIBLE) {
            db.spinnerContainer.setAlpha(0.0f);
            db.spinnerContainer.setVisibility(VISIBLE);
            ViewCompat.animate(db.spinnerContainer)
                    .alpha(1.0f)
                    .setDuration(220);
        }
    }

    private void initSpinners() {
        db.phonesSpinner.setOnItemSelectedListener((view, position, id, item) ->
                notifyPhoneNumberSelected(view, position, id, item));
        ViewCompat.setElevation(db.phonesSpinner, ViewUtils.dpToPx(2, getContext()));
        db.standsSpinner.setOnItemSelectedListener((view, position, id, item) ->
                notifyStandSelected(view, position, id, item));
        ViewCompat.setElevation(db.standsSpinner, ViewUtils.dpToPx(2, getContext()));
    }

    private List<String> getPhonesLabels() {
        if (CarsUtils.isNull(mPhoneNumbers)) {
            return mPhoneLabels;
        }

        // The same list object is cleared and refilled in the order of mPhoneNumbers, so spinner
        // position i names mPhoneNumbers.get(i).
        mPhoneLabels.clear();
        for (PhoneNumber phone : mPhoneNumbers) {
            mPhoneLabels.add(phone.getPhoneNumber());
        }
        return mPhoneLabels;
    }

    private List<String> getStandLabels() {
        if (CarsUtils.isNull(mStands)) {
            return mStandLabels;
        }

        mStandLabels.clear();

        for (Stand stand : mStands) {
            mStandLabels.add(stand.getName());
        }
        return mStandLabels;
    }

    private void notifyPhoneNumberSelected(MaterialSpinner view, int position, long id, Object item) {
        // Positions at or beyond the stored size are ignored. For example, if three labels are
        // still shown after an empty list arrives with stands, selecting position 2 gives 2 >= 0
        // and returns.
        if (position >= mPhoneNumbers.size()) {
            return;
        }
        if (phoneNumberSelectedListener != null) {
            phoneNumberSelectedListener.onPhoneNumberSelected(mPhoneNumbers.get(position));
        }
    }

    private void notifyStandSelected(MaterialSpinner view, int position, long id, Object item) {
        if (position >= mStands.size()) {
            return;
        }
        if (standSelectedListener != null) {
            standSelectedListener.onStandSelected(mStands.get(position));
        }
    }

    public void setStandSelectedListener(@Nullable OnStandSelected standSelectedListener) {
        this.standSelectedListener = standSelectedListener;
    }

    public void setPhoneNumberSelectedListener(@Nullable OnPhoneNumberSelected phoneNumberSelectedListener) {
        this.phoneNumberSelectedListener = phoneNumberSelectedListener;
    }


    @BindingAdapter("onStandSelected")
    public static void setOnStandSelected(StandsChooser view, OnStandSelected listener) {
        view.setStandSelectedListener(listener);
    }

    /**
     * Shares its name with the stand adapter above; Java picks the overload by listener type, and
     * this one sets the phone-number listener.
     */
    @BindingAdapter("onPhoneNumberSelected")
    public static void setOnStandSelected(StandsChooser view, OnPhoneNumberSelected listener) {
        view.setPhoneNumberSelectedListener(listener);
    }

    public interface OnStandSelected {
        void onStandSelected(Stand stand);
    }

    public interface OnPhoneNumberSelected {
        void onPhoneNumberSelected(PhoneNumber phoneNumber);
    }


}
