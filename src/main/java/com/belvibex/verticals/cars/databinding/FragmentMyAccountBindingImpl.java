/*
 * Holds typed references to the account fragment's layout, which declares no data-binding
 * variables, so binding does nothing beyond finding the views. The static table gives each child
 * view ID a slot from 1 to 34 in the array that mapBindings fills, and slot 0 is the root. The
 * private constructor casts those slots into the superclass fields. invalidateAll marks the
 * binding dirty and requests a rebind, executeBindings only clears that flag, and
 * hasPendingBindings reports whether the flag is still set.
 */
package com.belvibex.verticals.cars.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.views.ErrorView;
import com.belvibex.verticals.cars.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import belvibex.ds.widgets.lists.SectionItem;
import belvibex.ds.widgets.lists.TopLevelSectionItem;

import nexus.DSToolbar;
import nexus.sections.DSCollapsibleSection;

public class FragmentMyAccountBindingImpl extends FragmentMyAccountBinding  {

    /**
     * Null, so mapBindings gets no included-layout table; instead the view in slot 1 is wrapped by
     * LoadingWithCircleBinding.bind in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its index in the bindings array. The constructor reads each index
        // and casts it to one fixed type, so changing a number here means changing the matching
        // cast below; for example, errorLayout at 34 must stay an ErrorView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_loading_account, 1);
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar_layout_account, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.menuContainer, 5);
        sViewsWithIds.put(R.id.collapsible_section_statistics, 6);
        sViewsWithIds.put(R.id.section_item_general_stats, 7);
        sViewsWithIds.put(R.id.section_item_call_tracking_stats, 8);
        sViewsWithIds.put(R.id.collapsible_section_benefit_center, 9);
        sViewsWithIds.put(R.id.section_item_benefits_center_overview, 10);
        sViewsWithIds.put(R.id.section_item_add_benefit, 11);
        sViewsWithIds.put(R.id.collapsible_section_ads, 12);
        sViewsWithIds.put(R.id.section_item_post_ad, 13);
        sViewsWithIds.put(R.id.section_item_active_ads, 14);
        sViewsWithIds.put(R.id.section_item_waiting_ads, 15);
        sViewsWithIds.put(R.id.section_item_inactive_ads, 16);
        sViewsWithIds.put(R.id.section_item_moderated_ads, 17);
        sViewsWithIds.put(R.id.section_item_draft_ads, 18);
        sViewsWithIds.put(R.id.paymentLinksContainer, 19);
        sViewsWithIds.put(R.id.collapsible_section_reviews, 20);
        sViewsWithIds.put(R.id.section_item_my_reviews, 21);
        sViewsWithIds.put(R.id.collapsible_section_account, 22);
        sViewsWithIds.put(R.id.section_item_settings, 23);
        sViewsWithIds.put(R.id.section_item_help, 24);
        sViewsWithIds.put(R.id.section_item_contact, 25);
        sViewsWithIds.put(R.id.section_item_terms, 26);
        sViewsWithIds.put(R.id.section_item_preferences, 27);
        sViewsWithIds.put(R.id.section_item_about, 28);
        sViewsWithIds.put(R.id.section_item_invite, 29);
        sViewsWithIds.put(R.id.section_item_laquesis, 30);
        sViewsWithIds.put(R.id.section_item_dev_panel, 31);
        sViewsWithIds.put(R.id.section_item_tracking, 32);
        sViewsWithIds.put(R.id.logout_item, 33);
        sViewsWithIds.put(R.id.errorLayout, 34);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;

    /**
     * Starts as -1L, with every bit set, so hasPendingBindings is true from construction;
     * invalidateAll sets it to 1 and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 35-element array covering slots 0 to 34, placing the
     * tagged children by the indices in sViewsWithIds.
     */
    public FragmentMyAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super is the count of observable local fields; there are none, which matches
     * onFieldChange returning false.
     */
    private FragmentMyAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the order of the superclass constructor, not the slot numbers. Slot 1
        // becomes a LoadingWithCircleBinding only if mapBindings found that view; otherwise it is
        // null.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (nexus.sections.DSCollapsibleSection) bindings[22]
            , (nexus.sections.DSCollapsibleSection) bindings[12]
            , (nexus.sections.DSCollapsibleSection) bindings[9]
            , (nexus.sections.DSCollapsibleSection) bindings[20]
            , (nexus.sections.DSCollapsibleSection) bindings[6]
            , (bindings[1] != null) ? com.belvibex.verticals.cars.databinding.LoadingWithCircleBinding.bind((android.view.View) bindings[1]) : null
            , (com.common.views.ErrorView) bindings[34]
            , (belvibex.ds.widgets.lists.TopLevelSectionItem) bindings[33]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (nexus.sections.DSCollapsibleSection) bindings[19]
            , (belvibex.ds.widgets.lists.SectionItem) bindings[28]
            , (belvibex.ds.widgets.lists.SectionItem) bindings[14]
            , (belvibex.ds.widgets.lists.SectionItem) bindings[11]
            , (belvibex.ds.widgets.lists.SectionItem) bindings[10]
            , (belvibex.ds.widgets.lists.SectionItem) bindings[8]
            , (belvibex.ds.widgets.lists.SectionItem) bindings[25]
            , (belvibex.ds.widgets.lists.SectionItem) bindings[31]
            , (belvibex.ds.widgets.lists.SectionItem) bindings[18]
            , (belvibex.ds.widgets.lists.SectionItem) bindings[7]
            , (belvibex.ds.widgets.lists.SectionItem) bindings[24]
            , (belvibex.ds.widgets.lists.SectionItem) bindings[16]
            , (belvibex.ds.widgets.lists.SectionItem) bindings[29]
            , (belvibex.ds.widgets.lists.SectionItem) bindings[30]
            , (belvibex.ds.widgets.lists.SectionItem) bindings[17]
            , (belvibex.ds.widgets.lists.SectionItem) bindings[21]
            , (belvibex.ds.widgets.lists.SectionItem) bindings[13]
            , (belvibex.ds.widgets.lists.SectionItem) bindings[27]
            , (belvibex.ds.widgets.lists.SectionItem) bindings[23]
            , (belvibex.ds.widgets.lists.SectionItem) bindings[26]
            , (belvibex.ds.widgets.lists.SectionItem) bindings[32]
            , (belvibex.ds.widgets.lists.SectionItem) bindings[15]
            , (nexus.DSToolbar) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            );
        // Slot 0 is the root CoordinatorLayout. Its tag is cleared, and setRootTag then stores
        // this binding on root so it can be looked up from the view later.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass through executeBindings; because that pass only clears the
        // flags, no view changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, in invalidateAll,
        // hasPendingBindings and executeBindings.
        synchronized(this) {
                // 0x1 is the only flag value this class sets, and it overwrites any earlier value
                // rather than adding to it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, every variableId is accepted and the value is discarded, so
        // the result is true even for null or an unknown ID.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flags; there are no expressions to evaluate, so the views keep
     * whatever state the fragment gives them.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
