/*
 * Wires a QuoteResultsFragment to the views inside the root view it inflated, plus the colors,
 * dimension, drawable and integer it draws with. The constructor looks each view up by id, assigns
 * it to a fragment field after a type check, and hooks four buttons to the fragment's search,
 * zoomIn, post and zoomOut methods through debouncing click listeners. The button views are kept
 * in fields of this object so that unbind can later detach those listeners. unbind works only
 * once: it nulls the fragment's view fields and the listeners, and a second call throws.
 */
package com.belvibex.verticals.cars.quotes.presentation.results;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvibex.verticals.base.widgets.BetterTextView;
import com.belvibex.verticals.base.widgets.views.FuelContainer;
import com.belvibex.verticals.cars.quotes.presentation.custom.views.CounterAnimTextView;
import com.github.mikephil.charting.charts.LineChart;

import pl.otomoto.R;

/**
 * One instance serves one fragment view; unbind must be called when that view goes away, because
 * each listener keeps a reference to the fragment.
 */
public class QuoteResultsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private QuoteResultsFragment target;

  /**
   * Held only so unbind can remove the click listener from the search button.
   */
  private View searchButtonView;

  private View zoomInButtonView;

  private View postButtonView;

  /**
   * The zoom-out button has no fragment field, so this is the only reference to it.
   */
  private View zoomOutButtonView;

  public QuoteResultsFragment_ViewBinding(final QuoteResultsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field when the id is absent from the
    // layout, so a layout missing any of these ids cannot be bound at all.
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", BetterTextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", CounterAnimTextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", BetterTextView.class);
    target.titleContainer = Utils.findRequiredView(source, R.id.titleContainer, "field 'titleContainer'");
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);

    target.lineChart2
        = Utils.findRequiredViewAsType(source, R.id.lineChart2, "field 'lineChart2'", LineChart.class);
    target.lineChart
        = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.chartTitle2 = Utils.findRequiredViewAsType(source, R.id.chartTitle2, "field 'chartTitle2'", TextView.class);
    target.percentageDiff =
        Utils.findRequiredViewAsType(source, R.id.percentageDiff, "field 'percentageDiff'", TextView.class);
    target.emptyPriceEvolution =
        Utils.findRequiredViewAsType(source, R.id.emptyPriceEvolution, "field 'emptyPriceEvolution'", TextView.class);
    target.lineChartContainer
        = Utils.findRequiredViewAsType(source, R.id.lineChartContainer, "field 'lineChartContainer'", FrameLayout.class);
    target.emptyPriceMileage =
        Utils.findRequiredViewAsType(source, R.id.emptyPriceMileage, "field 'emptyPriceMileage'", TextView.class);
    target.lineChart2Container
        = Utils.findRequiredViewAsType(source, R.id.lineChart2Container, "field 'lineChart2Container'", FrameLayout.class);
    target.chartTitle1 = Utils.findRequiredViewAsType(source, R.id.chartTitle1, "field 'chartTitle1'", TextView.class);

    // The button is first found as a plain View because it serves twice: castView checks it is a
    // Button for the fragment field, and the same view receives the listener.
    view = Utils.findRequiredView(source, R.id.searchBtn, "field 'searchBtn' and method 'search'");
    target.searchBtn = Utils.castView(view, R.id.searchBtn, "field 'searchBtn'", Button.class);
    searchButtonView = view;
    // The debouncing listener drops a repeated tap that arrives before the first one has been
    // handled, so a double tap does not start search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });

    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.carImage = Utils.findRequiredViewAsType(source, R.id.carImage, "field 'carImage'", ImageView.class);
    target.carName = Utils.findRequiredViewAsType(source, R.id.carName, "field 'carName'", TextView.class);
    target.carYear = Utils.findRequiredViewAsType(source, R.id.carYear, "field 'carYear'", TextView.class);
    target.carMileage = Utils.findRequiredViewAsType(source, R.id.carMileage, "field 'carMileage'", TextView.class);
    target.adPreview = Utils.findRequiredViewAsType(source, R.id.adPreview, "field 'adPreview'", RelativeLayout.class);

    target.carFuel = Utils.findRequiredViewAsType(source, R.id.carFuel, "field 'carFuel'", FuelContainer.class);
    target.seeMore = Utils.findRequiredViewAsType(source, R.id.seeMore, "field 'seeMore'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);

    view = Utils.findRequiredView(source, R.id.zoomInBtn, "field 'zoomInBtn' and method 'zoomIn'");
    target.zoomInBtn = Utils.castView(view, R.id.zoomInBtn, "field 'zoomInBtn'", ImageButton.class);
    zoomInButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zoomIn();
      }
    });

    target.carPrice
        = Utils.findRequiredViewAsType(source, R.id.carPrice, "field 'carPrice'", TextView.class);
    target.chartDescription = Utils.findRequiredViewAsType(source, R.id.chartDescription, "field 'chartDescription'", TextView.class);
    target.mileageLabel = Utils.findRequiredViewAsType(source, R.id.mileageLabel, "field 'mileageLabel'", TextView.class);
    target.priceLabel1 = Utils.findRequiredViewAsType(source, R.id.priceLabel1, "field 'priceLabel1'", TextView.class);
    target.priceLabel2 = Utils.findRequiredViewAsType(source, R.id.priceLabel2, "field 'priceLabel2'", TextView.class);

    target.carCurrency = Utils.findRequiredViewAsType(source, R.id.carCurrency, "field 'carCurrency'", TextView.class);

    view = Utils.findRequiredView(source, R.id.postBtn, "field 'postBtn' and method 'post'");
    target.postBtn = Utils.castView(view, R.id.postBtn, "field 'postBtn'", Button.class);
    postButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.post();
      }
    });

    // Only the handler is bound here; the fragment has no zoom-out button field, so no cast is
    // made.
    view = Utils.findRequiredView(source, R.id.zoomOutBtn, "method 'zoomOut'");
    zoomOutButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zoomOut();
      }
    });

    // Resource values are read from the source view's context, so they follow that context's
    // configuration, such as its theme and screen density.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.colorLightBlue = ContextCompat.getColor(context, R.color.grid_line);
    target.colorDarkBlue = ContextCompat.getColor(context, R.color.plot_line_color);
    target.diffNegativeColor = ContextCompat.getColor(context, R.color.red_750);
    target.diffPositiveColor = ContextCompat.getColor(context, R.color.diffPositiveColor);
    target.indicatorColor = ContextCompat.getColor(context, R.color.quotes_indicator_color);
    target.highlightColor = ContextCompat.getColor(context, R.color.quotes_highlight_color);
    target.transparent = ContextCompat.getColor(context, android.R.color.transparent);
    // Converted from the dimension resource to whole pixels for the current density.
    target.bottomMargin = res.getDimensionPixelSize(R.dimen.quote_bottom_margin);
    target.arrow = ContextCompat.getDrawable(context, R.drawable.ic_chevron_right_black_24dp);
    // An integer resource, so the chart label count can differ per resource qualifier.
    target.labelCount = res.getInteger(R.integer.quotes_charts_label_count);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared first, which makes a second unbind
    // throw instead of running on a cleared binding.
    QuoteResultsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Only view references are cleared; the colors, margin, drawable and label count stay on the
    // fragment.
    target.subtitle = null;
    target.price = null;
    target.text2 = null;
    target.titleContainer = null;
    target.header = null;

    target.lineChart2 = null;
    target.lineChart = null;
    target.chartTitle2 = null;
    target.percentageDiff = null;
    target.emptyPriceEvolution = null;
    target.lineChartContainer = null;
    target.emptyPriceMileage = null;
    target.lineChart2Container = null;
    target.chartTitle1 = null;
    target.searchBtn = null;
    target.root = null;
    target.carImage = null;
    target.carName = null;
    target.carYear = null;
    target.carMileage = null;
    target.adPreview = null;

    target.carFuel = null;
    target.seeMore = null;
    target.progressBar = null;
    target.zoomInBtn = null;
    target.carPrice = null;
      target.chartDescription = null;
      target.mileageLabel = null;
      target.priceLabel1 = null;
      target.priceLabel2 = null;
      target.carCurrency = null;
      target.postBtn = null;

    // Removing the listeners breaks the reference each anonymous listener holds on the fragment,
    // so the views no longer keep it reachable.
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    zoomInButtonView.setOnClickListener(null);
    zoomInButtonView = null;
    postButtonView.setOnClickListener(null);
    postButtonView = null;
    zoomOutButtonView.setOnClickListener(null);
    zoomOutButtonView = null;
  }
}
