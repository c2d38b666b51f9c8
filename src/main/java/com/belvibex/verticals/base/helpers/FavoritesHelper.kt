/*
 * Sets and animates the favourite heart icon on an ad's ImageView, and wires the click handler
 * that toggles it. setListener reads the ad's current favourite state from the use case and lets
 * the listener decide. On a true result it runs one of the layout-specific setters with animation.
 * Each setter either assigns the icon at once or plays a scale-up then scale-down pair, chained
 * through SimpleListener callbacks, and swaps the icon only when the second animation ends. The
 * view stays disabled from the start of the first animation to the end of the second, so repeated
 * taps cannot overlap the sequence.
 */
package com.belvibex.verticals.base.helpers

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.utils.util.DrawableUtils
import com.belvibex.verticals.cars.favourites.usecase.IsFavouriteAdUseCase
import com.belvibex.verticals.cars.listing.ads.common.view.holders.BaseViewHolder
import kotlin.jvm.JvmStatic
import pl.otomoto.R

object FavoritesHelper {

    @JvmStatic
    fun getDrawableStarEmptyForDarkBackground(context: Context?): Drawable {
        return DrawableUtils.getTintedVectorDrawable(
                context,
                R.drawable.ic_heart_default,
                android.R.color.white)
    }

    /**
     * Filled heart in the favourite fill colour; the gallery, list and mosaic setters use it as
     * the observed icon.
     */
    private fun getDrawableStarFill(
            context: Context): Drawable {
        return DrawableUtils.getTintedVectorDrawable(
                context,
                R.drawable.ic_heart_filled,
                R.color.favourite_star_fill)
    }

    @JvmStatic
    fun getDrawableStarFillForDarkBackground(context: Context?): Drawable {
        return DrawableUtils.getTintedVectorDrawable(
                context,
                R.drawable.ic_heart_filled,
                android.R.color.white)
    }

    /**
     * The not-observed icon reuses the filled heart shape and differs from getDrawableStarFill
     * only in its tint colour.
     */
    private fun getFavouriteEmptyDrawable(context: Context): Drawable {
        return DrawableUtils.getTintedVectorDrawable(
                context,
                R.drawable.ic_heart_filled,
                R.color.favourite_star_empty)
    }

    @JvmStatic
    fun setFavouritesForGalleryView(animate: Boolean, isObserved: Boolean, view: ImageView) {
        // Both drawables are built on every call, even when only one is shown, because the
        // animation listeners below capture them for later use.
        val starFill = getDrawableStarFill(view.context)
        val starEmpty = getFavouriteEmptyDrawable(view.context)

        if (!animate) {
            // Without animation the icon shows isObserved directly: true gives the fill colour,
            // false the empty one.
            val icon = if (!isObserved) starEmpty else starFill
            view.setImageDrawable(icon)
        } else {
            val scaleUpAnimation = AnimationUtils.loadAnimation(view.context, R.anim.scale_up_favourites)
            val scaleDownAnimation = AnimationUtils.loadAnimation(view.context, R.anim.scale_down_favourites)


            // When scale-up finishes, scale-down is attached to the view and started, so the heart
            // grows and then shrinks back.
            scaleUpAnimation.setAnimationListener(object : SimpleListener() {
                override fun onAnimationEnd(animation: Animation) {
                    // Second animation
                    view.animation = scaleDownAnimation
                    scaleDownAnimation.start()
                }

                override fun onAnimationStart(animation: Animation) {
                    // Disabling the view blocks clicks until the scale-down end re-enables it, so
                    // a second tap cannot start a new sequence mid-animation.
                    view.isEnabled = false
                }
            })

            scaleDownAnimation.setAnimationListener(object : SimpleListener() {
                override fun onAnimationEnd(animation: Animation) {
                    view.isEnabled = true
                    // The mapping is inverted here because isObserved is the state before the tap,
                    // so the icon flips to the opposite state; for example, true ends on the empty
                    // heart.
                    val icon = if (isObserved) starEmpty else starFill
                    view.setImageDrawable(icon)
                }
            })
            // Cancels any animation still attached from an earlier call before the new one is
            // installed.
            view.clearAnimation()
            view.animation = scaleUpAnimation
            // startNow sets the start time to the current time rather than waiting for the next
            // drawn frame.
            scaleUpAnimation.startNow()
        }
    }

    @JvmStatic
    fun setFavouritesForListView(animate: Boolean, isObserved: Boolean, view: ImageView) {
        // Same drawables, icon mapping and two-step animation as setFavouritesForGalleryView.
        val starFill = getDrawableStarFill(view.context)
        val starEmpty = getFavouriteEmptyDrawable(view.context)

        if (!animate) {
            val icon = if (!isObserved) starEmpty else starFill
            view.setImageDrawable(icon)
        } else {
            val scaleUpAnimation = AnimationUtils.loadAnimation(view.context, R.anim.scale_up_favourites)
            val scaleDownAnimation = AnimationUtils.loadAnimation(view.context, R.anim.scale_down_favourites)

            scaleUpAnimation.setAnimationListener(object : SimpleListener() {
                override fun onAnimationEnd(animation: Animation) {
                    // Second animation
                    view.animation = scaleDownAnimation
                    scaleDownAnimation.start()
                }

                override fun onAnimationStart(animation: Animation) {
                    view.isEnabled = false
                }
            })

            scaleDownAnimation.setAnimationListener(object : SimpleListener() {
                override fun onAnimationEnd(animation: Animation) {
                    view.isEnabled = true
                    val icon = if (isObserved) starEmpty else starFill
                    view.setImageDrawable(icon)
                }
            })
            view.clearAnimation()
            view.animation = scaleUpAnimation
            scaleUpAnimation.startNow()
        }
    }

