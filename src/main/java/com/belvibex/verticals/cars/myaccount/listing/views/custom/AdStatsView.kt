/*
 * Shows an ad's counts of views, calls, favourites and messages as a row of StatsItems inside the
 * inflated layout's stats container. The first setStats call creates the items. Later calls only
 * change their numbers, and the firstTime flag tracks which case applies. The messages item is
 * kept in a field so its click listener can be set either before or after it exists. The icons are
 * sized and tinted once, in the constructor.
 */
package com.belvibex.verticals.cars.myaccount.listing.views.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat

import com.miratra.toPx
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.databinding.MyaccountAdStatsLayoutBinding
import com.belvibex.verticals.cars.myaccount.listing.api.responses.MyAccountAd
import com.views.ViewUtils

class AdStatsView : FrameLayout {
    private val db: MyaccountAdStatsLayoutBinding
    private val brandColor: Int = ContextCompat.getColor(context, R.color.brand_color)
    private val viewsIcon: Drawable = requireNotNull(ContextCompat.getDrawable(context, R.drawable.ad_stats_view))
    private val callsIcon: Drawable = requireNotNull(ContextCompat.getDrawable(context, R.drawable.ad_stats_calls))
    /**
     * Kept so that an item created after the listener was set can still receive it.
     */
    private var messagesClickListener: View.OnClickListener? = null
    private val messageIcon: Drawable = requireNotNull(ContextCompat.getDrawable(context, R.drawable.ad_stats_email))
    private val favoriteIcon: Drawable = requireNotNull(ContextCompat.getDrawable(context, R.drawable.ad_stats_star))

    /**
     * True until the first setStats call finishes; from then on the items exist and are updated in
     * place.
     */
    private var firstTime: Boolean = true
    var messageStatsItem: StatsItem? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = LayoutInflater.from(context)
        db = MyaccountAdStatsLayoutBinding.inflate(inflater, this, true)
        // Every icon is sized and tinted here, before any item uses it.
        tint(viewsIcon, callsIcon, messageIcon, favoriteIcon)
    }

    private fun addMessagesStatsItem(messagesCount: Int, unreadMsgCount: Int) {
        if (firstTime) {
            messageStatsItem = createStatsItem()
            // Inserting at childCount - 1 keeps the container's existing last child at the end, so
            // the messages item follows the three count items.
            db.statsContainer.addView(messageStatsItem, db.statsContainer.childCount - 1)
            ViewCompat.setBackground(
                messageStatsItem!!,
                ViewUtils.getDrawableFromAttrRes(R.attr.selectableItemBackground, context)
            )
        }
        // Runs on every call, so a listener stored before the item existed is attached too.
        messagesClickListener?.let { messageStatsItem?.setOnClickListener(it) }
        messageStatsItem?.let { item ->
            item.setStat(messageIcon, messagesCount.toString())
            // The unread badge text is set only when the count is positive; a count of zero hides
            // the badge and leaves its text as it was.
            item.showUnread(unreadMsgCount > 0)
            if (unreadMsgCount > 0) {
                item.setUnreadCount(unreadMsgCount.toString())
            }
        }
    }

    private fun addStatsItem(icon: Drawable, count: Int, viewId: Int) {
        val statsItem = createStatsItem()
        // Replaces the chat id that createStatsItem gave, so only the messages item keeps that id.
        statsItem.id = viewId
        statsItem.setStat(icon, count.toString())
        // Each new item goes just before the last child, so views, calls and favourites keep their
        // call order.
        db.statsContainer.addView(statsItem, db.statsContainer.childCount - 1)
    }

    private fun createStatsItem(): StatsItem {
        val statsItem = StatsItem(context)
        statsItem.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT, 1f
        )
        // Default id, which the messages item keeps.
        statsItem.id = R.id.ad_stats_chat_id
        return statsItem
    }

    private fun tint(vararg icons: Drawable?) {
        val size = 16.toPx
        icons.forEach {
            it?.let {
                it.setBounds(0, 0, size, size)
                // Integer arithmetic gives 48 * 255 / 100 = 122, so each icon is about 48% opaque.
                it.alpha = 48 * 255 / 100
                DrawableCompat.setTint(it, brandColor)
            }
        }
    }

    private fun updateStatAt(index: Int, count: Int) {
        // The cast and index assume the count items are the first children. This holds when the
        // inflated container starts with exactly one child, since every item is inserted before
        // it.
        val item = db.statsContainer.getChildAt(index) as StatsItem
        item.binding.count.text = count.toString()
    }

    fun setStats(ad: MyAccountAd) {
        if (firstTime) {
            addStatsItem(viewsIcon, ad.views, R.id.ad_stats_views_id)
            addStatsItem(callsIcon, ad.phoneViews, R.id.ad_stats_calls_id)
            addStatsItem(favoriteIcon, ad.adObserved, R.id.ad_stats_favorites_id)
        } else {
            // These indices follow the order in which the first call added the items: views,
            // calls, favourites.
            updateStatAt(0, ad.views)
            updateStatAt(1, ad.phoneViews)
            updateStatAt(2, ad.adObserved)
        }

        addMessagesStatsItem(ad.totalAnswers, ad.unreadedAnswers)

        firstTime = false
    }

    /** The listener of a tap on the messages count (the item made by the first setStats gets it too). */
    fun setMessageClickListener(listener: View.OnClickListener?) {
        messagesClickListener = listener
        messageStatsItem?.setOnClickListener(listener)
    }

    fun setStatsClickListener(listener: View.OnClickListener?) {
        // A null listener is ignored, so any earlier listener on the label stays attached.
        listener?.let { db.statsLabel.setOnClickListener(it) }
    }
}

/** The binding's setter of the messages count's listener. */
fun setMessageClickListener(view: AdStatsView, listener: View.OnClickListener?) = view.setMessageClickListener(listener)
