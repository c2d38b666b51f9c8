/*
 * Shows a dealer's name and description in a scroll view whose top padding leaves room for a
 * header, and forwards scroll positions to the hosting DealerPageActivity. Dealer data arrives
 * through setDealerData, which also recomputes the padding from the has-stands flag; after
 * recreation, onViewCreated rebinds the data that BaseFragment restored. The fragment registers
 * itself as the scroll view's callbacks, and scroll positions reach the activity only while the
 * dragging flag is true, which c sets and c_ clears. Views bound in onViewCreated are released in
 * onDestroyView.
 */
package com.belvibex.verticals.cars.dealer.page.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvibex.verticals.base.data.net.responses.dealer.Dealer;
import com.belvibex.verticals.base.utils.util.Logger2;
import com.belvibex.verticals.base.utils.util.PriceUtils;
import com.belvibex.verticals.cars.dealer.page.DealerData;
import com.belvibex.verticals.cars.dealer.page.DealerPageActivity;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.a_2;

import dagger.android.support.AndroidSupportInjection;

import pl.otomoto.R;

public class AboutFragment extends BaseFragment implements a_2 {

    private static final String TAG = "AboutFragment";
    private ObservableScrollView scrollView;
    /**
     * Last position passed to a(...), which c compares with the snap-back threshold.
     */
    private int scrollY;
    /**
     * True from c until c_; propagateScrollY forwards nothing while it is false.
     */
    private boolean dragging;
    private Unbinder unbinder;

    @BindView(R.id.description) TextView description;

    @BindView(R.id.header) TextView name;
    /**
     * The two header heights, one of which becomes the scroll view's top padding.
     */
    @BindDimen(R.dimen.dealer_page_header_height) int dealerPageHeaderHeight;
    @BindDimen(R.dimen.dealer_page_header_height_with_stands) int dealerPageHeaderHeightWithStands;

    public AboutFragment() {
    }

    /**
     * Arguments are an empty Bundle, so nothing about the dealer is passed at creation; data comes
     * later through setDealerData.
     */
    public static AboutFragment newInstance() {
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection comes first so injected members are available to everything that runs from
        // super.onCreate onward.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dealer_about, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must precede setupScrollView, because the padding it sets reads the bound header
        // dimensions, which would still be 0 before binding.
        unbinder = ButterKnife.bind(this, view);
        setupScrollView(view);

        // super.onViewCreated has already restored BaseFragment's state, so this rebinds the
        // restored data only on recreation; a fresh fragment waits for setDealerData.
        if (savedInstanceState != null && getDealerData() != null) {
            bindDealerData(getDealerData());
        }
    }

    @Override public void onDestroyView() {
        // Clears the two TextView fields; calling unbind a second time throws.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void setDealerData(DealerData<Dealer.OpeningHourV2> dealerData) {
        super.setDealerData(dealerData);
        // Padding is recomputed because the has-stands flag may differ from when setupScrollView
        // first applied it.
        updatePadding();
        bindDealerData(dealerData);
    }

    private void bindDealerData(DealerData<Dealer.OpeningHourV2> dealerData) {
        setName(PriceUtils.formatName(dealerData.getName()).toString());
        setDescription(dealerData.getDescription());
    }

    private void setName(String nameString) {
        name.setText(nameString);
    }

    private void setDescription(String textDescription) {
        description.setText(textDescription);
    }

    private void setupScrollView(View rootView) {
        scrollView = (ObservableScrollView) rootView.findViewById(R.id.scrollView);
        updatePadding();
        // Without clipping, content can be drawn in the padding area and scroll up under the
        // header instead of being cut off at the padding edge.
        scrollView.setClipToPadding(false);

        // Touch interception is wired only when the host is a DealerPageActivity, whose root view
        // is cast to ViewGroup.
        if (getActivity() != null && getActivity() instanceof DealerPageActivity) {
            scrollView.setTouchInterceptionViewGroup((ViewGroup) ((DealerPageActivity) getActivity()).getRootView());
        }
        scrollView.setScrollViewCallbacks(this);
    }

    private void updatePadding() {
        scrollView.setPadding(0, getHeaderHeight(), 0, 0);
    }

    /**
     * For example, with hasStands true the padding is dealer_page_header_height_with_stands,
     * otherwise dealer_page_header_height.
     */
    private int getHeaderHeight (){
        return getHasStands()
            ? dealerPageHeaderHeightWithStands
            : dealerPageHeaderHeight;
    }

    @Override
    public void a(int scrollY, boolean firstScroll, boolean dragging) {
        // The stored value feeds the threshold check in c; forwarding still depends on dragging.
        this.scrollY = scrollY;
        propagateScrollY(scrollY);
    }

    @Override
    public void b(int scrollY, boolean firstScroll, boolean dragging) {
        Logger2.log(TAG, "Scroll y: " + scrollY);
        // Guards against a call before setupScrollView has assigned scrollView.
        if (scrollView != null) {
            scrollView.a(scrollY);
        }
    }

    @Override public void c() {
        // Set before the check below so the forced 0 passes propagateScrollY's dragging condition.
        dragging = true;

        if (scrollView.getScrollY() == 0) {
            Logger2.log(TAG, "No scroll amount, notify parent 0");
            propagateScrollY(0);
        }

        // True only when the view can still move down and is already below the top; at position 0
        // it is false even if more content exists.
        boolean scrollable = scrollView.canScrollVertically(1)
                && scrollView.getScrollY() > 0;

        // Snap back to the top when only scrolled a little and no further scrolling is possible
        if (this.scrollY < 381 && !scrollable) {
            // For example, a stored scrollY of 200 with no further scroll possible queues a scroll
            // to 0; posting runs it after the current event handling instead of inside it.
            scrollView.post(() -> AboutFragment.this.scrollToTop());
        }
    }

    private void scrollToTop() {
        scrollView.scrollTo(0, 0);
    }

    @Override public void c_() {
        // From here on, scroll positions stop reaching the activity until c runs again.
        dragging = false;
    }

    @Override public void a(ScrollState state) {
    }

    @Override public void e_() {
    }

    private void propagateScrollY(int scrollY) {
        // All three conditions must hold; the instanceof check is also false when there is no
        // activity.
        if (getActivity() != null && getActivity() instanceof DealerPageActivity && dragging) {
            ((DealerPageActivity) getActivity()).applyScrollOffset(scrollY);
        }
    }

}
