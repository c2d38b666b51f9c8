/*
 * A swipeable conversation row whose Epoxy model calls the @ModelProp and @CallbackProp setters
 * below on each bind, and each setter writes straight into the inflated binding's views. The
 * swipe-revealed favorite, archive and delete buttons close the reveal layout and then forward to
 * the current OnMenuClickListener. Unread, favorite and archive flags switch typefaces, icons and
 * menu labels. The contact reason margin depends on whether the attachments icon is visible, so
 * both hasAttachment and contactReason recompute it.
 */
package com.belvibex.messaging.ui.inbox.conversationslist.epoxy

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.miratra.drawable
import com.miratra.setDrawableTop
import com.miratra.setMargins
import com.miratra.toPx
import com.miratra.visible
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.databinding.ConversationItemBinding
import com.belvibex.messaging.ui.inbox.conversationslist.ConversationsListViewModel
import com.belvibex.messaging.ui.views.picasso.RoundedCornersTransformation
import com.squareup.picasso.Picasso
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
@ExperimentalCoroutinesApi
class ConversationItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated in init and attached to this FrameLayout, so the row layout becomes this view's
     * only child.
     */
    private val binding: ConversationItemBinding
    /**
     * Holds the last listener given to setOnMenuClickListener and is read only through
     * getOnMenuClickListener.
     */
    private var onMenuClickListener: OnMenuClickListener? = null

    /**
     * This getter and the label getters below resolve the resource on every read instead of
     * caching it, so they follow the view's current context.
     */
    private val greyColor
        get() = ContextCompat.getColor(context, R.color.ds_color_grey_07)

    private val favoriteLabel
        get() = context.getString(R.string.messaging_action_favorite)

    private val unfavoriteLabel
        get() = context.getString(R.string.messaging_action_unfavorite)

    private val archiveLabel
        get() = context.getString(R.string.messaging_action_archive)

    private val restoreLabel
        get() = context.getString(R.string.messaging_action_unarchive)

    val clickListener: View.OnClickListener? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = ConversationItemBinding.inflate(inflater, this, true)
    }

    @CallbackProp
    fun setOnMenuClickListener(value: OnMenuClickListener?) {
        // The button lambdas capture the value parameter, not this field. If the value is null,
        // the buttons still close the reveal layout but notify nobody.
        this.onMenuClickListener = value
        binding.favoriteBtn.setOnClickListener {
            binding.revealLayout.close(true)
            value?.onFavorite()
        }
        binding.archiveBtn.setOnClickListener {
            binding.revealLayout.close(true)
            value?.onArchive()
        }
        binding.deleteBtn.setOnClickListener {
            binding.revealLayout.close(true)
            value?.onDelete()
        }
    }

    @CallbackProp
    fun setClickListener(value: View.OnClickListener?) {
        // Only the container gets the row click, so taps on the revealed menu buttons go to their
        // own listeners.
        binding.container.setOnClickListener(value)
    }

    @ModelProp
    fun actions(actions: List<ConversationsListViewModel.ConversationActions>) {
        // A button shows only when its action is in the list, so listOf(ARCHIVE) hides the delete
        // and favorite buttons.
        binding.archiveBtn.visible(actions.contains(ConversationsListViewModel.ConversationActions.ARCHIVE))
        binding.deleteBtn.visible(actions.contains(ConversationsListViewModel.ConversationActions.DELETE))
        binding.favoriteBtn.visible(actions.contains(ConversationsListViewModel.ConversationActions.FAVORITE))
    }

    @ModelProp
    fun author(value: String) {
        binding.author.text = value
    }

    @ModelProp
    fun lastMessage(value: String) {
        binding.lastMessage.text = value
    }

    @ModelProp
    fun postedAt(value: String) {
        binding.date.text = value
    }

    @ModelProp
    fun title(value: String) {
        binding.title.text = value
    }

    @ModelProp
    fun image(url: String?) {
        // Cancels any pending load first so a reused row cannot receive a previous conversation's
        // image.
        Picasso.get().cancelRequest(binding.image)
        // A null or blank URL falls through to the elvis branch and shows the grey placeholder. A
        // load that fails shows the same colour through error().
        url?.takeUnless { it.isBlank() }?.let { img ->
            Picasso.get()
                .load(img)
                .fit()
                .centerCrop()
                .error(R.color.ds_color_grey_03)
                .transform(RoundedCornersTransformation(4.toPx, 0f))
                .into(binding.image)
        } ?: binding.image.setImageResource(R.color.ds_color_grey_03)
    }

    @SuppressLint("SetTextI18n")
    @ModelProp
    fun isAdInactive(isAdInactive: Boolean) = with(binding) {
        // The text is always set. Only the visibility depends on the flag.
        inactiveAdTv.text = "${context.getString(R.string.chat_header_inactive_advert)} • "
        inactiveAdTv.visibility = if (isAdInactive) View.VISIBLE else View.GONE
    }

    @ModelProp
    fun isUnread(value: Boolean) = with(binding) {
        // Unread rows get a bold author, title and date and a black date. Read rows get the
        // default typeface and a grey date.
        author.typeface = if (value) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        title.typeface = if (value) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        date.typeface = if (value) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        date.setTextColor(
            if (value) {
                Color.BLACK
            } else {
                greyColor
            }
        )
    }

    @ModelProp
    fun isFavorite(value: Boolean) = with(binding) {
        // The row icon shows the current state, while the menu button offers the toggle: a filled
        // icon with the unfavorite label when the conversation is already a favorite.
        this.favoriteIcon.visible(value)
        val drawable = drawable(
            if (value) {
                R.drawable.messaging_favorite_filled
            } else {
                R.drawable.messaging_favourite_outline
            }
        )
        favoriteMenuIcon.setDrawableTop(drawable)
        favoriteMenuIcon.text = if (value) unfavoriteLabel else favoriteLabel
    }

    @ModelProp
    fun isArchive(value: Boolean) = with(binding) {
        // Archived conversations offer the restore label in place of archive.
        archiveMenuIcon.text = if (value) restoreLabel else archiveLabel
    }

    @ModelProp
    fun hasAttachment(hasAttachments: Boolean) = with(binding) {
        attachments.visible(hasAttachments)
        // This is the same rule as in contactReason. visible() has just run, so the visibility
        // read here already reflects hasAttachments.
        contactReason.setMargins(if (attachments.visibility == View.VISIBLE) contactReason8dpMargin else contactReason8dpMargin.times(2))
    }

    @ModelProp
    @JvmOverloads
    fun showTopDivider(showTopDivider: Boolean = true) = with(binding) {
        // The default of true, together with @JvmOverloads, also provides a no-argument overload
        // that shows the divider.
        topDivider.visible(showTopDivider)
    }

    @ModelProp
    fun contactReason(value: String) = with(binding) {
        contactReason.text = value
        // An empty reason gets a transparent background, so rows without a reason show no chip
        // shape.
        contactReason.setBackgroundResource(
            if (value.isEmpty()) {
                R.color.transparent
            } else {
                R.drawable.messaging_conversation_item_back
            }
        )
        // Reads the attachments icon visibility; hasAttachment recomputes it, so prop order does not matter;
        // without the icon the xs margin doubles, e.g. 8px becomes 16px.
        contactReason.setMargins(if (attachments.visibility == View.VISIBLE) contactReason8dpMargin else contactReason8dpMargin.times(2))
    }

    /**
     * getDimension returns pixels as a float, and toInt truncates it; this value is the base
     * margin that is doubled when there are no attachments.
     */
    private val contactReason8dpMargin
        get() = resources.getDimension(R.dimen.ds_space_xs).toInt()

    fun getOnMenuClickListener() = onMenuClickListener

    /**
     * Each callback runs only after the matching button has closed the reveal layout.
     */
    interface OnMenuClickListener {
        fun onArchive()
        fun onFavorite()
        fun onDelete()
    }
}
