/*
 * Shows a price quote passed in through the fragment arguments. It has three sections: an
 * average-price banner, a line chart of price history, and a price-versus-mileage scatter chart
 * with a regression line across the argument range. onActivityCreated reads the serialized
 * QuoteResponse and the from/to bounds, then fills the three sections in a fixed order. Tapping an
 * ad point fetches that ad through an AdFetchJob kept in the JobManager under "get_ad_job", so the
 * fetch can outlive a configuration change. The inner JobCallback binds the result into the
 * preview card, and the job is detached in onStop and cancelled in onDestroy unless the activity
 * is being recreated.
 */
package com.belvibex.verticals.cars.quotes.presentation.results;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.views.ViewUtils;
import com.belvibex.verticals.base.data.PhotoSize;
import com.belvibex.verticals.base.data.ad.Ad;
import com.belvibex.verticals.base.data.ad.AdItem;
import com.belvibex.verticals.base.data.category.Category;
import com.belvibex.verticals.base.data.net.responses.QuoteResponse;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.CategoriesController;
import com.belvibex.verticals.base.utils.util.ObjectUtils;
import com.belvibex.verticals.base.utils.util.PriceUtils;
import com.belvibex.verticals.base.widgets.BetterTextView;
import com.belvibex.verticals.base.widgets.views.FuelContainer;
import com.belvibex.verticals.cars.ad.detail.view.activities.AdViewModelActivity;
import com.belvibex.verticals.cars.quotes.JobManager;
import com.belvibex.verticals.cars.quotes.jobs.AdFetchJob;
import com.belvibex.verticals.cars.post.view.activities.CarsPostAdActivity;
import com.belvibex.verticals.cars.quotes.presentation.SearchListingActivity;
import com.belvibex.verticals.cars.quotes.presentation.custom.views.CounterAnimTextView;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.squareup.picasso.Picasso;

import dagger.android.support.AndroidSupportInjection;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import pl.otomoto.R;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

public class QuoteResultsFragment extends Fragment {

    /**
     * Registry that holds the AdFetchJob across fragment recreation; the key "get_ad_job" is
     * shared by onActivityCreated, loadAd and onDestroy.
     */
    private final JobManager jobManager = JobManager.getInstance();
    @BindColor(R.color.indicator_color)
    protected int highlightColor;

    @BindColor(R.color.cars_blue)
    protected int colorDarkBlue;

    @BindColor(R.color.activity_background)
    protected int colorLightBlue;

    @BindColor(R.color.lost_color)
    protected int diffNegativeColor;
    @BindColor(R.color.won_color)
    protected int diffPositiveColor;

    @BindColor(R.color.gray)
    protected int indicatorColor;

    @BindView(R.id.chart1)
    LineChart lineChart;

    @BindInt(R.integer.label_counts)
    protected int labelCount;

    /**
     * Bottom margin applied to the root view by resetLayoutMargins the first time the ad preview
     * is revealed.
     */
    @BindDimen(R.dimen.padding_bottom_search)
    protected int bottomMargin;
    @BindColor(android.R.color.transparent)
    protected int transparent;

    @BindDrawable(R.drawable.ic_arrow)
    protected Drawable arrow;

    @BindView(R.id.zoom_in_quotes)
    ImageButton zoomInBtn;

    /**
     * Quote data read from the "data" argument in onActivityCreated; every populate method and the
     * x-axis formatter of the history chart read it, so none of them may run before that
     * assignment.
     */
    private QuoteResponse quoteResponse;

    @BindView(R.id.price)
    CounterAnimTextView price;

    @BindView(R.id.up_arrow)
    TextView percentageDiff;

    @BindView(R.id.banner_title_2)
    BetterTextView subtitle;

    @BindView(R.id.banner_title_3)
    BetterTextView text2;

    @BindView(R.id.title_container)
    View titleContainer;

    @BindView(R.id.average_price_label1)
    TextView priceLabel1;

    @BindView(R.id.average_mileage_label1)
    TextView mileageLabel;

