/*
 * Supplies the footer row for a list adapter that loads more rows. It inflates a FooterView once
 * and keeps its holder in the view's tag for reuse. It then sets the footer to a loading or error
 * state from the footer type the parent passes in. Retry taps on the error footer are sent back
 * through the parent's onRetryPressed.
 */
package com.belvibex.verticals.cars.favourites.view.adapters.secondary

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.belvibex.verticals.base.helpers.DrawableHelper
import com.belvibex.verticals.cars.R
import com.belvibex.verticals.cars.listing.paging.views.FooterView
import java.util.ArrayList

@Deprecated("Use PagingFragment and PagingAdapter instead")
abstract class BaseLoadableListAdapter<T>(
        context: Context,
        items: ArrayList<T>
) : LoadableListAdapter<T>(context, items) {

    class FooterViewHolder(var footerView: FooterView)

    /**
     * The holder stores itself as the view's tag, so getLoaderView can recover it from a recycled
     * convertView without inflating again.
     */
    private fun createListItemFooterAndSetAsTag(parent: ViewGroup): FooterViewHolder = FooterViewHolder(
            layoutInflater.inflate(R.layout.footer_view, parent, false) as FooterView).also { it.footerView.tag = it }

    private fun isFooterTypeError(type: LoadingFooterType) =
            type == LoadableListAdapter.LoadingFooterType.ConnectionProblem

    private fun isFooterTypeLoading(type: LoadingFooterType) = type == LoadableListAdapter.LoadingFooterType.Loading

    private fun tintProgressBar(progressBar: ProgressBar) {
        DrawableHelper.withContext(context).withDrawable(
                progressBar.indeterminateDrawable).withColorRes(R.color.color_primary_dark).tint()
    }

    override fun getLoaderView(type: LoadingFooterType, position: Int, convertView: View?,
                               parent: ViewGroup): View {
        val retval: View
        val holder: FooterViewHolder
        if (convertView == null) {
            holder = createListItemFooterAndSetAsTag(parent)
            retval = holder.footerView
        } else {
            // A recycled convertView here is a footer built by createListItemFooterAndSetAsTag,
            // because the parent reports a separate view type for the footer position.
            holder = convertView.tag as FooterViewHolder
            retval = convertView
        }

        // For None nothing on the footer is changed, and in that case the parent's getCount adds
        // no footer row anyway.
        if (isFooterTypeLoading(type)) holder.footerView.loading = true
        else if (isFooterTypeError(type)) {
            holder.footerView.setHasError(true)
            holder.footerView.setErrorClickListener { onRetryPressed() }
        }

        return retval
    }
}