    @JvmStatic
    fun setFavouritesForMosaic(animate: Boolean, isObserved: Boolean, view: ImageView) {
        // Same drawables, icon mapping and two-step animation as setFavouritesForGalleryView.
        val starFill = getDrawableStarFill(view.context)

        val starEmpty = getFavouriteEmptyDrawable(view.context)

        if (!animate) {
            val icon = if (!isObserved) starEmpty else starFill
            view.setImageDrawable(icon)
        } else {
            val scaleUpAnimation = AnimationUtils.loadAnimation(view.context, R.anim.scale_up_favourites)
            val scaleDownAnimation = AnimationUtils.loadAnimation(view.context, R.anim.scale_down_favourites)

            scaleUpAnimation.setAnimationListener(object : SimpleListener() {
                override fun onAnimationEnd(animation: Animation) {
                    // Second animation
                    view.animation = scaleDownAnimation
                    scaleDownAnimation.start()
                }

                override fun onAnimationStart(animation: Animation) {
                    view.isEnabled = false
                }
            })

            scaleDownAnimation.setAnimationListener(object : SimpleListener() {
                override fun onAnimationEnd(animation: Animation) {
                    view.isEnabled = true
                    val icon = if (isObserved) starEmpty else starFill
                    view.setImageDrawable(icon)
                }
            })
            view.clearAnimation()
            view.animation = scaleUpAnimation
            scaleUpAnimation.startNow()
        }
    }

    @JvmStatic
    fun setFavouritesForNexusListView(animate: Boolean, isObserved: Boolean, view: ImageView) {
        // Unlike the other setters, this uses the untinted outline and filled hearts, so the two
        // states differ in shape rather than colour; setImageDrawable accepts a null result from
        // ContextCompat.getDrawable and clears the image.
        val starEmpty = ContextCompat.getDrawable(view.context, R.drawable.ic_heart_default)
        val starFill = ContextCompat.getDrawable(view.context, R.drawable.ic_heart_filled)

        if (!animate) {
            // Same rule as the other setters, written the other way round: observed shows the
            // filled heart.
            val icon = if (isObserved) starFill else starEmpty
            view.setImageDrawable(icon)
        } else {
            val scaleUpAnimation = AnimationUtils.loadAnimation(view.context, R.anim.scale_up_favourites)
            val scaleDownAnimation = AnimationUtils.loadAnimation(view.context, R.anim.scale_down_favourites)

            scaleUpAnimation.setAnimationListener(object : SimpleListener() {
                override fun onAnimationEnd(animation: Animation) {
                    // Second animation
                    view.animation = scaleDownAnimation
                    scaleDownAnimation.start()
                }

                override fun onAnimationStart(animation: Animation) {
                    view.isEnabled = false
                }
            })

            scaleDownAnimation.setAnimationListener(object : SimpleListener() {
                override fun onAnimationEnd(animation: Animation) {
                    view.isEnabled = true
                    val icon = if (isObserved) starEmpty else starFill
                    view.setImageDrawable(icon)
                }
            })

            view.clearAnimation()
            view.animation = scaleUpAnimation
            scaleUpAnimation.startNow()
        }
    }

    @JvmStatic
    fun setListener(v: View, ad: Ad, listType: Int,
                    listener: BaseViewHolder.OnFavouriteListener<Ad>?, isFavouriteAdUseCase: IsFavouriteAdUseCase) {
        v.tag = ad
        v.setOnClickListener {
            // The favourite state is read at click time, not bind time, so it reflects changes
            // made since binding; it is the pre-toggle value that the setters invert.
            val isObserved = isFavouriteAdUseCase.invoke(ad.id)
            // The icon animates only when a non-null listener returns true; a null listener or a
            // false result leaves the icon unchanged.
            if (listener?.onFavouriteClick(ad, isObserved) == true) {
                // List type 1 is the mosaic layout, 5 the gallery layout
                when (listType) {
                    // Any other list type, for example 0, falls to the else branch and uses the
                    // outline and filled icons of the nexus variant.
                    1 -> setFavouritesForMosaic(true, isObserved, v as ImageView)
                    5 -> setFavouritesForGalleryView(true, isObserved, v as ImageView)
                    else -> setFavouritesForNexusListView(
                            true, isObserved, v as ImageView)
                }
            }
        }
    }

    /**
     * No-op AnimationListener, so the anonymous listeners above override only the callbacks they
     * need.
     */
    open class SimpleListener : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {
        }

        override fun onAnimationEnd(animation: Animation) {
        }

        override fun onAnimationRepeat(animation: Animation) {

        }
    }
}