    @BindView(R.id.average_price_label2)
    TextView priceLabel2;

    @BindView(R.id.chart)
    FrameLayout lineChartContainer;

    @BindView(R.id.chart2_container)
    FrameLayout lineChart2Container;

    @BindView(R.id.chart2)
    LineChart lineChart2;

    @BindView(R.id.chart_title)
    TextView chartTitle1;

    @BindView(R.id.chart_title_2)
    TextView chartTitle2;

    @BindView(R.id.chart_description)
    TextView chartDescription;

    @BindView(R.id.payload)
    LinearLayout header;

    @BindView(R.id.ad_preview)
    RelativeLayout adPreview;


    @BindView(R.id.progress)
    ProgressBar progressBar;

    @BindView(R.id.search_fragment)
    View root;


    @BindView(R.id.car_image)
    ImageView carImage;
    @BindView(R.id.car_name)
    TextView carName;
    @BindView(R.id.car_mileage)
    TextView carMileage;
    @BindView(R.id.car_price)
    TextView carPrice;
    @BindView(R.id.car_price_currency)
    TextView carCurrency;
    @BindView(R.id.car_year)
    TextView carYear;
    @BindView(R.id.car_fuel)
    FuelContainer carFuel;

    @BindView(R.id.empty1)
    TextView emptyPriceEvolution;

    @BindView(R.id.empty2)
    TextView emptyPriceMileage;

    @BindView(R.id.search_btn)
    Button searchBtn;

    @BindView(R.id.post_btn)
    Button postBtn;

    @BindView(R.id.see_more_ads)
    TextView seeMore;


    @Inject
    CategoriesController categoriesController;

    @Inject
    AppConfig appConfig;

    @Inject
    CarsNetworkFacade carsNetworkFacade;

    private Unbinder unbinder;


    /**
     * Currency code from the response, shown lower-cased in brackets next to both price labels.
     */
    private String currency;

    /**
     * Lower and upper x bounds of the mileage chart, read from the "from" and "to" arguments; they
     * fix the visible x range and the two end points of the regression line, and a missing key
     * reads as 0.
     */
    private int from;
    private int to;

    /**
     * Stays null until it is re-obtained from jobManager after recreation or created by the first
     * loadAd call.
     */
    private AdFetchJob adFetchJob;

    /**
     * The bundle must carry a QuoteResponse under "data" and ints under "from" and "to"; the same
     * bundle later receives the "history_reversed" flag.
     */
    public static QuoteResultsFragment newInstance(Bundle arguments) {
        QuoteResultsFragment fragment = new QuoteResultsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // Injection runs before super.onCreate so that appConfig and the other injected fields are
        // ready before onCreateView reads them.
        AndroidSupportInjection.inject(this);

        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quote_results, container, false);
        // Fills every bound view, resource and click handler of this class; the returned unbinder
        // is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // The post button is shown only when the country's gatekeeper config enables ad posting.
        boolean isPostCarAvailable = appConfig.getCountry().getGatekeeperConfig().getEnableAdPosting();

        postBtn.setVisibility(isPostCarAvailable ? View.VISIBLE : View.GONE);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Reattach to a fetch that survived a configuration change
        adFetchJob = (AdFetchJob) jobManager.get("get_ad_job");

        // A job found after recreation gets a fresh callback, so its result is delivered to this
        // fragment's views rather than to the destroyed ones.
        if (adFetchJob != null) {
            adFetchJob.setCallback(new JobCallback());
        }

        // getArguments must not be null here, and the "data" entry must be a QuoteResponse or the
        // cast fails.
        quoteResponse = (QuoteResponse) getArguments().getSerializable("data");

        from = getArguments().getInt("from");
        to = getArguments().getInt("to");

        currency = quoteResponse.currency;

        mileageLabel.setText("(km)");
        mileageLabel.setTextColor(Color.BLACK);
        mileageLabel.setTextSize(11.5f);

