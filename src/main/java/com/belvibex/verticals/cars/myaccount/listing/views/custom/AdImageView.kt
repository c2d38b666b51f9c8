/*
 * Shows an ad's photo, or, when the ad has no photo uri, either an add-photo control or a no-photo
 * placeholder. setPhoto stores the ad and picks which of the three children is visible.
 * setClickListener makes the add-photo control report the ad most recently passed to setPhoto,
 * which is null until setPhoto has run.
 */
package com.belvibex.verticals.cars.myaccount.listing.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.miratra.hide
import com.miratra.setBackgroundCompat
import com.miratra.show
import com.belvibex.verticals.base.fragments.myaccount.MyAdCellButtonsListener
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.databinding.MyaccountAdImageLayoutBinding
import com.belvibex.verticals.cars.myaccount.listing.api.responses.Actions
import com.belvibex.verticals.cars.myaccount.listing.api.responses.MyAccountAd
import com.belvibex.verticals.cars.myaccount.listing.views.ads.adapter.MyAccountAdViewHolder
import com.squareup.picasso.Picasso

class AdImageView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding = MyaccountAdImageLayoutBinding.inflate(LayoutInflater.from(context), this)
    private var ad: MyAccountAd? = null

    init {
        setBackgroundCompat(R.drawable.ad_myaccount_item_photo_background)
    }

    fun setClickListener(listener: MyAdCellButtonsListener?) {
        binding.addphoto.setOnClickListener {
            listener?.onNoPhotoViewPressed(ad, it)
        }
    }

    fun setPhoto(ad: MyAccountAd) {
        this.ad = ad
        if (ad.photoUri.isEmpty()) {
            // A load started by an earlier setPhoto call could otherwise still complete into this
            // hidden view.
            Picasso.get().cancelRequest(binding.photo)
            binding.photo.hide()
            // The add-photo control appears only when the ad has an Edit action; otherwise the
            // plain placeholder is shown.
            val editAction = MyAccountAdViewHolder.getActionOfType(ad.actionDetails, Actions.Edit)
            if (editAction != null) {
                binding.addphoto.show()
                binding.nophoto.hide()
            } else {
                binding.nophoto.show()
                binding.addphoto.hide()
            }
        } else {
            binding.addphoto.hide()
            binding.nophoto.hide()
            binding.photo.show()
            Picasso.get().load(ad.photoUri).into(binding.photo)
        }
    }
}
