/*
 * Routes a view click to one of thirty static handlers spread over search, payments, chat,
 * consent, ad-template and post-form screens. Each handler receives the stored owner and payload
 * plus the clicked view. Both stored values are typed Object, and each branch casts them to what
 * its handler expects. The types are therefore checked only when the click arrives, not when the
 * dispatcher is built. Selector, owner and payload never change after construction, so one
 * instance always calls the same handler with the same arguments.
 */
package app.clicks;

import android.view.View;

import com.belvibex.domain.model.carparts.FilterFacets;
import com.belvibex.verticals.base.data.net.responses.conversation.AdConversationAnswer;
import com.belvibex.verticals.base.fragments.myaccount.MyAdCellButtonsListener;
import com.belvibex.verticals.base.widgets.v2.parts.partscategory.PartCategoryBaseWidget;
import com.belvibex.verticals.cars.databinding.ActivityInitializerBinding;
import com.belvibex.verticals.cars.myaccount.listing.views.custom.AdModerationView;
import com.belvibex.verticals.cars.myaccount.ranking.view.AdRankingView;
import com.belvibex.verticals.cars.payments.currentperiod.models.CurrentPeriodItemUIModel;
import com.belvibex.verticals.cars.payments.currentperiod.ui.CurrentPeriodAdapter;
import com.belvibex.verticals.cars.payments.history.models.HistoryDetailsUIModel;
import com.belvibex.verticals.cars.payments.history.ui.HistoryAdapter;
import com.belvibex.verticals.cars.payments.pendingpayments.models.PendingPaymentUIModel;
import com.belvibex.verticals.cars.payments.pendingpayments.ui.PendingPaymentsAdapter;
import com.belvibex.verticals.cars.payments.wallet.models.WalletMovementUIModel;
import com.belvibex.verticals.cars.payments.wallet.ui.WalletAdapter;
import com.belvibex.verticals.cars.search.spellcheck.SpellCheckView;
import com.belvibex.verticals.cars.search.view.fragments.SearchCarPartsView;
import com.belvibex.verticals.cars.search.view.fragments.SearchFragment;
import com.belvibex.verticals.cars.startup.view.activities.SplashActivity;
import com.google.android.material.snackbar.Snackbar;
import com.dalvivia.ui.recycler.LocationItemViewHolder;
import com.dalvivia.ui.recycler.LocationViewDataModel;
import com.evtavia.legacy.QuickResponse;
import com.evtavia.legacy.presentation.adapters.ChatAdapter;
import com.evtavia.legacy.presentation.views.QuickResponsesView;
import com.solrarel.advertising.baxterandroid.data.providers.baxternativetemplate.BaxterNativeTemplateAdFormatKt;
import com.solrarel.advertising.baxterandroid.data.providers.baxternativetemplate.BaxterNativeTemplateView;
import com.onetrust.otpublishers.headless.Internal.syncnotif.a_2;
import com.onetrust.otpublishers.headless.Internal.syncnotif.b_2;
import com.onetrust.otpublishers.headless.UI.DataModels.i_2;
import com.onetrust.otpublishers.headless.UI.UIProperty.q_2;
import com.onetrust.otpublishers.headless.UI.adapter.c_2;
import com.onetrust.otpublishers.headless.UI.adapter.l_2;
import com.onetrust.otpublishers.headless.UI.adapter.n;
import com.onetrust.otpublishers.headless.UI.fragment.o_2;
import com.onetrust.otpublishers.headless.databinding.f;
import com.onetrust.otpublishers.headless.databinding.h;
import com.belviria.presentation.view.PostFormAdapter;
import com.belviria.presentation.view.form.SectionSpec;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/** Forwards a click to the handler chosen by {@code selector}. */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Fixed at construction. Values 0 to 28 pick explicit cases, and every other value reaches the
     * PostFormAdapter section handler.
     */
    public final int selector;
    /**
     * The handler's first argument. Its real type depends on selector: for example
     * SearchCarPartsView for 7 to 10, but PartCategoryBaseWidget for 11.
     */
    public final Object owner;
    /**
     * The handler's second argument. It is the AdModerationView for 0, a String for 12 and 18, and
     * a Snackbar for 19 and 20.
     */
    public final Object payload;

    /**
     * The parameter order (owner, payload, selector) is checked against nothing here. A selector
     * that does not match the argument types fails only when the view is clicked.
     */
    public ClickDispatcher(Object owner, Object payload, int selector) {
        this.selector = selector;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Every branch casts and then calls a static handler with the view. A null owner or
        // payload passes the cast unchanged, while a non-null value of the wrong type makes
        // onClick throw ClassCastException.
        switch (selector) {
            case 0:
                // Here the owner is the listener rather than the view, so the handler gets the
                // listener first and the moderation view second.
                AdModerationView.moderationActionClick((MyAdCellButtonsListener) owner, (AdModerationView) payload, view);
                break;
            case 1:
                AdRankingView.onRefreshClick((AdRankingView) owner, (View.OnClickListener) payload, view);
                break;
            case 2:
                CurrentPeriodAdapter.ViewHolder.onItemClick((CurrentPeriodAdapter) owner, (CurrentPeriodItemUIModel) payload, view);
                break;
            case 3:
                HistoryAdapter.ViewHolder.onItemClick((HistoryAdapter) owner, (HistoryDetailsUIModel) payload, view);
                break;
            case 4:
                PendingPaymentsAdapter.ViewHolder.onItemClick((PendingPaymentsAdapter) owner, (PendingPaymentUIModel) payload, view);
                break;
            case 5:
                WalletAdapter.ViewHolder.onItemClick((WalletAdapter) owner, (WalletMovementUIModel) payload, view);
                break;
            case 6:
                SpellCheckView.dispatchActionResultClick((SpellCheckView.OnActionResultsClickListener) owner, (SpellCheckView) payload, view);
                break;
            case 7:
                // Cases 7 to 10 share a SearchCarPartsView owner and differ only in the facet type
                // of the payload.
                SearchCarPartsView.onPrivateBusinessClick((SearchCarPartsView) owner, (FilterFacets.Facets.PrivateBusiness) payload, view);
                break;
            case 8:
                SearchCarPartsView.onDeliveryClick((SearchCarPartsView) owner, (FilterFacets.Facets.Delivery) payload, view);
                break;
            case 9:
                SearchCarPartsView.onPartTypeClick((SearchCarPartsView) owner, (FilterFacets.Facets.PartsType) payload, view);
                break;
            case 10:
                SearchCarPartsView.onNewUsedClick((SearchCarPartsView) owner, (FilterFacets.Facets.NewUsed) payload, view);
                break;
            case 11:
                // The roles are swapped in this case: the widget is the owner and the search view
                // is the payload.
                SearchCarPartsView.onPartCategoryClick((PartCategoryBaseWidget) owner, (SearchCarPartsView) payload, view);
                break;
            case 12:
                SearchFragment.onQueryClick((SearchFragment) owner, (String) payload, view);
                break;
            case 13:
                // The owner is the layout binding and the payload is the activity.
                SplashActivity.resetSwitcherAndRetry((ActivityInitializerBinding) owner, (SplashActivity) payload, view);
                break;
            case 14:
                // Unlike cases 19 and 20, the Snackbar is the owner here and a click listener is
                // the payload.
                Snackbar.a((Snackbar) owner, (View.OnClickListener) payload, view);
                break;
            case 15:
                // The owner is a Kotlin Function1 rather than an adapter, and the clicked
                // location's data model is the payload.
                LocationItemViewHolder.onItemClick((Function1) owner, (LocationViewDataModel) payload, view);
                break;
            case 16:
                ChatAdapter.onAnswerClick((ChatAdapter) owner, (AdConversationAnswer) payload, view);
                break;
            case 17:
                QuickResponsesView.invokeResponseChipClick((QuickResponsesView) owner, (QuickResponse) payload, view);
                break;
            case 18:
                BaxterNativeTemplateAdFormatKt.onTemplateClick((BaxterNativeTemplateView) owner, (String) payload, view);
                break;
            case 19:
                a_2.a((a_2) owner, (Snackbar) payload, view);
                break;
            case 20:
                b_2.b((b_2) owner, (Snackbar) payload, view);
                break;
            case 21:
                c_2.a((c_2) owner, (JSONObject) payload, view);
                break;
            case 22:
                l_2.c((l_2) owner, (l_2.a_2) payload, view);
                break;
            case 23:
                // Cases 23 to 25 all take an i_2 payload, so only the owner type tells them apart
                // and the selectors cannot be swapped.
                n.a_2.a((n.a_2) owner, (i_2) payload, view);
                break;
            case 24:
                // Fully qualified names are needed in 24 to 27 because the simple names a_2, c_2
                // and i_2 are already bound by the imports above.
                com.onetrust.otpublishers.headless.UI.adapter.s.a_2.a((com.onetrust.otpublishers.headless.UI.adapter.s.a_2) owner, (i_2) payload, view);
                break;
            case 25:
                com.onetrust.otpublishers.headless.UI.adapter.t.a_2.a((com.onetrust.otpublishers.headless.UI.adapter.t.a_2) owner, (i_2) payload, view);
                break;
            case 26:
                com.onetrust.otpublishers.headless.UI.fragment.c_2.a((com.onetrust.otpublishers.headless.UI.fragment.c_2) owner, (q_2) payload, view);
                break;
            case 27:
                com.onetrust.otpublishers.headless.UI.fragment.i_2.a((com.onetrust.otpublishers.headless.UI.fragment.i_2) owner, (f) payload, view);
                break;
            case 28:
                o_2.a((o_2) owner, (h) payload, view);
                break;
            default:
                // The catch-all case: any selector outside 0 to 28 lands here and must come with a
                // PostFormAdapter owner and a SectionSpec payload.
                PostFormAdapter.onSectionClick((PostFormAdapter) owner, (SectionSpec) payload, view);
                break;
        }
    }
}
