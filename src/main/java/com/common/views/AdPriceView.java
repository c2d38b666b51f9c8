/*
 * Compound view that shows a price amount and its currency in two text views, inflated from a
 * layout and bound through ButterKnife. All three constructors share initViews, which applies
 * optional XML attributes: one color for both views and a separate size for each. setPrice either
 * shows the whole text in the amount view or splits it with PriceUtils.PriceParts into amount and
 * currency. The styling setters then act on one or both views.
 */
package com.common.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvibex.verticals.base.utils.util.PriceUtils;
import com.belvibex.verticals.base.widgets.BetterTextView;
import com.views.ViewUtils;

import pl.otomoto.R;

public final class AdPriceView extends LinearLayout {

    @BindView(R.id.price)
    BetterTextView price;

    @BindView(R.id.priceCurrency)
    BetterTextView priceCurrency;

    public AdPriceView(Context context) {
        super(context);
        initViews(null);
    }

    public AdPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    public AdPriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(attrs);
    }

    /**
     * Inflation must come before bind so that both fields can find their views, and horizontal
     * orientation puts the amount and currency side by side.
     */
    private void initViews(AttributeSet attrs) {
        inflate(getContext(), R.layout.price_view_layout, this);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.HORIZONTAL);

        // attrs is null from the one-argument constructor, and then the layout defaults stay.
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.AdPriceView);

            // text color for both price and currency
            ColorStateList color = array.getColorStateList(R.styleable.AdPriceView_priceColor);
            if (color != null) {
                price.setTextColor(color);
                priceCurrency.setTextColor(color);
            }

            // price text size
            final int textSize = array.getDimensionPixelSize(R.styleable.AdPriceView_priceTextSize, 0);
            // A missing attribute yields the default 0, so only a positive size overrides the
            // layout. The value is already in pixels, hence COMPLEX_UNIT_PX.
            if (textSize > 0) {
                price.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }

            // currency text size
            final int currencyTextSize = array.getDimensionPixelSize(R.styleable.AdPriceView_currencyTextSize, 0);
            if (currencyTextSize > 0) {
                priceCurrency.setTextSize(TypedValue.COMPLEX_UNIT_PX, currencyTextSize);
            }

            // The TypedArray must not be read after it is recycled.
            array.recycle();
        }
    }

    public void setPrice(final String priceText) {
        setPriceText(priceText);
    }

    private void setPriceText(final String priceText) {
        // Null or empty text hides both views, and INVISIBLE keeps their space so the row keeps
        // its size.
        if (!TextUtils.isEmpty(priceText)) {
            price.setVisibility(View.VISIBLE);

            // Text such as 12500 has only digits and is shown whole with the currency view hidden,
            // so the split path runs only when PriceUtils finds a currency.
            if (TextUtils.isDigitsOnly(priceText) || !PriceUtils.hasCurrency(priceText)) {
                price.setText(priceText);
                priceCurrency.setVisibility(View.INVISIBLE);
            } else {
                PriceUtils.PriceParts priceParts = new PriceUtils.PriceParts(priceText);

                priceCurrency.setVisibility(View.VISIBLE);
                price.setText(priceParts.getAmount());
                priceCurrency.setText(priceParts.getCurrency());
            }
        } else {
            price.setVisibility(View.INVISIBLE);
            priceCurrency.setVisibility(View.INVISIBLE);
        }
    }

    public void setColor(int color) {
        ViewUtils.applyColor(color, new BetterTextView[]{price, priceCurrency});
    }

    public void setFontWeight(BetterTextView.RobotoWeight fontWeight) {
        price.setRobotoWeight(fontWeight);
        priceCurrency.setRobotoWeight(fontWeight);
    }

    /**
     * Only the amount view changes typeface here, and the currency view keeps its own.
     */
    public void setBold(boolean isBold) {
        Typeface typeface = isBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
        price.setTypeface(typeface);
    }
}
