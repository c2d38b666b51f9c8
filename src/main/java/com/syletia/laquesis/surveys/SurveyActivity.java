/*
 * Drives a survey page by page. onCreate builds a SurveyViewModel over the parcelable SurveyData
 * and a RecyclerView adapter that shows the current page. Answer events from the adapter pass to
 * the view model, and both the Next/Done button and the adapter's go-on request call goOn. The
 * view model reports page moves through the navigation listener, which redraws via showPage. The
 * finished flag is set whenever the activity closes itself, so a later close or back press does
 * not also report a dismissal.
 */
package com.syletia.laquesis.surveys;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syletia.laquesis.customviews.HorizontalPicker;
import com.syletia.laquesis.domain.entities.Questions;
import com.syletia.laquesis.domain.entities.SurveyData;
import com.syletia.laquesis.listener.ComponentInteractionListener;
import com.syletia.laquesis.surveys.adapters.SurveyRecyclerViewAdapter;
import com.syletia.laquesis.viewmodel.SurveyViewModel;
import com.syletia.laquesis.viewmodel.SurveyViewModelListener;

/**
 * The survey screen (action com.syletia.laquesis.SURVEYS, extra "SurveyData"): shows one page of
 * questions at a time; answers go to the view model, which tracks them when the user finishes or
 * leaves.
 */
public class SurveyActivity extends AppCompatActivity {

    public static final String EXTRA_SURVEY_DATA = "SurveyData";

    private SurveyData surveyData;
    private SurveyViewModel viewModel;
    private SurveyRecyclerViewAdapter adapter;
    private Button nextButton;
    private Button backButton;
    private TextView progressView;
    private boolean finished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        surveyData = getIntent().getParcelableExtra(EXTRA_SURVEY_DATA);
        // An intent without data or with no pages closes the screen before any layout is inflated.
        if (surveyData == null || surveyData.getPages() == null || surveyData.getPages().isEmpty()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_laquesis_survey);
        progressView = findViewById(R.id.survey_progress);
        nextButton = findViewById(R.id.survey_next_btn);
        backButton = findViewById(R.id.survey_back_btn);
        findViewById(R.id.survey_close_btn).setOnClickListener(v -> dismiss());
        nextButton.setOnClickListener(v -> goOn());
        // The on-screen back button steps to the previous page through the view model, while the
        // system back press below closes the whole survey.
        backButton.setOnClickListener(v -> viewModel.onBackPressed());
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                dismiss();
            }
        });

        viewModel = new SurveyViewModel(surveyData);
        // navigation is a field initializer, so it already exists here although it is declared
        // below onCreate.
        viewModel.addViewModelListener(navigation);
        viewModel.prepareData();
        // If prepareData ended the survey through the listener's finishActivity, finished is
        // already true and setup stops; adapter is still null here, so that is the only navigation
        // callback that may come during prepareData.
        if (finished) return;

        adapter = new SurveyRecyclerViewAdapter(this, isEnabled -> nextButton.setEnabled(isEnabled));
        // getTotalPages is the last page's index, so a three-page survey gives 2 here and the
        // adapter is told 3.
        adapter.setTotalPage(viewModel.getTotalPages() + 1);
        adapter.setRecyclerViewItemListener(this::goOn);
        adapter.addComponentChangedListener(new ComponentInteractionListener() {
            @Override
            public void onCheckBoxSelectionListener(CompoundButton compoundButton, boolean isChecked, boolean isOther) {
                viewModel.setCheckBoxData(String.valueOf(compoundButton.getTag()), isChecked, isOther);
            }

            @Override
            public void onRadioButtonSelectionListener(View view, int index, boolean isOther) {
                viewModel.setRadioButtonData(String.valueOf(view.getTag()), isOther);
            }

            @Override
            public void onRatingSelectionListener(HorizontalPicker.PickerItem pickerItem, int index, boolean isOther) {
                // Rating answers are stored through the same call as radio answers, keyed by the
                // picker item's id.
                viewModel.setRadioButtonData(pickerItem.getId(), isOther);
            }

            @Override
            public void onTextChangeListener(String text, boolean isOther) {
                viewModel.setEditTextData(text, isOther);
            }
        });
        RecyclerView recyclerView = findViewById(R.id.survey_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        showPage();
    }

    /** The view model's getTotalPages() is the last page's index. */
    private boolean isLastPage() {
        // With three pages, current page 2 against getTotalPages 2 is the last page, and goOn then
        // finishes instead of advancing.
        return viewModel.getCurrentPage() >= viewModel.getTotalPages();
    }

    private void goOn() {
        if (isLastPage()) {
            viewModel.onDonePressed();
        } else {
            viewModel.onNextPressed();
        }
    }

    private void dismiss() {
        // Skipped after the activity has finished itself, so a completed survey is not also
        // reported as dismissed.
        if (!finished) viewModel.onDismiss();
        finishActivity();
    }

    private void showPage() {
        boolean hasRequired = false;
        for (Questions question : viewModel.getPage().getQuestions()) {
            // One required question is enough to disable Next until the adapter's answer listener
            // enables it again.
            hasRequired |= question.isRequired();
        }
        nextButton.setEnabled(!hasRequired);
        nextButton.setText(isLastPage() ? R.string.laquesis_done : R.string.laquesis_next);
        backButton.setVisibility(viewModel.getCurrentPage() > 0 ? View.VISIBLE : View.INVISIBLE);
        // Shown one-based: on the first of three pages the arguments are 1 and 3.
        progressView.setText(getString(R.string.laquesis_page_of, viewModel.getCurrentPage() + 1, viewModel.getTotalPages() + 1));
        adapter.setSurveyData(surveyData, viewModel.getPage(), viewModel.getEntities());
        adapter.notifyDataSetChanged();
    }

    /** Follows the view model's page changes (not the activity's own back handling). */
    private final SurveyViewModelListener navigation = new SurveyViewModelListener() {
        @Override
        public void onNextPressed() {
            // The direction is set before showPage rebinds the rows, so the rebinding sees it.
            adapter.setGoingNext(true);
            showPage();
        }

        @Override
        public void onBackPressed() {
            adapter.setGoingNext(false);
            showPage();
        }

        @Override
        public void onDonePressed() {
            finishActivity();
        }

        @Override
        public void finishActivity() {
            SurveyActivity.this.finishActivity();
        }
    };

    private void finishActivity() {
        finished = true;
        finish();
    }
}
