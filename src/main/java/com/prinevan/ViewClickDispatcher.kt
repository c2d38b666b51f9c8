/*
 * Routes clicks from many different views through one View.OnClickListener class instead of a
 * separate listener for each. Each instance is built with a target, an argument and an integer
 * action id. When the view is clicked, onClick uses the id to pick one static handler and calls it
 * with the target and argument cast to the types that handler takes, followed by the clicked view.
 * The three values are set only in the constructors, so an instance always routes to the same
 * handler. A target or argument of the wrong type is only caught at click time.
 */
package com.prinevan

import android.content.Context
import android.net.Uri
import android.view.View
import com.amplifyframework.devmenu.DevMenuFileIssueFragment
import com.auth.presentation.LoginFragment
import com.auth.presentation.VerificationCodeFragment
import com.auth.views.MarketingConsentView
import com.norteza.DeveloperPanelActivity
import com.belvibex.domain.seller.SellerInfo
import com.belvibex.infrastructure.media.MediaService
import com.belvibex.messaging.message.MessageUiData
import com.belvibex.messaging.ui.conversation.views.MediaUploadView
import com.belvibex.messaging.ui.conversation.views.MessageView
import com.belvibex.messaging.ui.conversation.views.OfferReplyConfirmationDialog
import com.belvibex.messaging.ui.profile.buyer.view.tabs.BuyerProfileAdvertTabFragment
import com.belvibex.messaging.ui.profile.buyer.view.tabs.BuyerProfileAdvertTabFragmentArgs
import com.belvibex.messaging.ui.profile.seller.SellersProfileFragment
import com.belvibex.verticals.base.about.adapter.AboutAdapter
import com.belvibex.verticals.base.about.adapter.items.SimpleHeaderItem
import com.belvibex.verticals.base.about.adapter.items.SimpleListItem
import com.belvibex.verticals.base.about.adapter.items.SimpleListItemWithUrl
import com.belvibex.verticals.base.activities.AttachFilesActivity
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.data.ad.AdvertUIModel
import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.base.fragments.BaseSearchAdsFragment
import com.belvibex.verticals.base.fragments.myaccount.MyAdCellButtonsListener
import com.belvibex.verticals.base.fragments.myaccount.MyAdDetailsFragment
import com.belvibex.verticals.base.logic.forms.DependantParametersController
import com.belvibex.verticals.base.logic.myad.MyAdActionsController
import com.belvibex.verticals.base.widgets.inputs.CarsInputCheckbox
import com.belvibex.verticals.cars.ad.contact.view.dialogs.phoneselection.PhoneItem
import com.belvibex.verticals.cars.ad.contact.view.dialogs.phoneselection.PhoneItemViewHolder
import com.belvibex.verticals.cars.ad.detail.seller.SellerContactsAdapter
import com.belvibex.verticals.cars.ad.detail.seller.bindings.AdditionalContactsBindings
import com.belvibex.verticals.cars.ad.detail.view.AdDetailsHolderV2
import com.belvibex.verticals.cars.ad.detail.view.fragments.BaseAdFragment
import com.belvibex.verticals.cars.databinding.LoginPageBinding
import com.belvibex.verticals.cars.databinding.MarketingConsentLayoutBinding
import com.belvibex.verticals.cars.dealer.pages.OverviewFragment
import com.belvibex.verticals.cars.listing.ads.common.view.holders.GalleryViewHolder
import com.belvibex.verticals.cars.listing.ads.common.view.holders.GalleryViewHolderV2
import com.belvibex.verticals.cars.listing.ads.common.view.holders.featureddealer.FeaturedDealerAdapter
import com.belvibex.verticals.cars.myaccount.listing.views.custom.AdImageView
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

/**
 * Shared click listener that forwards a click to the handler selected by [actionId],
 * passing along the stored [target] and [argument].
 */
class ViewClickDispatcher : View.OnClickListener {
    /**
     * Exposed as a plain JVM field with no getter, so Java callers read it directly. For most ids
     * this is the owning screen or holder, but some ids expect a binding, a lambda, a listener or
     * a SellerInfo here instead.
     */
    @JvmField
    val target: Any
    /**
     * Ids 0 to 28 each have their own branch in onClick, and any other value takes the final else
     * branch. The id is fixed at construction, so it also decides which types target and argument
     * must have.
     */
    @JvmField
    val actionId: Int
    /**
     * Typed as Any because its real type depends on actionId. Its type is never checked when it is
     * stored, only when it is cast during a click.
     */
    @JvmField
    val argument: Any

    /**
     * The parameters come in the order target, argument, actionId. This order differs from the
     * order of the assignments below.
     */
    constructor(target: Any, argument: Any, actionId: Int) {
        this.actionId = actionId
        this.target = target
        this.argument = argument
    }

    /**
     * Shorthand for the OverviewFragment case, which fixes the id at 25. For example,
     * ViewClickDispatcher(fragment, "text") behaves the same as ViewClickDispatcher(fragment,
     * "text", 25).
     */
    constructor(target: OverviewFragment, argument: String) {
        this.actionId = 25
        this.argument = argument
        this.target = target
    }

