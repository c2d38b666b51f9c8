/*
 * Holds two captured objects plus an integer selector so that one instance can be registered as
 * any of many listener, callback and functional interface types. Each callback method casts first
 * and second to the types its handler expects and forwards them, with the callback's own
 * arguments, to a static handler. Only afterTextChanged, execute, accept and get branch on
 * selector; the other callbacks ignore it and always call one fixed handler. The creator must pair
 * the selector with objects of the types that branch casts to, or the cast throws
 * ClassCastException when the callback fires.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import android.app.Activity;
import android.view.View;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.belvibex.messaging.conversation.Conversation;
import com.belvibex.messaging.ui.inbox.conversationslist.epoxy.ConversationItemView;
import com.belvibex.messaging.ui.inbox.conversationslist.epoxy.ConversationItemViewModel_;
import com.belvibex.messaging.ui.inbox.conversationslist.epoxy.ConversationsEpoxyController;
import com.belvibex.verticals.base.fragments.dialogs.params.FilterableMultichooseDialogFragment;
import com.belvibex.verticals.base.fragments.dialogs.params.FilterableSingleDialogFragment;
import com.belvibex.verticals.base.fragments.post.postad.dialogs.PhotoDetailsDialogFragment;
import com.belvibex.verticals.base.helpers.PopupMenuManager;
import com.belvibex.verticals.cars.ad.map.view.components.LocationComponent;
import com.belvibex.verticals.cars.myaccount.listing.api.responses.AdActions;
import com.belvibex.verticals.cars.myaccount.listing.api.responses.MyAccountAd;
import com.belvibex.verticals.cars.myaccount.listing.views.ads.AccountAdsListFragment;
import com.belvibex.verticals.cars.startup.view.dialogs.actions.EditTextActions;
import com.belvibex.verticals.cars.startup.view.dialogs.actions.FilterActions;
import com.belvibex.verticals.cars.startup.view.dialogs.actions.FilterSingleActions;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.daltatix.filters.dialogs.MultichooseWithFilterDialogFragment;
import com.daltatix.filters.dialogs.SingleOptionFilterDialogFragment;
import com.onetrust.otpublishers.headless.Internal.Helper.b0;
import com.onetrust.otpublishers.headless.Internal.Helper.n;
import com.onetrust.otpublishers.headless.Public.OTNetworkRequestCallback;
import com.belviria.presentation.viewmodel.CatalogViewModel;
import com.uber.autodispose.lifecycle.LifecycleScopes;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Predicate;

import java.io.IOException;
import java.util.Comparator;
import java.util.Date;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

import kotlinx.coroutines.Deferred;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSupplier;

import iofunctions.IOFunctions;

/**
 * Single callback object for many listener interfaces; {@code selector} picks the target.
 */
