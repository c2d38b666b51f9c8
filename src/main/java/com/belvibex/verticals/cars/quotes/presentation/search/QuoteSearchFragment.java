/*
 * Runs the car quote search form: it builds parameter fields from the injected provider, hands
 * them to a QuoteFormView, and on submit maps the form into request parameters and runs a
 * QuoteJob. The job is stored in the shared JobManager under a fixed key, so a fragment recreated
 * after a configuration change finds it again and reattaches a callback while requestInFlight is
 * true. onStart and onActivityCreated attach callbacks, onStop removes them, and onDestroy cancels
 * the job unless the activity is changing configuration. The callback shows field errors, opens
 * QuoteResultsActivity with the results, or shows a warning, and restores the submit button.
 */
package com.belvibex.verticals.cars.quotes.presentation.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.views.ViewUtils;
import com.belvibex.verticals.base.data.ParamFieldsController;
import com.belvibex.verticals.base.data.ParametersController;
import com.belvibex.verticals.base.data.fields.ParameterField;
import com.belvibex.verticals.base.data.net.responses.QuoteResponse;
import com.belvibex.verticals.base.interfaces.CategoryListener;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.search.Search;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.utils.animations.SimpleAnimationListener;
import com.belvibex.verticals.base.utils.util.ObjectUtils;
import com.belvibex.verticals.cars.parameters.ParametersProvider;
import com.belvibex.verticals.cars.quotes.JobManager;
import com.belvibex.verticals.cars.quotes.jobs.QuoteJob;
import com.belvibex.verticals.cars.quotes.mappers.QuoteParamsMapper;
import com.belvibex.verticals.cars.quotes.presentation.custom.views.CollapseAnimation;
import com.belvibex.verticals.cars.quotes.presentation.form.QuoteFormView;
import com.belvibex.verticals.cars.quotes.presentation.results.QuoteResultsActivity;
import com.google.android.material.snackbar.Snackbar;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import pl.otomoto.R;

/**
 * As a CategoryListener it receives fields chosen elsewhere through setParameterField.
 */
public class QuoteSearchFragment extends Fragment implements CategoryListener {
  @BindView(R.id.quote_search_dependant_parameters) LinearLayout dependantParametersContainer;
  @BindView(R.id.quote_search_progress) ProgressBar progressBar;
  @BindView(R.id.quote_search_container) FrameLayout root;
  @BindView(R.id.quote_search_quotes_btn) Button quotesBtn;
  @BindView(R.id.quote_search_form_container) ScrollView quotesContainer;
  @BindView(R.id.quote_search_error_card) LinearLayout errorLayout;
  @BindView(R.id.quote_search_error_try_btn) Button errorButton;
  @BindView(R.id.quote_search_options_container) LinearLayout submitContainer;
  @BindDimen(R.dimen.quote_button_radius) protected int buttonRadius;
  @BindColor(R.color.quote_snackbar_error) protected int snackbarErrorColor;
  @BindColor(R.color.quote_snackbar_warning) protected int snackbarWarningColor;
  @BindColor(R.color.quote_progress) protected int colorProgressBar;

  @Inject ParametersProvider carModel;
  @Inject QuoteFormView quoteForm;

  private List<ParameterField> formParams;
  /**
   * Keyed by each field's quotation key; the LinkedHashMap keeps the order fields were put in,
   * which is the order passed to the form. After a state restore it holds whatever map the bundle
   * returned.
   */
  private Map<String, ParameterField> formFields = new LinkedHashMap<>();

  private QuoteJob quoteJob;
  private Unbinder unbinder;
  /**
   * The singleton outlives this fragment instance, which is what lets a running job survive
   * recreation.
   */
  private JobManager jobManager = JobManager.getInstance();
  /**
   * True from submit until the callback reports a result or failure; it blocks a second submit and
   * is saved in the instance state.
   */
  private boolean requestInFlight;

  @Inject CarsNetworkFacade jobFactory;
  @Inject ParamFieldsController paramFieldsController;
  @Inject CarsTracker tracker;
  @Inject ParametersController parametersController;

