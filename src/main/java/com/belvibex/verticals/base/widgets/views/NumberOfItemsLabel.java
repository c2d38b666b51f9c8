/*
 * Shows a two-colour "index/total" counter, such as a position within a list. Each setter stores
 * its number as a string and calls updateView, which rebuilds the SpannableString and applies two
 * ForegroundColorSpans split at the end of the index digits. The text is then pushed to the view.
 * Every constructor runs init, so a new label reads "0/0". reset blanks the text, but the stored
 * numbers stay.
 */
package com.belvibex.verticals.base.widgets.views;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.belvibex.verticals.base.widgets.BetterTextView;

import pl.otomoto.R;

public class NumberOfItemsLabel extends BetterTextView {

    private String totalNumberOfItems;

    private String indexOfCurrentItem;

    private SpannableString mainSpannableString;

    private int totalItemsColorRes;

    private int indexOfItemColor;

    public NumberOfItemsLabel(Context context) {
        super(context);
        init();
    }

    /**
     * Joins the two stored strings with a slash, so index 3 and total 12 give "3/12". The result
     * has no spans yet.
     */
    private SpannableString buildSpannableString() {

        String stringToBuild = String.format("%s/%s", indexOfCurrentItem, totalNumberOfItems);
        SpannableString spannableString = new SpannableString(stringToBuild);

        return spannableString;

    }

    /**
     * Both numbers start at "0", and updateView runs right away, so the label never shows as empty
     * before the first setter call.
     */
    private void init() {

        totalNumberOfItems = "0";
        indexOfCurrentItem = "0";

        totalItemsColorRes = R.color.grey_325;
        indexOfItemColor = android.R.color.white;

        updateView();

    }

    private void setColorsToMainSpannable() {

        setSpanToCurrentIndexNumber(new ForegroundColorSpan(ContextCompat.getColor(getContext(), indexOfItemColor)));

        setSpanToSlashAndTotalNumberOfItems(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                totalItemsColorRes)));
    }

    /**
     * Colours the range [0, index length). For "3/12" that covers only "3".
     */
    private void setSpanToCurrentIndexNumber(Object span) {
        mainSpannableString.setSpan(span, 0, indexOfCurrentItem.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

    }

    /**
     * Colours from the slash to the end of the text. For "3/12" that is the range [1, 4), i.e.
     * "/12". The range starts where the index span ends, so the two spans never overlap.
     */
    private void setSpanToSlashAndTotalNumberOfItems(Object span) {

        mainSpannableString.setSpan(span, indexOfCurrentItem.length(), mainSpannableString.length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * The span offsets depend on the current string lengths, so the whole string is rebuilt and
     * recoloured on each change rather than edited in place.
     */
    private void updateView() {

        mainSpannableString = buildSpannableString();
        setColorsToMainSpannable();

        setText(mainSpannableString);
    }

    /**
     * After a reset, calling either setter rebuilds the text from both stored values. The value
     * that was not set again still shows its old number.
     */
    public void reset() {

        mainSpannableString = null;
        setText("");
    }

    public void setIndexOfCurrentItem(int indexOfCurrentItem) {
        this.indexOfCurrentItem = String.valueOf(indexOfCurrentItem);
        updateView();
    }

    public void setTotalNumberOfItems(int totalNumberOfItems) {
        this.totalNumberOfItems = String.valueOf(totalNumberOfItems);
        updateView();
    }

    public NumberOfItemsLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NumberOfItemsLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


}