public final class TaggedDispatcher implements CallbackToFutureAdapter.Resolver,
        OnModelClickListener, EditTextActions.TextChangeListener,
        MaterialDialog.ListCallback, OnFailureListener, PopupMenuManager.MenuItemListener,
        SynchronizationGuard.CriticalSection, Continuation, OTNetworkRequestCallback,
        SingleOnSubscribe, Predicate,
        IOConsumer, IOSupplier {

    /**
     * Chooses the branch in the switching callbacks; any value not listed in a switch falls
     * through to that switch's default handler.
     */
    public final int selector;

    /**
     * Both captured objects are assigned once in the constructor and never changed, so every call
     * on an instance forwards the same pair.
     */
    public final Object first;
    public final Object second;

    /**
     * The selector comes last, after the two objects; for example new TaggedDispatcher(actions,
     * fragment, 2) builds a text listener for the multichoose filter dialog.
     */
    public TaggedDispatcher(Object f, Object s, int sel) {
        this.selector = sel;
        first = f;
        second = s;
    }

    @Override
    public final void afterTextChanged(String text) {
        // Selector 2 and 10 expect FilterActions as first, 3 and every other value expect
        // FilterSingleActions, so the second object must be the matching dialog fragment type.
        switch (selector) {
            case 2:
                FilterableMultichooseDialogFragment.onFilterTextChanged(
                        (FilterActions) first,
                        (FilterableMultichooseDialogFragment) second,
                        text
                );
                return;
            case 3:
                FilterableSingleDialogFragment.onFilterTextChanged(
                        (FilterSingleActions) first,
                        (FilterableSingleDialogFragment) second,
                        text
                );
                return;
            case 10:
                MultichooseWithFilterDialogFragment.onFilterTextChanged(
                        (FilterActions) first,
                        (MultichooseWithFilterDialogFragment) second,
                        text
                );
                return;
            // Reached for any selector other than 2, 3 or 10, such as 0 or 4, which all route the
            // text to the single-option search handler.
            default:
                SingleOptionFilterDialogFragment.onSearchTextChanged(
                        (FilterSingleActions) first,
                        (SingleOptionFilterDialogFragment) second,
                        text
                );
            }
    }

    @Override
    public final Object execute() {
        // Selector 7 treats second as an Iterable, and every other value treats it as a Map, both
        // paired with the Uploader in first.
        switch (selector) {
            case 7:
                return Uploader.g((Uploader) first, (Iterable) second);
            default:
                return Uploader.c((Uploader) first, (Map) second);
        }
    }

    /**
     * Ignores selector; first must be a Deferred, and second is passed through uncast alongside
     * the completer, whose return value becomes this method's result.
     */
    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return CoroutineAdapterKt.a(
                (Deferred) first,
                second,
                completer
        );
    }

    /**
     * Ignores selector and forwards the success flag with first cast to b0 and second cast to
     * String.
     */
    @Override
    public final void onCompletion(boolean success) {
        n.a(
                (b0) first,
                (String) second,
                success
        );
    }

    /**
     * Ignores selector; the failure goes to the location component in first, with second supplying
     * the Activity it needs.
     */
    @Override
    public final void onFailure(Exception exception) {
        LocationComponent.onSettingsCheckFailure(
                (LocationComponent) first,
                (Activity) second,
                exception
        );
    }

    /**
     * Ignores selector; the model and parentView arguments are cast too, so this listener only
     * works on conversation item models and views.
     */
    @Override
    public final void onClick(
            EpoxyModel model,
            Object parentView,
            View clickedView,
            int position
    ) {
        ConversationsEpoxyController.handleItemClick(
                (ConversationsEpoxyController) first,
                (Conversation) second,
                (ConversationItemViewModel_) model,
                (ConversationItemView) parentView,
                clickedView,
                position
        );
    }

    /**
     * Ignores selector; the Date in second travels with the completed task to the fetch handler,
     * whose return value becomes the continuation's result.
     */
    @Override
    public final Object then(Task task) {
        return ConfigFetchHandler.c((ConfigFetchHandler) first, (Date) second, task);
    }

    /**
     * Ignores selector; second must be a String array, passed along with the chosen index and text
     * of the dialog row.
     */
    @Override
    public final void onSelection(
            MaterialDialog dialog,
            View itemView,
            int which,
            CharSequence text
    ) {
        PhotoDetailsDialogFragment.onPhotoOptionSelected(
                (PhotoDetailsDialogFragment) first,
                (String[]) second,
                dialog,
                itemView,
                which,
                text
        );
    }

    /**
     * Ignores selector; the pressed action must be an AdActions value and is applied to the ad
     * held in second.
     */
    @Override
    public final void onMenuItemPressed(Object action) {
        AccountAdsListFragment.onAdActionSelected(
                (AccountAdsListFragment) first,
                (MyAccountAd) second,
                (AdActions) action
        );
    }

    /**
     * Ignores selector; the String in second is handed to the view model together with the emitter
     * that receives the single result or error.
     */
    @Override
    public final void subscribe(SingleEmitter emitter) {
        CatalogViewModel.decodeOnSubscribe(
                (CatalogViewModel) first,
                (String) second,
                emitter
        );
    }

    @Override
    public final void accept(Object t) throws IOException {
        // Selector 15 runs two IOConsumers, 17 pairs an IOFunction with a plain Consumer, and
        // every other value pairs an IOFunction with an IOConsumer; an IOException from a handler
        // leaves this method unchanged.
        switch (selector) {
            case 15:
                iofunctions.IOConsumers.acceptInSequence((IOConsumer) first, (IOConsumer) second, t);
                return;
            case 17:
                IOFunctions.applyThenConsumer((IOFunction) first, (Consumer) second, t);
                return;
            default:
                IOFunctions.applyThenIOConsumer((IOFunction) first, (IOConsumer) second, t);
        }
    }

    @Override
    public final IOConsumer andThen(IOConsumer after) {
        // Passes this instance rather than a copy, so the combined consumer still reaches the
        // selector-based accept of this object.
        return iofunctions.IOConsumers.andThen(this, after);
    }

    @Override
    public final Object get() throws IOException {
        // Selector 16 reads second as a plain Supplier and every other value reads it as an
        // IOSupplier, with first always an IOFunction.
        switch (selector) {
            case 16:
                return IOFunctions.composeSupplier((IOFunction) first, (Supplier) second);
            default:
                return IOFunctions.composeIOSupplier((IOFunction) first, (IOSupplier) second);
        }
    }

    /**
     * Ignores selector; first must be a Comparator, and second is passed uncast with the tested
     * value to compute the boolean.
     */
    @Override
    public final boolean test(Object t) {
        return LifecycleScopes.a (
                (Comparator) first,
                second,
                t
        );
    }
}
