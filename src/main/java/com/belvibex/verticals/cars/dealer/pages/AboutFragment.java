/*
 * Dealer "about" page that shows the dealer's name and description inside a ScrollView, padded at
 * the top to leave room for the header, which is taller when the dealer has stands. onViewCreated
 * binds the views, sets the padding and, on recreation, renders the state that BaseFragment
 * restored; otherwise data arrives through setDealerData. Scrolling is kept in step with the host:
 * onScroll moves the view and records the offset, and notifyParent passes offsets on to
 * DealerPageActivity only while this page is selected.
 */
package com.belvibex.verticals.cars.dealer.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belvibex.verticals.base.utils.util.CarsStringUtils;
import com.belvibex.verticals.base.utils.util.Log;
import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.cars.dealer.DealerData;
import com.belvibex.verticals.cars.dealer.DealerPageActivity;

import dagger.android.support.AndroidSupportInjection;

/**
 * Page holding dealer about information.
 */
public class AboutFragment extends BaseFragment {

    private static final String TAG = AboutFragment.class.getSimpleName();
    /**
     * Set by onPageSelected and cleared by onPageUnselected; notifyParent reports scrolling only
     * while it is true.
     */
    private boolean isSelected;

    @BindView(R.id.description)
    TextView description;

    @BindView(R.id.header)
    TextView name;

    @BindDimen(R.dimen.dealer_page_header_height)
    int dealerPageHeaderHeight;

    @BindDimen(R.dimen.dealer_page_header_height_with_stands)
    int dealerPageHeaderHeightWithStands;

    /**
     * Last offset received through onScroll; onPageSelected compares it with
     * DealerPageActivity.TAB_LIMIT.
     */
    private int totalScrollY;

    private ScrollView scrollView;

    private Unbinder unbinder;

    /**
     * Both heights are pixel sizes bound from dimension resources, chosen by the stands flag that
     * the host sets.
     */
    private int calculateScrollViewPaddingTop() {
        return hasStands() ? dealerPageHeaderHeightWithStands : dealerPageHeaderHeight;
    }

    private void initScrollView(View parent) {
        scrollView = parent.findViewById(R.id.scrollView);
        updateScrollViewPadding();
        // With clipping off, the content stays visible while it scrolls through the padded area
        // under the header instead of being cut at the padding edge.
        scrollView.setClipToPadding(false);
    }

    private void resetScrollPosition() {
        scrollView.scrollTo(0, 0);
    }

    public static AboutFragment newInstance() {
        AboutFragment fragment = new AboutFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void notifyParent(int scrollY) {
        // Skips hosts other than DealerPageActivity and the detached case where getActivity
        // returns null.
        if (getActivity() != null && getActivity() instanceof DealerPageActivity) {
            if (isSelected) {
                ((DealerPageActivity) getActivity()).onScroll(scrollY);
            }
        }
    }

    private void renderView(DealerData dealerData) {
        // The name goes through fromHtml and is then flattened to plain text with toString.
        setName(CarsStringUtils.fromHtml(dealerData.getName()).toString());
        setDescription(dealerData.getDescription());
    }

    private void setDescription(String description) {
        this.description.setText(description);
    }

    private void setName(String name) {
        this.name.setText(name);
    }

    private void updateScrollViewPadding() {
        scrollView.setPadding(0, calculateScrollViewPaddingTop(), 0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injected fields of BaseFragment are set
        // before the rest of the lifecycle runs.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dealer_about, container, false);
    }

    @Override
    public void onDestroyView() {
        // Clears the bound TextViews; the binding throws if it is unbound twice.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onPageSelected() {
        isSelected = true;
        // At offset zero the parent is told 0 so the header matches this page; scrollView must
        // already exist, so the page must not be selected before its view is created.
        if (scrollView.getScrollY() == 0) {
            Log.d(TAG, "No scroll amount, notify parent 0");
            notifyParent(0);
        }
        // True only when the view is scrolled down and still has room to scroll further down.
        boolean canScroll = scrollView.canScrollVertically(1) && scrollView.getScrollY() > 0;

        // Example: totalScrollY 0 and scrollY 0 give canScroll false, so a scroll back to 0 is
        // posted to run after pending layout.
        if (totalScrollY < DealerPageActivity.TAB_LIMIT) {
            if (!canScroll) {
                scrollView.post(() -> resetScrollPosition());
            }

        }
    }

    @Override
    public void onPageUnselected() {
        isSelected = false;
    }

    @Override
    public void onScroll(int scrollY, boolean fabVisible, boolean fabEnabled) {
        Log.d(TAG, "Scroll y: " + scrollY);
        // onScroll may arrive before the view exists; the offset is still recorded and forwarded.
        if (scrollView != null) {
            scrollView.scrollTo(0, scrollY);
        }
        totalScrollY = scrollY;
        notifyParent(scrollY);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initScrollView(view);

        // Renders only on recreation, after super.onViewCreated has restored dealerData; on first
        // creation, setDealerData does the rendering.
        if (savedInstanceState != null && getDealerData() != null) {
            renderView(getDealerData());
        }
    }

    @Override
    public void setDealerData(DealerData dealerData) {
        super.setDealerData(dealerData);
        // The padding is recomputed because the stands flag may have changed; this call needs the
        // view to exist already, since scrollView is used directly.
        updateScrollViewPadding();
        renderView(dealerData);
    }
}
