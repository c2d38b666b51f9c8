/*
 * Lays out one tile of a staggered mosaic listing. A tile shows an ad's photo, title, split price
 * and currency, year, mileage, fuel badge, favourite toggle and promoted badge. The constructor
 * reads dimensions and colours once and derives the cell width from the screen width. bind then
 * runs the setters in a fixed order. Tile heights are random but stored per ad id in a static map,
 * so a tile keeps its height when scrolled back into view. The bottom bar is re-anchored on every
 * bind, choosing one row or stacked rows by the measured text widths.
 */
package com.belvibex.verticals.cars.listing.ads.common.view.holders;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.SeparateDigitsFromText;
import com.belvibex.verticals.base.data.PhotoSize;
import com.belvibex.verticals.base.data.ad.Ad;
import com.belvibex.verticals.base.helpers.FavoritesHelper;
import com.belvibex.verticals.base.utils.util.CarsStringUtils;
import com.belvibex.verticals.base.widgets.views.FuelContainer;
import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.cars.application.DI;
import com.belvibex.verticals.cars.favourites.usecase.IsFavouriteAdUseCase;
import com.squareup.picasso.Picasso;
import com.views.ViewUtils;

import java.util.HashMap;
import java.util.Random;

public class MosaicViewHolder extends BaseViewHolder<Ad> {

    /**
     * Static and keyed by ad id, so heights are shared by every holder and survive holder
     * recycling; nothing here removes entries.
     */
    private final static HashMap<String, Integer> mosaicSizes = new HashMap<>();
    private final ImageView carObserved;
    private final View noPhoto;
    private final View headerContainer;
    private final View promotedView;
    private final ImageView highlightView;
    private final IsFavouriteAdUseCase isFavouriteAdUseCase;
    private final View container;
    private final TextView carName;
    private final TextView carPrice;
    private final TextView carPriceCurrency;
    private final TextView carYear;
    private final TextView carMileage;
    private final int minCellWidth;
    private final int cellSpacing;
    private final int colorNormalBackground;
    private final int colorNormalTitle;
    private final int colorNormalYearMileage;
    private final int colorNormalWithHighlightTitle;
    private final int colorNormalWithHighlightYearMileage;
    private final int colorPromotedBackground;
    private final int colorPromotedTitle;
    private final int colorPromotedYearMileage;
    /**
     * evenH and oddH start as dimension values and are rescaled only when calculateCellWidth
     * stretches cells; cellW stays 0 otherwise, which updateViewSize reads as "use minCellWidth".
     */
    private int evenH, oddH, cellW;
    private ImageView carImage;
    private FuelContainer carFuel;