    /**
     * The casts run again on every click. If a value does not match the type its branch expects, a
     * ClassCastException is thrown before the handler is reached.
     */
    override fun onClick(view: View) {
        // There is no range check on the id. An id outside 0 to 28, including a negative one, is
        // not rejected and instead goes to the AdImageView else branch.
        when (actionId) {
            0 -> AdvancedSearchFragment.onSearchClick(target as AdvancedSearchFragment, argument as String, view)
            1 -> DevMenuFileIssueFragment.d(target as DevMenuFileIssueFragment, argument as Context, view)
            2 -> LoginFragment.onLoginClick(target as LoginFragment, argument as LoginPageBinding, view)
            // Ref.ObjectRef is Kotlin's box for a mutable local variable captured by a lambda.
            // Because the box is passed, the handler reads whatever value it holds when the click
            // happens, not the value it held at construction.
            3 -> VerificationCodeFragment.onVerifyClick(target as VerificationCodeFragment, argument as Ref.ObjectRef<*>, view)
            // In this branch the roles look swapped. The target is the layout binding and the
            // argument is the MarketingConsentView itself.
            4 -> MarketingConsentView.onContainerClick(target as MarketingConsentLayoutBinding, argument as MarketingConsentView, view)
            5 -> DeveloperPanelActivity.onItemClick(target as DeveloperPanelActivity, argument as String, view)
            6 -> MediaUploadView.handleCloseClick(target as MediaUploadView, argument as MediaService.UploadStatus, view)
            7 -> MessageView.onAttachmentClick(target as MessageView, argument as MessageUiData.Attachment, view)
            // The runtime only checks that the target is a Function1. Its generic parameter types
            // are erased, so they are not verified when this cast runs.
            8 -> OfferReplyConfirmationDialog.onConfirmClick(target as Function1<*, Unit>, argument as OfferReplyConfirmationDialog, view)
            9 -> BuyerProfileAdvertTabFragment.onAdvertClick(target as BuyerProfileAdvertTabFragment, argument as BuyerProfileAdvertTabFragmentArgs, view)
            10 -> SellersProfileFragment.onProfileClick(target as SellersProfileFragment, argument as String, view)
            11 -> SimpleHeaderItem.ViewHolder.forwardItemClick(target as AboutAdapter.OnItemClickListener, argument as SimpleHeaderItem, view)
            12 -> SimpleListItem.forwardItemClick(target as AboutAdapter.OnItemClickListener, argument as SimpleListItem, view)
            13 -> SimpleListItemWithUrl.forwardItemClick(target as AboutAdapter.OnItemClickListener, argument as SimpleListItemWithUrl, view)
            14 -> AttachFilesActivity.onFileUriClick(target as AttachFilesActivity, argument as Uri, view)
            15 -> BaseSearchAdsFragment.onAdsSearchClick(target as BaseSearchAdsFragment, argument as String, view)
            // Ids 16 and 17 both expect a MyAdDetailsFragment as the target but take different
            // argument types. Using the wrong one of the two ids fails on the argument cast.
            16 -> MyAdDetailsFragment.editAdClick(target as MyAdDetailsFragment, argument as String, view)
            17 -> MyAdDetailsFragment.deleteAdClick(target as MyAdDetailsFragment, argument as MyAdActionsController, view)
            18 -> DependantParametersController.onParameterClick(target as DependantParametersController, argument as ParameterField, view)
            19 -> CarsInputCheckbox.onCheckboxClick(target as CarsInputCheckbox, argument as View.OnClickListener, view)
            20 -> PhoneItemViewHolder.handlePhoneClick(target as PhoneItemViewHolder, argument as PhoneItem, view)
            21 -> SellerContactsAdapter.onContactClick(target as SellerContactsAdapter, argument as String, view)
            // Here the target is the seller's data object rather than a view owner, and the
            // Context travels as the argument.
            22 -> AdditionalContactsBindings.openWebsite(target as SellerInfo, argument as Context, view)
            23 -> AdDetailsHolderV2.onAdClick(target as AdDetailsHolderV2, argument as Ad, view)
            24 -> BaseAdFragment.onAdActionClick(target as BaseAdFragment, argument as String, view)
            // This is the only branch that passes the argument before the target, following the
            // parameter order of the handler it calls.
            25 -> OverviewFragment.onSendMessageClick(argument as String, target as OverviewFragment, view)
            // Ids 26 and 27 take the same Ad argument but need different holder classes as the
            // target. Each holder must therefore use its own id.
            26 -> GalleryViewHolder.onPhotoClick(target as GalleryViewHolder, argument as Ad, view)
            27 -> GalleryViewHolderV2.onPhotoClick(target as GalleryViewHolderV2, argument as Ad, view)
            28 -> FeaturedDealerAdapter.ViewHolder.bindItemClick(target as FeaturedDealerAdapter, argument as AdvertUIModel, view)
            else -> AdImageView.noPhotoClick(target as MyAdCellButtonsListener, argument as AdImageView, view)
        }
    }
}
