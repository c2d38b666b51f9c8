/*
 * Renders each observed search as a list row and forwards the row's button clicks to a listener.
 * getItemView inflates a row binding only when no recycled view is supplied, and keeps an
 * ObservedSearchHolder in the view's tag for reuse. Each button's tag carries its row position, so
 * the shared onClick can look up the item. remove and updateAlarmState change items by id and call
 * notifyDataSetChanged, so rows are rebuilt from the new data.
 */
package com.belvibex.verticals.cars.favourites.view.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.belvibex.verticals.base.data.observed.ObservedSearch
import com.belvibex.verticals.base.helpers.Helpers
import com.belvibex.verticals.base.utils.util.CarsStringUtils
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.databinding.ListitemObsSearchBinding
import com.belvibex.verticals.cars.favourites.view.adapters.secondary.BaseLoadableListAdapter
import com.belvibex.verticals.cars.favourites.view.fragments.ObservedSavedSearchListFragment

class ObservedSearchesAdapter(context: Context,
                              items: ArrayList<ObservedSearch>, fragment: ObservedSavedSearchListFragment)
    : BaseLoadableListAdapter<ObservedSearch>(context, items),
        View.OnClickListener {

  private val userManager = fragment.userManager
  /**
   * Checked on every bind, so the notify controls follow the current login state whenever a row is
   * redrawn.
   */
  private val isUserLoggedUseCase = fragment.isUserLoggedUseCase
  /**
   * Stays null until setOnItemClickListener is called; clicks before that are ignored.
   */
  private var onItemClickListener : OnItemClickListener? = null

  override fun getItemView(
          position: Int,
          convertView: View?,
          parent: ViewGroup
  ): View {
    var convertView = convertView
    val holder: ObservedSearchHolder
    // A recycled view already has its holder in the tag, so inflation happens only for new rows.
    if (convertView == null) {
      val binding = ListitemObsSearchBinding.inflate(layoutInflater, parent, false)
      holder = createHolder(binding)
      convertView = binding.root
      convertView.tag = holder
    } else {
      holder = convertView.tag as ObservedSearchHolder
    }
    val obsSearch = items[position]
    holder.btnNotifyContainer.visibility = if (isUserLoggedUseCase.invoke()) View.VISIBLE else View.GONE
    // Reassigned on every bind because a recycled row may now show a different position.
    holder.btnObs.tag = position
    holder.btnObs.setOnClickListener(this)
    // A count of 0 hides the badge; for example, found = 3 shows "3".
    if (items[position].found == 0L) {
      holder.newAdsCount.visibility = View.GONE
    } else {
      holder.newAdsCount.visibility = View.VISIBLE
      holder.newAdsCount.text = items[position].found.toString()
    }
    holder.foundAdsLabel.text = items[position].foundAllLabel
    // Clears the parameter rows left over from the search this recycled view showed before.
    holder.paramsContainer.removeAllViews()

    // Upper labels come first, in their own order, and only when labels has a value for them; for
    // example, upperLabels [A, B] with labels {B, C} shows B and then C.
    for (usLabel in obsSearch.upperLabels) {
      if (obsSearch.labels.containsKey(usLabel)) {
        val paramView = layoutInflater
                .inflate(R.layout.obssearch_param, parent, false)
        val paramName = "$usLabel:"
        val nameView = paramView.findViewById<TextView>(R.id.paramName)
        nameView.text = paramName
        val paramValue = paramView.findViewById<TextView>(R.id.paramValue)
        // convertSup runs before fromHtml, so the value is shown as HTML-rendered text.
        paramValue.text = CarsStringUtils.fromHtml(Helpers.convertSup(obsSearch.labels[usLabel]))
        holder.paramsContainer.addView(paramView)
      }
    }
    // Keys already shown by the loop above are skipped, so each label appears once.
    for ((key, value) in obsSearch.labels) {
      if (obsSearch.upperLabels.contains(key)) {
        continue
      }
      val paramView = layoutInflater.inflate(R.layout.obssearch_param, parent, false)
      val paramName = "$key:"
      val nameView = paramView.findViewById<TextView>(R.id.paramName)
      nameView.text = paramName
      val paramValue = paramView.findViewById<TextView>(R.id.paramValue)
      paramValue.text = CarsStringUtils.fromHtml(Helpers.convertSup(value))
      holder.paramsContainer.addView(paramView)
    }
    holder.btnNewAds.tag = position
    holder.btnNewAds.setOnClickListener(this)
    if (isUserLoggedUseCase.invoke()) {
      holder.btnNotifyContainer.visibility = View.VISIBLE
      holder.btnNotify.tag = position
      holder.btnNotify.setOnClickListener(this)

      //If alarm is on - notifying user
      if (items[position].alarm) {
        holder.btnNotify.setBackgroundResource(R.drawable.ad_button)
        holder.notifyLabel.text = context.getString(R.string.dont_notify)
        holder.btnNotifyImg.setImageResource(R.drawable.envelope_white)
      } else {
        holder.btnNotify.setBackgroundResource(R.drawable.blue_border_button)
        holder.notifyLabel.text = context.getString(R.string.notify)
        holder.btnNotifyImg.setImageResource(R.drawable.envelope_blue)
      }
    } else {
      holder.btnNotifyContainer.visibility = View.GONE
    }

    // Not null at this point, because the null branch above assigns it.
    return convertView!!
  }

  private fun createHolder(dataBinding: ListitemObsSearchBinding)
  : ObservedSearchHolder {
    return ObservedSearchHolder(
            dataBinding.btnObs,
            dataBinding.btnNotify,
            dataBinding.btnNotifyContainer,
            dataBinding.newAdsCount,
            dataBinding.foundAdsLabel,
            dataBinding.notifyLabel,
            dataBinding.btnNotifyImg,
            dataBinding.btnNewAds,
            dataBinding.paramsContainer
    )
  }

  /**
   * Caches a row's child views so rebinding does not look them up again.
   */
  class ObservedSearchHolder(
          var btnObs: View,
          var btnNotify: View,
          var btnNotifyContainer: View,
          var newAdsCount: TextView,
          var foundAdsLabel: TextView,
          var notifyLabel: TextView,
          var btnNotifyImg: ImageView,
          var btnNewAds: LinearLayout,
          var paramsContainer: LinearLayout
  )

  interface OnItemClickListener {
    fun onItemClicked(observedSearch: ObservedSearch)
    fun onDeletedItemClicked(observedSearch: ObservedSearch)
    fun onNewAdsClick(observedSearch: ObservedSearch)
    fun onNotifyClick(observedSearch: ObservedSearch)
  }

  override fun onClick(view: View) {
    // The tag holds the Int position set in getItemView, read back through its string form.
    val obsSearch = getItem(view.tag.toString().toInt())
    when (view.id) {
      R.id.btnNewAds -> {
        if (onItemClickListener != null) {
          onItemClickListener!!.onNewAdsClick(obsSearch)
        }
      }

      // The btnObs button triggers the delete callback.
      R.id.btnObs -> {
        if (onItemClickListener != null) {
          onItemClickListener!!.onDeletedItemClicked(obsSearch)
        }
      }

      R.id.btnNotify -> if (onItemClickListener != null) {
        onItemClickListener!!.onNotifyClick(obsSearch)
      }
    }
  }

  /**
   * Removes only the first item with a matching id. The break right after the removal matters,
   * because continuing to iterate the modified list would throw a ConcurrentModificationException.
   */
  fun remove(id: String) {
    for (observedSearch in items) {
      if (observedSearch.id == id) {
        items.remove(observedSearch)
        notifyDataSetChanged()
        break
      }
    }
  }

  /**
   * Changes the alarm flag of the first item with a matching id, so its notify button restyles on
   * the next bind; nothing happens when no id matches.
   */
  fun updateAlarmState(id: String, alarm: Boolean) {
    for (observedSearch in items) {
      if (observedSearch.id == id) {
        observedSearch.alarm = alarm
        notifyDataSetChanged()
        break
      }
    }
  }

  fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
    // Replaces any earlier listener; only one listener receives clicks at a time.
    this.onItemClickListener = onItemClickListener
  }

}
