/*
 * Shows featured-dealer adverts as cards in a RecyclerView. AsyncListDiffer works out the changes
 * between lists in the background, and both the item count and binding read its current list, so
 * submitList is the only way to change the data. Each card shows a thumbnail, a title, a price and
 * up to two detail lines built from the ad's parameters. The three constructor callbacks receive
 * the ad id whenever a row is bound, a card is tapped or its favourite icon is tapped.
 */
package com.belvibex.verticals.cars.listing.ads.common.view.holders.featureddealer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.belvibex.verticals.base.data.ad.AdvertUIModel
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.databinding.ItemFeaturedDealerBinding
import com.belviria.domain.Fields
import com.squareup.picasso.Picasso

class FeaturedDealerAdapter(
    private val onItemClickListener: (String) -> Unit,
    private val onFavoritesClickListener: (String, ImageView) -> Unit,
    private val onViewBinded: (String) -> Unit): RecyclerView.Adapter<FeaturedDealerAdapter.ViewHolder>() {

    /**
     * Passing this adapter lets the differ send the insert, remove and change notifications
     * itself. currentList switches to the new list only after the diff has finished.
     */
    private val asyncDiffer  = AsyncListDiffer<AdvertUIModel>(this, FeaturedDealerDiffUtil())

    override fun getItemCount(): Int {
        return asyncDiffer.currentList.size
    }

    /**
     * AsyncListDiffer ignores a submission of the same list instance, so a changed list must be a
     * new object to be redrawn.
     */
    fun submitList(list: List<AdvertUIModel>){
        asyncDiffer.submitList(list)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vehicle = asyncDiffer.currentList[position]
        holder.bind(vehicle)
        // Runs on every bind, not only the first, so the same id can be reported several times as
        // rows scroll back into view or change.
        onViewBinded(vehicle.id)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemFeaturedDealerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class ViewHolder(private val binding: ItemFeaturedDealerBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(ad: AdvertUIModel) {
            with(binding) {
                // The image loads only when the URL carries a size after "image;s=". That size
                // sets the resize target: "image;s=320x240" gives width 320 and height 240. Without
                // one the card shows the no-photo placeholder.
                if (ad.thumbnail.contains(THUMBNAIL_SIZE_QUERY_PARAM, ignoreCase = true)) {
                    // The size is everything from the end of the marker, which is matched ignoring
                    // case, to the end of the URL.
                    val size = ad.thumbnail.substring(ad.thumbnail.indexOf(THUMBNAIL_SIZE_QUERY_PARAM, ignoreCase = true) + THUMBNAIL_SIZE_QUERY_PARAM.length)
                    val width = size.substringBefore("x").toInt()
                    val height = size.substringAfter("x").toInt()

                    Picasso.get()
                        .load(ad.thumbnail)
                        .resize(width, height)
                        .centerCrop()
                        .error(R.drawable.placeholder_image_with_padding)
                        .into(binding.imageViewFeaturedDealerCar)
                } else {
                    // Cancels any load still running from an earlier bind of this recycled view,
                    // so a late image cannot replace the placeholder.
                    Picasso.get().cancelRequest(binding.imageViewFeaturedDealerCar)
                    binding.imageViewFeaturedDealerCar.setImageResource(R.drawable.placeholder_without_image)
                }

                textViewCarDetailsTitle.text = ad.title

                // Price value and currency code are joined with a single space.
                textViewFeaturedDealerCarPrice.text = "${ad.price.value} ${ad.price.currencyCode}"

                val textFirstLine = buildDetailsFirstLineLabel(ad)

                // Each details line is set and shown only when it has text, else hidden.
                if(textFirstLine.isNotEmpty()) {
                    textViewCarDetailsFirst.text = textFirstLine
                    textViewCarDetailsFirst.visibility = View.VISIBLE
                } else {
                    textViewCarDetailsFirst.visibility = View.GONE
                }

                val textSecondLine = buildDetailsSecondLineLabel(ad)

                if(textSecondLine.isNotEmpty()) {
                    textViewCarDetailsSecond.text = textSecondLine
                    textViewCarDetailsSecond.visibility = View.VISIBLE
                } else {
                    textViewCarDetailsSecond.visibility = View.GONE
                }

                // Both listeners are set again on every bind so that they capture the id of the ad
                // now shown by a recycled holder.
                binding.root.setOnClickListener { onItemClickListener.invoke(ad.id) }
                binding.imageViewFavorite.setOnClickListener { onFavoritesClickListener.invoke(ad.id, binding.imageViewFavorite) }
            }

        }

        /**
         * Joins year and mileage with the interpunct and adds the km string right after the
         * mileage. Year "2018" with mileage "50000" gives "2018·50000" followed by the km string,
         * mileage alone gives "50000" followed by the km string, and with neither the result is
         * "".
         */
        private fun buildDetailsFirstLineLabel(ad: AdvertUIModel): String {

            // Uses the first parameter with a matching key, and a missing parameter counts as an
            // empty string.
            val year: String = ad.parameters.firstOrNull { it.key == Fields.YEAR }?.displayValue ?: ""
            val mileage: String = ad.parameters.firstOrNull { it.key == Fields.MILEAGE }?.displayValue ?: ""
            val kmSign = binding.root.context.getString(R.string.km)
            var textLine = ""

            if(year.isNotEmpty()) {
                val finalText = StringBuilder()
                finalText.append(year)
                if(mileage.isNotEmpty()) {
                    finalText.append("$INTERPUNCT").append(mileage).append(kmSign)
                }
                textLine = finalText.toString()
            } else {
                if (mileage.isNotEmpty()) {
                    textLine = "${mileage}${kmSign}"
                }
            }

            return textLine
        }

        /**
         * Works like the first line but uses fuel and engine power and adds no unit. "Diesel" with
         * "150" gives "Diesel·150", power alone gives "150", and with neither the result is "".
         */
        private fun buildDetailsSecondLineLabel(ad: AdvertUIModel): String {
            val fuelType: String = ad.parameters.firstOrNull { it.key == Fields.FUEL }?.displayValue ?: ""
            val enginePower: String = ad.parameters.firstOrNull { it.key == Fields.ENGINE_POWER }?.displayValue ?: ""

            var textLine = ""

            if(fuelType.isNotEmpty()) {
                val finalText = StringBuilder()

                finalText.append(fuelType)

                if(enginePower.isNotEmpty()) {
                    finalText.append(INTERPUNCT).append(enginePower)
                }
                textLine = finalText.toString()
            } else {
                if (enginePower.isNotEmpty()) {
                    textLine = enginePower
                }
            }

            return textLine
        }
    }

    /**
     * Two items are the same ad when their ids match, and their content is unchanged when ==
     * holds, so what counts as a content change depends on how AdvertUIModel defines equals.
     */
    class FeaturedDealerDiffUtil: DiffUtil.ItemCallback<AdvertUIModel>() {
        override fun areItemsTheSame(oldItem: AdvertUIModel, newItem: AdvertUIModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: AdvertUIModel, newItem: AdvertUIModel): Boolean {
            return oldItem == newItem
        }
    }

    companion object {
        /**
         * Placed between the two values with no spaces around it.
         */
        private const val INTERPUNCT = "·"
        private const val THUMBNAIL_SIZE_QUERY_PARAM = "image;s="
    }
}