    public MosaicViewHolder(@NonNull View itemView, IsFavouriteAdUseCase isFavouriteAdUseCase) {
        super(itemView);

        this.container = itemView.findViewById(R.id.container);
        this.carImage = itemView.findViewById(R.id.carImage);
        this.carName = itemView.findViewById(R.id.carName);
        this.carPrice = itemView.findViewById(R.id.carPrice);
        this.carPriceCurrency = itemView.findViewById(R.id.carCurrency);
        this.carFuel = itemView.findViewById(R.id.carFuel);
        this.carYear = itemView.findViewById(R.id.carYear);
        this.carMileage = itemView.findViewById(R.id.carMileage);
        this.carObserved = itemView.findViewById(R.id.observedLayout);
        this.noPhoto = itemView.findViewById(R.id.nophoto);
        this.headerContainer = itemView.findViewById(R.id.headerContainer);
        this.promotedView = itemView.findViewById(R.id.promotedView);
        this.highlightView = itemView.findViewById(R.id.listitem_mosaic_highlight_border);
        // Elevation goes on the inner container, not itemView, so the shadow follows the tile's
        // own bounds.
        ViewCompat.setElevation(container, itemView.getContext().getResources().getDimensionPixelSize(R.dimen.general_view_elevation));
        this.evenH = (int) itemView.getContext().getResources().getDimensionPixelSize(R.dimen.mosaic_even_height);
        this.oddH = (int) itemView.getContext().getResources().getDimensionPixelSize(R.dimen.mosaic_odd_height);
        this.minCellWidth = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.mosaic_cell_width);
        this.cellSpacing = itemView.getResources().getDimensionPixelSize(R.dimen.mosaic_item_offset);
        // Must run after minCellWidth and cellSpacing are assigned, since it divides by one and
        // subtracts the other.
        calculateCellWidth();
        this.colorNormalBackground = ContextCompat.getColor(itemView.getContext(), R.color.ad_list_normal_background);
        this.colorNormalTitle = ContextCompat.getColor(itemView.getContext(), R.color.ad_list_mosaic_normal_title_text);
        this.colorNormalYearMileage = ContextCompat.getColor(itemView.getContext(), R.color.ad_list_mosaic_normal_mileage_year_text);
        // The with-highlight colours read the same resources as the normal ones, so Normal and
        // NormalWithHighlight tiles share title and year/mileage colours.
        this.colorNormalWithHighlightTitle = ContextCompat.getColor(itemView.getContext(), R.color.ad_list_mosaic_normal_title_text);
        this.colorNormalWithHighlightYearMileage = ContextCompat.getColor(itemView.getContext(), R.color.ad_list_mosaic_normal_mileage_year_text);
        this.colorPromotedBackground = ContextCompat.getColor(itemView.getContext(), R.color.ad_list_promoted_background);
        this.colorPromotedTitle = ContextCompat.getColor(itemView.getContext(), R.color.ad_list_mosaic_promoted_title_text);
        this.colorPromotedYearMileage = ContextCompat.getColor(itemView.getContext(), R.color.ad_list_mosaic_promoted_mileage_year_text);
        this.isFavouriteAdUseCase = isFavouriteAdUseCase;
    }

    /**
     * Example: screen 1080px, minCellWidth 300px gives 3.6 columns, so tmp_numColumns is 3. The
     * fraction 0.6 rounds to 600, which is above 200, so cellW = 1080/3 - spacing. With 10px
     * spacing that is 350, and both heights scale by 350/300. A screen of 960px gives 3.2, which
     * rounds to 200 and is not above it, so cellW stays 0.
     */
    private void calculateCellWidth() {
        double numColumns = (double) ViewUtils.getScreenWidth() / minCellWidth;
        int tmp_numColumns = (int) numColumns;
        // Stretch the cells when the leftover fraction of a column exceeds 0.2
        boolean addPadding = ((int) Math.round((numColumns - tmp_numColumns) * 1000D)) > 200;
        if (addPadding) {
            cellW = (int) ViewUtils.getScreenWidth() / tmp_numColumns - cellSpacing;
            oddH = (int) Math.floor((double) oddH / minCellWidth * cellW);
            evenH = (int) Math.floor((double) evenH / minCellWidth * cellW);
        }
    }

    /**
     * nextInt(range) yields 0..range-1, so the result lies from 130dp up to just under 170dp in
     * pixels. At density 2 that is 260..339px.
     */
    private int getRandom() {
        Random rn = new Random();
        int range = (int) ViewUtils.convertDpToPixel(40, itemView.getContext());
        int min = (int) ViewUtils.convertDpToPixel(130, itemView.getContext());
        return rn.nextInt(range) + min;
    }

    /**
     * Measures glyph bounds with carMileage's paint for any text, including the year. This assumes
     * both views share text size and typeface.
     */
    private int getTextWidth(String text) {
        Rect bounds = new Rect();
        Paint textPaint = carMileage.getPaint();
        textPaint.getTextBounds(text, 0, text.length(), bounds);
        return bounds.width();
    }

    private void onItemClick(@NonNull Ad item, int position, @NonNull View view) {
        getItemClickListener().invoke(item, position);
    }

    /**
     * Promoted types share one background and normal types the other. The highlight border is
     * toggled separately from getHighlighted, independent of the ad type.
     */
    private void setBackground(@NonNull Ad item) {
        switch (item.getAdType()) {
            case Normal:
                container.setBackgroundColor(colorNormalBackground);
                break;
            case NormalWithHighlight:
                container.setBackgroundColor(colorNormalBackground);
                break;
            case PromotedWithHighlight:
            case Promoted:
                container.setBackgroundColor(colorPromotedBackground);
                break;
        }
        highlightView.setVisibility(item.getHighlighted() ? View.VISIBLE : View.GONE);
    }

    private void setCarFuel(@NonNull Ad item, @ColorInt int titleColor) {
        if (item.getFuelType() != null) {
            carFuel.setVisibility(View.VISIBLE);
            // The final argument is fixed at false, unlike CommonViewHolder.setFuel, which lets
            // callers choose.
            carFuel.setFuelType(FuelContainer.getFuelDefinition(item.getFuelType(), DI.get().provideAppConfig()), titleColor, false);
        } else {
            carFuel.setVisibility(View.GONE);
        }
    }

    private void setCarName(@NonNull Ad item) {
        carName.setText(CarsStringUtils.fromHtml(item.getTitle()));
        switch (item.getAdType()) {
            case Normal:
                carName.setTextColor(colorNormalTitle);
                break;
            case NormalWithHighlight:
                carName.setTextColor(colorNormalWithHighlightTitle);
                break;
            case PromotedWithHighlight:
            case Promoted:
                carName.setTextColor(colorPromotedTitle);
                break;
        }
    }

    /**
     * No photos means a null or empty collection. Then the placeholder view is shown when the
     * layout has one, and the image is hidden. Otherwise the first photo loads in small size into
     * the centre-cropped image.
     */
    private void setCarPhoto(@NonNull Ad item) {
        if (item.getPhotos() == null || item.getPhotos().size() <= 0) {
            if (noPhoto != null)
                noPhoto.setVisibility(View.VISIBLE);
            carImage.setVisibility(View.GONE);
        } else {
            if (noPhoto != null)
                noPhoto.setVisibility(View.GONE);
            carImage.setVisibility(View.VISIBLE);
            carImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String photoUrl = item.getPhotos().getPhotoUrl(0, PhotoSize.SMALL);
            Picasso.get()
                    .load(photoUrl)
                    .placeholder(new ColorDrawable(Color.WHITE))
                    .config(Bitmap.Config.RGB_565)
                    .into(carImage);
        }
    }

    private void setCarPrice(@NonNull Ad item) {
        // The bottom rule mirrors setCarPhoto's choice: the price sits on the image when photos
        // exist and on the no-photo view otherwise.
        RelativeLayout.LayoutParams carPriceParam = (RelativeLayout.LayoutParams) carPrice.getLayoutParams();
        if (item.getPhotos() != null && item.getPhotos().size() != 0)
            carPriceParam.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.carImage);
        else
            carPriceParam.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.nophoto);

        String carPriceString = item.getLabel();
        // A null or empty label hides both price views with INVISIBLE, so their space is kept and
        // neighbours anchored to them do not move.
        if (!TextUtils.isEmpty(carPriceString)) {
            carPrice.setVisibility(View.VISIBLE);
            // Only labels that mix digits with other characters are split: digits go to carPrice
            // and the rest to carPriceCurrency. A pure-digit label or a label with no digits is
            // shown whole, with the currency hidden.
            if (!TextUtils.isDigitsOnly(carPriceString) && CarsStringUtils.checkIfStringHasDigits(carPriceString)) {
                carPriceCurrency.setVisibility(View.VISIBLE);
                SeparateDigitsFromText splitCarPriceString = new SeparateDigitsFromText(carPriceString);
                carPrice.setText(splitCarPriceString.getDigitsPart());
                carPriceCurrency.setText(splitCarPriceString.getTextPart());
            } else {
                carPrice.setText(item.getLabel());
                carPriceCurrency.setVisibility(View.INVISIBLE);
            }
        } else {
            carPrice.setVisibility(View.INVISIBLE);
            carPriceCurrency.setVisibility(View.INVISIBLE);
        }
    }

    @ColorInt
    private int setCarYearAndMileage(Ad item) {
        int returnColor = colorNormalYearMileage;
        int params = item.getListingParams() == null ? 0 : item.getListingParams().size();
        if (params == 0) {
            carYear.setText("");
            carMileage.setText("");
        } else {
            if (params == 1) {
                carYear.setText(item.getListingParams().get(0)[1].trim());
                carMileage.setText("");
            }
            // Entries beyond the second are ignored; unlike CommonViewHolder, the mileage text is
            // trimmed here too.
            if (params >= 2) {
                carYear.setText(item.getListingParams().get(0)[1].trim());
                carMileage.setText(item.getListingParams().get(1)[1].trim());
            }

            switch (item.getAdType()) {
                case Normal:
                    carYear.setTextColor(colorNormalYearMileage);
                    carMileage.setTextColor(colorNormalYearMileage);
                    returnColor = colorNormalYearMileage;
                    break;
                case NormalWithHighlight:
                    carYear.setTextColor(colorNormalWithHighlightYearMileage);
                    carMileage.setTextColor(colorNormalWithHighlightYearMileage);
                    returnColor = colorNormalWithHighlightYearMileage;
                    break;
                case PromotedWithHighlight:
                case Promoted:
                    carYear.setTextColor(colorPromotedYearMileage);
                    carMileage.setTextColor(colorPromotedYearMileage);
                    returnColor = colorPromotedYearMileage;
                    break;
            }
        }
        return returnColor;
    }

    /**
     * The observed flag is read fresh from the use case on each bind and written back into the ad,
     * so the toggle reflects the current favourites rather than a value cached on the Ad.
     */
    private void setObservedState(@NonNull Ad item) {
        carObserved.setEnabled(true);
        carObserved.setClickable(true);
        item.setObserved(isFavouriteAdUseCase.invoke(item.getId()));
        FavoritesHelper.setFavouritesForMosaic(false, item.isObserved(), carObserved);
        FavoritesHelper.setListener(carObserved, item, 1, getFavouriteListener(), isFavouriteAdUseCase);
    }

    private void setPromotedLabel(@NonNull Ad item) {
        ViewUtils.show(promotedView, item.isPromoted());
    }

    /**
     * Reserves width for the fuel badge by fuel key: 0 with no fuel or no key, 100dp for the two
     * dual-fuel keys and 50dp for the rest. That width plus the measured year and mileage text is
     * compared with 135dp. This measures text, so it must run after setCarYearAndMileage.
     */
    private void updateBottomBar(@NonNull Ad item) {
        int fuel = 0;
        if (item.getFuelType() == null || item.getFuelType().key == null)
            fuel = 0;
        else if (item.getFuelType().key.equals("petrol-lpg") || item.getFuelType().key.equals("petrol-cng"))
            fuel = (int) ViewUtils.convertDpToPixel(100, container.getContext());
        else
            fuel = (int) ViewUtils.convertDpToPixel(50, container.getContext());

        int yearMileage = getTextWidth("" + carYear.getText()) + getTextWidth("" + carMileage.getText());
        int maxWidth = (int) ViewUtils.convertDpToPixel(135, container.getContext());
        int anchorView = R.id.carYear;

        // Example at density 2: maxWidth is 270px, a dual-fuel badge takes 200px and texts of 80px
        // plus 100px make 180px. The sum 380 exceeds 270, so the badge wraps, but 180 fits, so
        // mileage stays beside the year and fuel goes below the year.
        if ((fuel + yearMileage) > maxWidth) {
            int marginSpace = (int) ViewUtils.convertDpToPixel(8, container.getContext());
            if (yearMileage > maxWidth) {
                RelativeLayout.LayoutParams carMileageLayoutParams = (RelativeLayout.LayoutParams) carMileage.getLayoutParams();
                carMileageLayoutParams.addRule(RelativeLayout.BELOW, R.id.carYear);
                // A 0 anchor clears the rule. Each branch sets or clears every rule it touches
                // because a recycled tile still carries the layout from its previous ad.
                carMileageLayoutParams.addRule(RelativeLayout.RIGHT_OF, 0);
                carMileageLayoutParams.addRule(RelativeLayout.ALIGN_TOP, 0);
                carMileageLayoutParams.setMargins(marginSpace, 0, 0, 0);
                anchorView = R.id.carMileage;
            } else {
                RelativeLayout.LayoutParams carMileageLayoutParams = (RelativeLayout.LayoutParams) carMileage.getLayoutParams();
                carMileageLayoutParams.addRule(RelativeLayout.BELOW, 0);
                carMileageLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.carYear);
                carMileageLayoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.carYear);
            }
            RelativeLayout.LayoutParams carYearParams = (RelativeLayout.LayoutParams) carYear.getLayoutParams();
            carYearParams.addRule(RelativeLayout.RIGHT_OF, 0);
            carYearParams.setMargins(marginSpace, 0, 0, 0);

            int topMargin = (int) ViewUtils.convertDpToPixel(6, container.getContext());
            RelativeLayout.LayoutParams carFuelParams = (RelativeLayout.LayoutParams) carFuel.getLayoutParams();
            carFuelParams.addRule(RelativeLayout.BELOW, anchorView);
            carFuelParams.setMargins(marginSpace, topMargin, 0, 0);
        } else {
            RelativeLayout.LayoutParams carMileageLayoutParams = (RelativeLayout.LayoutParams) carMileage.getLayoutParams();
            carMileageLayoutParams.addRule(RelativeLayout.BELOW, 0);
            carMileageLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.carYear);
            carMileageLayoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.carYear);

            int marginSpace = (int) ViewUtils.convertDpToPixel(12, container.getContext());
            RelativeLayout.LayoutParams carYearParams = (RelativeLayout.LayoutParams) carYear.getLayoutParams();
            carYearParams.addRule(RelativeLayout.RIGHT_OF, R.id.carFuel);
            carYearParams.setMargins(marginSpace, 0, 0, 0);

            marginSpace = (int) ViewUtils.convertDpToPixel(8, container.getContext());
            RelativeLayout.LayoutParams carFuelParams = (RelativeLayout.LayoutParams) carFuel.getLayoutParams();
            carFuelParams.addRule(RelativeLayout.BELOW, R.id.carName);
            carFuelParams.setMargins(marginSpace, 0, 0, 0);
        }
    }

    /**
     * On the first bind of an ad id a random height is chosen, and later binds reuse the stored
     * one. A stored 0 is treated as missing. The width is cellW, or minCellWidth when no
     * stretching applied.
     */
    private void updateViewSize(@NonNull Ad item) {
        int cellHeight = 0;
        if (mosaicSizes.containsKey(item.getId())) cellHeight = mosaicSizes.get(item.getId());

        RelativeLayout.LayoutParams headerContainerParams = (RelativeLayout.LayoutParams) headerContainer.getLayoutParams();
        headerContainerParams.height = cellHeight == 0 ? getRandom() : cellHeight;
        headerContainerParams.width = cellW == 0 ? minCellWidth : cellW;
        headerContainer.setLayoutParams(headerContainerParams);

        mosaicSizes.put(item.getId(), headerContainerParams.height);
    }

    @Override
    public void bind(@NonNull Ad ad, int position) {
        itemView.setTag(ad);
        // Size goes first so the header has its final height before the photo loads. Year and
        // mileage come before fuel and the bottom bar, which use its returned colour and its text.
        updateViewSize(ad);
        setCarPhoto(ad);
        setCarName(ad);
        setCarPrice(ad);
        int color = setCarYearAndMileage(ad);
        setCarFuel(ad, color);
        setObservedState(ad);
        setPromotedLabel(ad);
        updateBottomBar(ad);
        setBackground(ad);
        // The lambda captures this bind's ad and position; it is replaced on every bind, so a
        // recycled tile never reports a previous ad.
        container.setOnClickListener(v -> onItemClick(ad, position, v));
    }

    /**
     * Returns the live static map itself, so callers can read or clear the stored heights that
     * updateViewSize depends on.
     */
    public static HashMap<String, Integer> getMosaicSizes() {
        return mosaicSizes;
    }

}