        // Without a currency the two price labels keep their existing text; only their size is set
        // below.
        if (currency != null && !TextUtils.isEmpty(currency)) {
            priceLabel1.setText("(" + currency.toLowerCase() + ")");
            priceLabel2.setText("(" + currency.toLowerCase() + ")");
        }
        priceLabel2.setTextSize(11.5f);
        priceLabel1.setTextSize(11.5f);

        // These run after the argument fields are set because each reads quoteResponse, and the
        // mileage chart also reads from and to.
        populateAveragePrice();
        populatePriceHistory();
        populatePriceMileage();

    }


    @Override
    public void onDestroyView() {
        // Guards the case where onCreateView never assigned the unbinder.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // JobCallback is an inner class holding this fragment, so detaching it lets the job live
        // on without referring to these views; a new callback is attached in onActivityCreated or
        // by the next loadAd.
        if (adFetchJob != null) {
            adFetchJob.clearCallback();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // On a real finish the job is removed from the registry and cancelled; during a
        // configuration change it is kept so the recreated fragment can pick it up in
        // onActivityCreated.
        if (adFetchJob != null && !ObjectUtils.isChangingConfigurations(getActivity())) {
            jobManager.remove("get_ad_job");
            adFetchJob.cancel();
        }

    }

    private void populateAveragePrice() {
        // With no average price, the price view turns into a centred "no data" message and the
        // search button is removed. The second text line is made invisible, so it still keeps its
        // space.
        if (quoteResponse.averagePrice != null) {
            subtitle.setText(quoteResponse.averagePrice.title);
            text2.setText(quoteResponse.averagePrice.description);
        } else {
            subtitle.setText(R.string.quotes_no_data_subtitle);
            price.setText(R.string.quotes_no_data_title);
            price.setGravity(Gravity.CENTER);
            price.setTextSize(COMPLEX_UNIT_SP, 22);

            // Sizes are converted from dp; on a screen of density 2.0, 32dp gives 64px and 26dp
            // gives 52px. This local bottomMargin hides the field of the same name within this
            // method.
            int leftRightMargin = (int) ViewUtils.dpToPx(32f, getContext());
            int bottomMargin = (int) ViewUtils.dpToPx(26f, getContext());
            LinearLayout.LayoutParams textViewLayoutParams
                    = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textViewLayoutParams.setMargins(leftRightMargin, 0, leftRightMargin, bottomMargin);
            textViewLayoutParams.gravity = Gravity.CENTER;
            price.setLayoutParams(textViewLayoutParams);

            searchBtn.setVisibility(View.GONE);

            text2.setVisibility(View.INVISIBLE);
        }
    }

    private void populatePriceHistory() {
        // priceHistory itself must be non-null; only its results list is checked for content.
        chartTitle1.setText(quoteResponse.priceHistory.title);

        boolean containsData = quoteResponse.priceHistory.results != null && !quoteResponse.priceHistory.results.isEmpty();
        // With no results, both the title row and the chart container are removed from the layout.
        if (!containsData) {
            titleContainer.setVisibility(View.GONE);
            lineChartContainer.setVisibility(View.GONE);
        } else {
            // The results list is reversed in place, and the argument flag records that, so a
            // second run of onActivityCreated with the same arguments does not flip the order
            // back.
            if (!getArguments().getBoolean("history_reversed")) {
                Collections.reverse(quoteResponse.priceHistory.results);
                getArguments().putBoolean("history_reversed", true);
            }

            // Each result becomes a point whose x is its index after the reversal and whose y is
            // its mean; three results give x = 0, 1, 2.
            List<Entry> values = new ArrayList<>();
            for (int i = 0; i < quoteResponse.priceHistory.results.size(); i++) {
                Entry entry = new Entry(i, quoteResponse.priceHistory.results.get(i).mean);
                values.add(entry);
            }

            float percentageDiffValue = quoteResponse.percentageDiff;

            // Negative values already carry their minus sign, so -3.5 shows "-3.5%"; zero and
            // positive values get an explicit plus, so 2.0 shows "+2.0%".
            if (percentageDiffValue < 0) {
                percentageDiff.setTextColor(diffNegativeColor);
                percentageDiff.setText(String.format("%s%%", percentageDiffValue));
            } else {
                percentageDiff.setTextColor(diffPositiveColor);
                percentageDiff.setText("+" + percentageDiffValue + "%");
            }

            // One line with no circles and no value labels; taps and drags highlight nothing
            // below, so this chart is view-only.
            LineDataSet dataSet = new LineDataSet(values, "");
            dataSet.setColor(colorDarkBlue);
            dataSet.setDrawValues(false);
            dataSet.setLineWidth(4f);
            dataSet.setCircleColor(colorDarkBlue);
            dataSet.setDrawCircles(false);

            LineData lineData = new LineData(dataSet);

            lineChart.setData(lineData);
            lineChart.setScaleEnabled(false);
            lineChart.getLegend().setEnabled(false);
            lineChart.getDescription().setEnabled(false);
            lineChart.setHighlightPerTapEnabled(false);
            lineChart.setHighlightPerDragEnabled(false);

            lineChart.setExtraBottomOffset(6);
            lineChart.setExtraRightOffset(20);

            lineChart.getAxisRight().setEnabled(false);

            YAxis leftAxis = lineChart.getAxisLeft();
            leftAxis.setAxisLineColor(colorLightBlue);
            leftAxis.setGridColor(colorLightBlue);
            leftAxis.setXOffset(8f);
            leftAxis.setTextSize(11.5f);
            // Left-axis labels drop the fraction through the long cast and are grouped per the
            // default locale, e.g. 12345.9 shows as "12,345" in an English locale.
            leftAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    NumberFormat numberInstance = NumberFormat.getNumberInstance();
                    numberInstance.setMaximumFractionDigits(0);
                    return numberInstance.format((long) value);
                }
            });
            // Asks for one more y label than there are points, e.g. five labels for four results.
            leftAxis.setLabelCount(values.size() + 1);

            XAxis xAxis = lineChart.getXAxis();
            xAxis.setDrawLabels(true);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(true);
            xAxis.setAxisLineColor(colorLightBlue);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // Granularity 1 keeps x labels on whole indices, so each label maps back to one
            // result.
            xAxis.setGranularityEnabled(true);
            xAxis.setGranularity(1f);
            xAxis.setYOffset(16f);
            xAxis.setTextSize(11.5f);
            xAxis.setAvoidFirstLastClipping(true);
            // Turns an x index back into that result's label; an index at or beyond the list size
            // gives an empty string, e.g. with four results the value 4.0 shows nothing.
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    if (quoteResponse.priceHistory.results.size() > (int) value) {
                        return quoteResponse.priceHistory.results.get((int) value).label;
                    }
                    return "";
                }
            });

            lineChart.animateX(300, Easing.EasingOption.EaseInOutQuad);
        }

    }

    private void populatePriceMileage() {
        // priceMileage and its results must be non-null; only the regression map decides whether
        // the chart is drawn.
        String title = quoteResponse.priceMileage.title;

        chartTitle2.setText(title == null ? "" : title);
        boolean containsData = quoteResponse.priceMileage.results.linearRegression != null;

        // Without a regression, the scatter chart is hidden and the response message is shown in
        // its place.
        if (!containsData) {
            lineChart2.setVisibility(View.GONE);
            emptyPriceMileage.setText(quoteResponse.priceMileage.message);
            emptyPriceMileage.setVisibility(View.VISIBLE);
        } else {
            List<Entry> values = new ArrayList<>();
            // Each ad point keeps its ad id as the entry's data object, which the selection
            // listener reads back to load that ad.
            for (QuoteResponse.Entry point : quoteResponse.priceMileage.results.points) {
                Entry entry = new Entry(point.x, point.y, point.adId);
                values.add(entry);
            }

            // End points of the regression line over the selected mileage range
            Entry[] linePoints = new Entry[]{
                    new Entry(from, regressionValue(from)),
                    new Entry(to, regressionValue(to))
            };

            // Ad points are ordered by the value each returns from getX() before they go into the
            // data set. Collections.sort is stable, so ties keep their response order.
            Collections.sort(values, (e1, e2) -> {
                if (e1.getX() < e2.getX()) {
                    return -1;
                }
                if (e1.getX() > e2.getX()) {
                    return 1;
                }
                return 0;
            });

            // The set is built after sorting because the chart library looks entries up by x and
            // expects them in ascending x order.
            LineDataSet set1 = new LineDataSet(values, "");
            // A transparent line with circles turns this set into a scatter of ad points; with the
            // horizontal indicator off, a tapped point is marked only by a vertical line.
            set1.setColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
            set1.setDrawValues(false);
            set1.setLineWidth(4f);
            set1.setCircleColor(indicatorColor);
            set1.setHighLightColor(highlightColor);
            set1.setDrawCircles(true);
            set1.setCircleHoleColor(Color.TRANSPARENT);
            set1.setDrawHorizontalHighlightIndicator(false);

            // Two entries make the regression set one straight segment from from to to.
            LineDataSet regression = new LineDataSet(Arrays.asList(linePoints), "");
            regression.setColor(ContextCompat.getColor(getContext(), R.color.cars_blue));
            regression.setDrawValues(false);
            regression.setLineWidth(4f);
            regression.setCircleColor(indicatorColor);
            set1.setCircleHoleColor(Color.TRANSPARENT);
            regression.setHighLightColor(highlightColor);

            // Ad points are data set 0 and the regression line is data set 1.
            LineData data = new LineData(set1, regression);

            lineChart2.getAxisRight().setEnabled(false);
            YAxis leftAxis = lineChart2.getAxisLeft();
            leftAxis.setAxisLineColor(colorLightBlue);
            leftAxis.setGridColor(colorLightBlue);
            leftAxis.setXOffset(8f);
            leftAxis.setTextSize(11.5f);
            leftAxis.setGranularityEnabled(true);
            // The y axis starts at zero even when all prices are far above it.
            leftAxis.setAxisMinimum(0f);

            leftAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    NumberFormat numberInstance = NumberFormat.getNumberInstance(Locale.getDefault());
                    numberInstance.setMaximumFractionDigits(0);
                    return numberInstance.format((long) value);
                }
            });
            XAxis xAxis = lineChart2.getXAxis();
            xAxis.setDrawLabels(true);
            xAxis.setDrawGridLines(false);
            xAxis.setDrawAxisLine(true);
            xAxis.setAxisLineColor(colorLightBlue);
            // The x range is pinned to from..to, so ad points outside it fall beyond the drawn
            // area.
            xAxis.setAxisMinimum((float) from);
            xAxis.setAxisMaximum((float) to);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setYOffset(16f);
            xAxis.setTextSize(11.5f);
            xAxis.setLabelRotationAngle(0f);
            // Groups thousands with a space, e.g. 125000 shows "125 000". The symbols are read,
            // changed and written back on every call because getDecimalFormatSymbols returns a
            // copy.
            xAxis.setValueFormatter(new ValueFormatter() {
                DecimalFormat formatter
                        = (DecimalFormat) DecimalFormat.getInstance(Locale.getDefault());

                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();
                    symbols.setGroupingSeparator(' ');
                    formatter.setDecimalFormatSymbols(symbols);
                    return formatter.format((int) value);
                }
            });
            // Forcing three labels places them at the minimum, the middle and the maximum; from 0
            // to 200000 gives 0, 100 000 and 200 000.
            xAxis.setLabelCount(3, true);

            lineChart2.setExtraBottomOffset(6);
            lineChart2.getLegend().setEnabled(false);
            lineChart2.getDescription().setEnabled(false);
            lineChart2.setHighlightPerDragEnabled(false);
            lineChart2.setData(data);
            // Unlike the history chart, this one allows pinch scaling and tap highlighting, which
            // the zoom buttons and ad selection rely on.
            lineChart2.setScaleEnabled(true);
            lineChart2.setHighlightPerTapEnabled(true);
            lineChart2.setExtraRightOffset(24);
            lineChart2.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // Only ad points carry an ad id; regression points have no data
                    if (e.getData() != null) {
                        // The current preview fades out before the new fetch; the cast needs the
                        // entry data to be a Long.
                        hideChildren(adPreview);
                        loadAd((long) e.getData());
                    }
                }

                @Override
                public void onNothingSelected() {

                }
            });
            // Redraws the chart with the data and settings applied above.
            lineChart2.invalidate();

            // The description view is changed only when the response has non-empty text.
            if (quoteResponse.priceMileage.description != null && !TextUtils.isEmpty(quoteResponse.priceMileage.description)) {
                chartDescription.setText(quoteResponse.priceMileage.description);
            }
        }

    }

    private void loadAd(long adId) {
        // The job is created once and registered under "get_ad_job", so later taps and a recreated
        // fragment reuse it.
        if (adFetchJob == null) {
            adFetchJob = new AdFetchJob(carsNetworkFacade);
            jobManager.put("get_ad_job", adFetchJob);

        }

        progressBar.setVisibility(View.VISIBLE);
        // Only the first load sets the root margin and reveals the preview; on later loads it is
        // already visible, with its contents faded by hideChildren.
        if (adPreview.getVisibility() != View.VISIBLE) {
            resetLayoutMargins();
            showChildren(adPreview);
        }

        // Each fetch gets a new JobCallback; the result comes back through onFinished or onError.
        adFetchJob.fetch(new JobCallback(), String.valueOf(adId));
    }

    private void bindAd(Ad ad) {

        // The first photo is loaded in small size, with a white placeholder, and decoded as
        // RGB_565 (two bytes per pixel instead of four). Without photos, the image view is left
        // unchanged.
        if (ad.getPhotos() != null && ad.getPhotos().size() > 0) {
            String adImageUrl = ad.getPhotos().getPhotoUrl(0, PhotoSize.SMALL);
            Picasso.get()
                    .load(adImageUrl)
                    .placeholder(new ColorDrawable(Color.WHITE))
                    .config(Bitmap.Config.RGB_565)
                    .into(carImage);
        }

        carName.setText(ad.getTitle());

        // Each listing param is an array whose index 1 is shown: the first one fills the year and
        // the second the mileage. With one param, the mileage is blank, and with none, both are
        // blank.
        int paramsSize = ad.getListingParams() == null ? 0 : ad.getListingParams().size();

        if (paramsSize == 0) {
            carYear.setText("");
            carMileage.setText("");
        }

        if (paramsSize == 1) {
            carYear.setText(ad.getListingParams().get(0)[1]);
            carMileage.setText("");
        }

        if (paramsSize >= 2) {
            carYear.setText(ad.getListingParams().get(0)[1]);
            carMileage.setText(ad.getListingParams().get(1)[1]);
        }

        // Only the fuel container's visibility depends on the fuel type; its content is not set
        // here.
        if (ad.getFuelType() != null) {
            carFuel.setVisibility(View.VISIBLE);
        } else {
            carFuel.setVisibility(View.GONE);
        }

        bindPrice(ad);

        // The listener is replaced on every bind, so a tap opens the most recently bound ad.
        adPreview.setOnClickListener(v -> onAdPreviewClick(ad, v));

        showChildren(adPreview);


    }

    private void onAdPreviewClick(Ad ad, View v) {
        openAdDetails(ad);
    }

    /**
     * Children fade to transparent over 200 ms but stay laid out; the progress bar is skipped so
     * it stays opaque, and it is then made visible.
     */
    private void hideChildren(ViewGroup viewgroup) {
        for (int i = 0; i < viewgroup.getChildCount(); i++) {
            View child = viewgroup.getChildAt(i);
            if (child != null && !(child instanceof ProgressBar)) {
                ViewCompat.animate(child).alpha(0f).setDuration(200L).start();
            }
        }
        progressBar.setVisibility(View.VISIBLE);
    }

    private void showChildren(ViewGroup viewgroup) {
        // Visibility is always set on adPreview and the progressBar field, while the fade-in
        // applies to the given group's children.
        adPreview.setVisibility(View.VISIBLE);

        progressBar.setVisibility(View.INVISIBLE);

        for (int i = 0; i < viewgroup.getChildCount(); i++) {
            View child = viewgroup.getChildAt(i);
            if (child != null && !(child instanceof ProgressBar)) {
                ViewCompat.animate(child).alpha(1f).setDuration(200L).start();
            }
        }
    }

    private void resetLayoutMargins() {
        // The cast requires the root's layout params to be FrameLayout params.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) root.getLayoutParams();
        params.setMargins(0, 0, 0, bottomMargin);
        root.setLayoutParams(params);
    }

    private void openAdDetails(Ad ad) {

        // The details screen receives a one-ad list and position 0.
        List<Ad> ads = new ArrayList<Ad>() {{
            add(ad);
        }};
        AdViewModelActivity.startFromActivity(getActivity(), 0, null, false, false, ads, "");
    }

    private void bindPrice(Ad ad) {
        // A label that is not all digits and contains a currency is split into amount and
        // currency. A digits-only label or one without a currency is shown whole, with the
        // currency view invisible, and an empty label hides both views.
        if (!TextUtils.isEmpty(ad.getLabel())) {
            carPrice.setVisibility(View.VISIBLE);
            if (!TextUtils.isDigitsOnly(ad.getLabel()) && PriceUtils.hasCurrency(ad.getLabel())) {
                PriceUtils.PriceParts parts = new PriceUtils.PriceParts(ad.getLabel());
                carPrice.setText(parts.getAmount());
                carCurrency.setText(parts.getCurrency());
                carCurrency.setVisibility(View.VISIBLE);

            } else {
                carPrice.setText(ad.getLabel());
                carCurrency.setVisibility(View.INVISIBLE);
            }
        } else {

            carPrice.setVisibility(View.INVISIBLE);
            carCurrency.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Evaluates y = slope * x + y_intercept; slope -0.1 and intercept 50000 give 40000 at x =
     * 100000. Both keys must be present, or unboxing a null fails.
     */
    private float regressionValue(float x) {
        Map<String, Float> linearRegression = quoteResponse.priceMileage.results.linearRegression;
        return x * linearRegression.get("slope") + linearRegression.get("y_intercept");
    }

    @OnClick
    public void zoomIn() {
        // The null check covers clicks after unbinding, which resets bound views to null.
        if (lineChart2 != null) {
            lineChart2.zoomIn();
        }
    }

    @OnClick
    public void zoomOut() {
        if (lineChart2 != null) {
            lineChart2.zoomOut();
        }
    }

    @OnClick
    public void search() {
        startActivity(new Intent(getContext(), SearchListingActivity.class));
    }

    @OnClick
    public void post() {
        // Posting uses the second category, so nothing happens until at least two categories are
        // loaded.
        List<Category> categories = categoriesController.getCategories();

        if (categories != null && categories.size() >= 2) {
            Category category = categories.get(1);
            new CarsPostAdActivity.Builder(requireContext()).withCategoryId(category.getId()).start();
        }
    }

    /**
     * Touches this fragment's views; it is attached through fetch or setCallback and detached in
     * onStop.
     */
    private class JobCallback implements AdFetchJob.AdFetchCallback {
        @Override
        public void onFinished(AdItem item) {
            Log.d("QuoteResultsFragment", "onFinished: finished: " + item);
            // A null item, or one without an ad, leaves the preview faded, since only bindAd fades
            // it back in.
            if (item != null && item.ad != null) {
                bindAd(item.ad);
            }
        }

        @Override
        public void onError(Throwable t) {
            // Errors are logged, and the preview is restored with the progress bar hidden.
            Log.d("QuoteResultsFragment", "onError: error: " + t.getMessage());
            showChildren(adPreview);
        }
    }
}