  /**
   * Captured at submit time and sent to the results screen as "from" and "to".
   */
  private int mileageFrom, mileageTo;

  private CollapseAnimation submitAnimation;

  /**
   * The arguments bundle is empty; the fragment takes no parameters.
   */
  public static QuoteSearchFragment newInstance() {
    Bundle args = new Bundle();
    QuoteSearchFragment fragment = new QuoteSearchFragment();
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    // Injection runs before super.onCreate so the injected fields are set before any later
    // lifecycle step uses them.
    AndroidSupportInjection.inject(this);
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_quote_search, container, false);
    unbinder = ButterKnife.bind(this, view);

    return view;
  }

  @Override public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    quoteForm.init(view, this, getActivity(), tracker);
    // Global fields are excluded from editing in the form.
    quoteForm.setFormFieldFilter(field -> isEditableField(field));
    progressBar.getIndeterminateDrawable().setColorFilter(colorProgressBar, PorterDuff.Mode.SRC_ATOP);
  }

  @Override
  public void onActivityCreated(final Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    if (savedInstanceState != null) {
      restoreState(savedInstanceState);
    }

    // Restored fields win; the provider is queried only when nothing usable was restored.
    if (formParams == null || formFields == null) {
      formParams = Search.getQuotesFields(carModel);
      prepareFormFields();
    }

    // The form gets a new list of the field values in map order, so later additions to the map do
    // not change that list.
    quoteForm.setFields(new ArrayList<>(formFields.values()));
    quoteForm.openAllGroups();

    // A job left by an earlier instance is looked up here; if a request was running when state was
    // saved, a new callback tied to this fragment replaces the old one.
    quoteJob = (QuoteJob) jobManager.get("GetCarParamsJon");

    if (requestInFlight && quoteJob != null) {
      Log.d("QuoteSearchFragment", "onActivityCreated: Bind new callback to job");
      quoteJob.setCallback(new QuoteResponseCallback(getContext()));
    }
  }

  private void prepareFormFields() {
    if (formParams == null) {
      return;
    }

    for (ParameterField field : formParams) {
      // Fields sharing a quotation key keep only the last one in the map.
      boolean isVisible = true; //By default, we don't hide any field
      field.isVisible = isVisible;
      formFields.put(field.getQuotationKey(), field);
    }
  }

  @Override
  public void onDestroyView() {
    if (unbinder != null) {
      unbinder.unbind();
    }
    super.onDestroyView();
  }

  @Override
  public void onStop() {
    super.onStop();
    if (quoteJob != null) {
      // While stopped no callback is attached, so a result cannot touch this fragment's views;
      // onStart reattaches one if the request is still running.
      quoteJob.removeCallback();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    if (requestInFlight && quoteJob != null) {
      quoteJob.setCallback(new QuoteResponseCallback(getContext()));
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // On a real finish the job is removed from the manager and cancelled; during a configuration
    // change it is kept for the next instance.
    if (quoteJob != null && !ObjectUtils.isChangingConfigurations(getActivity())) {
      jobManager.remove("GetCarParamsJon");
      quoteJob.cancel();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The form receives the field map before the map is written out, the same step the submit path
    // takes before mapping parameters.
    quoteForm.saveState((HashMap) formFields);
    outState.putBoolean("isMakingRequest", requestInFlight);
    outState.putSerializable("formParams", (ArrayList<ParameterField>) formParams);
    outState.putSerializable("formParamsFields", (HashMap<String, ParameterField>) formFields);
  }

  private void restoreState(final Bundle savedInstanceState) {
    requestInFlight = savedInstanceState.getBoolean("isMakingRequest");
    formParams = (ArrayList<ParameterField>) savedInstanceState.getSerializable("formParams");
    formFields = (HashMap<String, ParameterField>) savedInstanceState.getSerializable("formParamsFields");
  }

  /**
   * Ignored while a request runs. Order matters: the form state goes into formFields before
   * mapping, and requestInFlight is set before execute so a second tap returns early.
   */
  @OnClick() public void onClick() {
    if (requestInFlight) {
      return;
    }

    startSubmitAnimation();
    quoteForm.saveState((HashMap) formFields);
    Map<String, String> params = QuoteParamsMapper.toRequestParams(formFields);

    if (quoteJob == null) {
      quoteJob = QuoteJob.create(jobFactory);
      jobManager.put("GetCarParamsJon", quoteJob);
    }
    requestInFlight = true;
    // Missing bounds default to 20000 and 200000; for example, a from value of "50000" with no to
    // value gives 50000 to 200000. A non-numeric value makes Integer.parseInt throw
    // NumberFormatException.
    mileageFrom =
        params.containsKey("filters[param_mileage:from]") ? Integer.parseInt(params.get("filters[param_mileage:from]")) : 20000;
    mileageTo =
        params.containsKey("filters[param_mileage:to]") ? Integer.parseInt(params.get("filters[param_mileage:to]")) : 200000;
    // The controller is emptied and refilled so it holds only the fields of this search.
    paramFieldsController.resetParamFieldsController();
    paramFieldsController.appendSearchFields((LinkedHashMap) formFields);
    quoteJob.execute(params, new QuoteResponseCallback(getContext()));
  }

  private void startSubmitAnimation() {
    //start animation
    int animDuration = 300;
    // Over 300 ms the button collapses to a 50 by 50 dp square, then fades to transparent in 250
    // ms.
    int finalHeight = (int) ViewUtils.dpToPx(50F, getContext());
    int finalWidth = (int) ViewUtils.dpToPx(50F, getContext());

    submitAnimation = new CollapseAnimation(quotesBtn, finalWidth, finalHeight);
    submitAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
    submitAnimation.setDuration(animDuration);

    submitAnimation.setAnimationListener(new SimpleAnimationListener() {
      @Override public void onAnimationEnd(final Animation animation) {
        quotesBtn.animate().alpha(0).setDuration(250);
      }
    });
    submitAnimation.setProgressListener(this::onSubmitAnimationProgress);
    quotesBtn.startAnimation(submitAnimation);
  }

  private void onSubmitAnimationProgress(float progress) {
    // The label is cleared from the midpoint so text does not spill over the shrinking button.
    if (progress >= 0.5f) {
      quotesBtn.setText("");
    }
  }

  private void startResultAnimation() {
    if (submitAnimation != null) {
      // Mapping each fraction to its distance from 1 (0.25 becomes 0.75, 1 becomes 0) plays the
      // collapse backwards, growing the button again with a linear timing.
      submitAnimation.setInterpolator(QuoteSearchFragment::invertProgress);

      submitAnimation.setAnimationListener(new SimpleAnimationListener() {
        @Override public void onAnimationStart(Animation animation) {
          // Undoes the fade that ran when the collapse ended.
          quotesBtn.setAlpha(1);
        }
      });
      submitAnimation.setProgressListener(this::onResultAnimationProgress);
      quotesBtn.startAnimation(submitAnimation);
    }
  }

  private static float invertProgress(float progress){
    return Math.abs(progress - 1f);
  }

  private void onResultAnimationProgress(float progress) {
    // The label returns once progress drops below 0.3, near the end of the reversed run.
    if (progress < 0.3f) {
      quotesBtn.setText(R.string.quotes_search_ok_btn);
    }
  }

  /**
   * Clearing the listener first stops a pending end callback from fading the button out again
   * after the reset.
   */
  private void resetSubmitButton() {
    if (submitAnimation != null) {
      submitAnimation.setAnimationListener(null);
    }
    quotesBtn.clearAnimation();
    FrameLayout.LayoutParams quotesBtnLayoutParams = (FrameLayout.LayoutParams) quotesBtn.getLayoutParams();
    quotesBtnLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
    quotesBtn.setLayoutParams(quotesBtnLayoutParams);
    quotesBtn.setText(R.string.quotes_search_ok_btn);
    quotesBtn.setVisibility(View.VISIBLE);
    quotesBtn.setAlpha(1);
    updateButtonCornerRadius();
    quotesBtn.requestLayout();
  }

  private void updateButtonCornerRadius() {
    if (quotesBtn != null) {
      // Assumes the background is a StateListDrawable whose current state is a GradientDrawable;
      // any other background throws ClassCastException.
      StateListDrawable background = (StateListDrawable) quotesBtn.getBackground();
      GradientDrawable currentShape = (GradientDrawable) background.getCurrent();
      currentShape.setCornerRadius(buttonRadius);
    }
  }

  private void showFormErrors(Map<String, String> errors) {
    if (!errors.isEmpty()) {
      quoteForm.setErrors((HashMap) errors);
    }
  }

  /**
   * Read by the results screen, which gets this bundle as the "data" extra of its intent.
   */
  private Bundle buildResultsBundle(QuoteResponse data) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("data", data);
    bundle.putInt("from", mileageFrom);
    bundle.putInt("to", mileageTo);
    return bundle;
  }

  private void showErrorSnackbar(int messageResId) {
    Spanned colorMessage = Html.fromHtml("<font color=\"" + snackbarErrorColor + "\">" + getString(messageResId) + "</font>");

    Snackbar.make(root, colorMessage, Snackbar.LENGTH_LONG).show();
  }

  private void showWarningSnackbar(String message) {
    // White text on the warning color background.
    Spanned colorMessage = Html.fromHtml("<font color=\"#ffffff\">" + message + "</font>");

    Snackbar snackbar = Snackbar.make(root, colorMessage, Snackbar.LENGTH_LONG);
    View snackbarView = snackbar.getView();
    snackbarView.setBackgroundColor(snackbarWarningColor);
    snackbar.show();
  }

  /**
   * Results count when the price history list is non-empty or the price mileage data has a linear
   * regression; null data gives false.
   */
  private boolean hasResults(QuoteResponse data) {
    boolean hasPriceHistoryData = data != null && data.priceHistory.results != null && !data.priceHistory.results.isEmpty();

    return hasPriceHistoryData || data != null && data.priceMileage.results.linearRegression != null;
  }

  /**
   * A field with an existing quotation key replaces the earlier entry, and the form redraws that
   * field.
   */
  @Override public void setParameterField(final ParameterField parameterField) {
    Log.d("QuoteSearchFragment", "setParameterField() called with: field = [" + parameterField + "]");

    formFields.put(parameterField.getQuotationKey(), parameterField);
    quoteForm.setField(parameterField, true);
  }

  /**
   * An inner class, so it reads and writes the fragment's state directly; the context is the one
   * current when the callback was made.
   */
  private class QuoteResponseCallback implements QuoteJob.Callback {
    private Context context;

    QuoteResponseCallback(final Context context) {
      this.context = context;
    }

    @Override
    public void onQuoteLoaded(QuoteResponse quote) {
      // Cleared first so the user can submit again whatever the outcome.
      requestInFlight = false;

      // With server errors, the errors go to the form fields and the collapse plays in reverse
      // instead of a full reset.
      if (quote.errors != null) {
        showFormErrors(quote.errors);
        showErrorSnackbar(R.string.quotes_form_errors);
        startResultAnimation();
      } else {
        boolean hasResults = hasResults(quote);

        // With results but no attached activity nothing opens; without results a warning shows the
        // server message or a default title. The button is reset in both branches.
        if (getActivity() != null && hasResults) {
          openResults(context, buildResultsBundle(quote));
          getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else if (!hasResults) {

          String message = quote.message != null ? quote.message : getString(R.string.ad_list_no_results_title);

          showWarningSnackbar(message);
        }
        resetSubmitButton();
      }
    }

    @Override public void onQuoteFailed(Throwable error) {
      showErrorSnackbar(R.string.error_default);
      resetSubmitButton();
      requestInFlight = false;
    }

    private void openResults(Context context, Bundle bundle) {
      // A callback made while the fragment had no context cannot start the activity.
      if (context == null) {
        return;
      }

      Intent intent = new Intent(context, QuoteResultsActivity.class);
      intent.putExtra("data", bundle);
      context.startActivity(intent);
    }
  }

  /**
   * Global fields cannot be edited in the quote form.
   */
  private static boolean isEditableField(ParameterField field){
    return !field.isGlobal;
  }
}
