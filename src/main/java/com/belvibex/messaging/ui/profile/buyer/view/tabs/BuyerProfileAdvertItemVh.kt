/*
 * A RecyclerView holder for one advert row that shows its uppercased title, its price label and an
 * image with rounded corners. The click listener is attached once in init and passes on whatever
 * item was bound last.
 */
package com.belvibex.messaging.ui.profile.buyer.view.tabs

import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.miratra.toPx
import com.belvibex.messaging.profile.buyer.BuyersProfile
import com.belvibex.messaging.ui.R
import com.belvibex.messaging.ui.databinding.BuyersAdvertItemBinding
import com.belvibex.messaging.ui.views.picasso.RoundedCornersTransformation
import com.squareup.picasso.Picasso
import java.util.Locale

class BuyerProfileAdvertItemVh(
    private val binding: BuyersAdvertItemBinding,
    private val onAdvertClick: (BuyersProfile.Advert) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * This stays null until the first bind, and a click before then does nothing.
     */
    private var item: BuyersProfile.Advert? = null

    init {
        binding.apply {
            root.setOnClickListener {
                item?.apply {
                    onAdvertClick(this)
                }
            }
            // The underline flag is ORed in, so paint flags that are already set are kept.
            viewAdBtn.paintFlags = viewAdBtn.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }

    fun bind(item: BuyersProfile.Advert) {
        this.item = item
        binding.apply {
            advertTitle.text = item.title.uppercase(Locale.getDefault())
            // An advert with no price shows an empty label.
            advertPrice.text = item.price?.label ?: ""
            if (item.imageUrl.isNullOrEmpty()) {
                // A recycled holder may still have a load running for its previous advert, and
                // that load could later replace the grey placeholder, so it is cancelled first.
                Picasso.get().cancelRequest(advertImage)
                advertImage.setImageResource(R.color.ds_color_grey_03)
            } else {
                // The image is resized to fit the view and centre-cropped. If the load fails it
                // falls back to the same grey colour used for a missing URL.
                Picasso.get().load(item.imageUrl)
                    .fit()
                    .centerCrop()
                    .error(R.color.ds_color_grey_03)
                    .transform(RoundedCornersTransformation(4.toPx, 0f))
                    .into(advertImage)
            }
        }
    }
}
