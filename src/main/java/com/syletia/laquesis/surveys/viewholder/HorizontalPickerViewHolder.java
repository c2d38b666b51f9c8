/*
 * Binds one rating question to a row: the title, optional range labels, and a HorizontalPicker
 * built from the question's options. The owner passes in the answers map with passPreviousData and
 * a ComponentInteractionListener with addComponentChangedListener, then calls setData, which
 * restores a stored answer as the picker's selected index. Picker selections come back through a
 * ListenerForwarder, which calls onRatingSelected, and reach the component listener with the
 * chosen PickerItem. Both restoring an answer and picking a rating tell the SurveyAdapterListener
 * to enable views.
 */
package com.syletia.laquesis.surveys.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syletia.laquesis.common.Logger;
import com.syletia.laquesis.customviews.HorizontalPicker;
import com.syletia.laquesis.domain.entities.Options;
import com.syletia.laquesis.domain.entities.Questions;
import com.syletia.laquesis.listener.ComponentInteractionListener;
import com.syletia.laquesis.surveys.R;
import com.syletia.laquesis.surveys.entities.SurveyAnswerEntity;
import com.syletia.laquesis.surveys.listeners.SurveyAdapterListener;

import java.util.List;
import java.util.Map;

public class HorizontalPickerViewHolder extends RecyclerView.ViewHolder {
    private boolean isRequired;
    /**
     * Answers keyed by question id, shared by the owner. It must be set through passPreviousData
     * before setData, because applyAnswersToRating reads it directly.
     */
    private Map<String, SurveyAnswerEntity> surveyAnswerEntities;
    private TextView questionTextView;
    private TextView optionInfoTextView;
    /**
     * Receives rating selections. It must be set before the user picks a rating, because
     * selectRating calls it directly.
     */
    private ComponentInteractionListener listener;
    private SurveyAdapterListener surveyListener;

    TextView notLikelyTextView;
    TextView veryLikelyTextView;
    HorizontalPicker ratingView;

    public HorizontalPickerViewHolder(@NonNull View itemView, SurveyAdapterListener listener) {
        super(itemView);
        questionTextView = itemView.findViewById(R.id.textview_surveys_question);
        optionInfoTextView = itemView.findViewById(R.id.textview_option_info);
        ratingView = itemView.findViewById(R.id.horizontalPicker);
        notLikelyTextView = itemView.findViewById(R.id.not_likely_textview);
        veryLikelyTextView = itemView.findViewById(R.id.very_likely_textview);
        surveyListener = listener;
    }


    private void setupQuestion(Questions question, RecyclerView.ViewHolder holder) {
        final String questionTitle = question.getTitle();

        isRequired = question.isRequired();

        // Appends a space and the required-field symbol only for required questions. For example,
        // a required "Rate us" becomes "Rate us", a space and the symbol, while optional titles
        // stay unchanged.
        String title = new StringBuilder(questionTitle).append(
                isRequired ?
                        " " + holder.itemView.getContext().getString(R.string.laquesis_required_field_symbol) :
                        ""
        ).toString();

        questionTextView.setText(title);
        optionInfoTextView.setText(R.string.laquesis_select_rating_options);
    }

    private void setupRating(Questions question) {
        final List<Options> optionsList = question.getOptions();
        ratingView.setVisibility(View.VISIBLE);

        Map<String,Object> questionProperties = question.getProperties();
        // The range labels are filled only when the question has at least one property. If it has
        // none, the labels are hidden.
        if (questionProperties != null && !questionProperties.isEmpty()) {
            notLikelyTextView.setVisibility(View.VISIBLE);
            veryLikelyTextView.setVisibility(View.VISIBLE);
            notLikelyTextView.setText(question.leftRangeText());
            veryLikelyTextView.setText(question.rightRangeText());
        } else {
            notLikelyTextView.setVisibility(View.GONE);
            veryLikelyTextView.setVisibility(View.GONE);
        }

        // The options are loaded into the picker before the stored answer is applied, because the
        // selected index refers to positions in this same options list.
        ratingView.createRatingWith(optionsList);
        applyAnswersToRating(ratingView, question);

        // This holder is the forwarder's target, so the picker's selection callback lands in
        // selectRating.
        ratingView.setChangeListener(new ListenerForwarder(this));
    }

    public void setData(Questions question, RecyclerView.ViewHolder holder) {
        setupQuestion(question, holder);
        setupRating(question);
    }

    /**
     * Compares each option id, in order, with the stored answer id and selects the matching index.
     * An answer flagged as other never matches. For example, option ids [a, b, c] with answer "b"
     * select index 1 and enable views. With no stored entity, nothing is selected.
     */
    private void applyAnswersToRating(HorizontalPicker radioView, Questions question) {
        SurveyAnswerEntity entity = surveyAnswerEntities.get(question.getId());

        List<Options> optionsList = question.getOptions();

        for(int i = 0; i < optionsList.size(); i++) {
            String answerId = null;

            if (entity != null) {
                answerId = entity.getAnswer();

                String optionId = optionsList.get(i).getId();

                if (answerId != null && answerId.equals(optionId) && !entity.getOther()) {
                    radioView.setSelectedIndex(i);
                    surveyListener.onViewsEnabled(true);
                }
            }
        }

    }
    public void addComponentChangedListener(ComponentInteractionListener listener) {
        this.listener = listener;
    }

    public void passPreviousData(Map<String, SurveyAnswerEntity> surveyAnswerEntities) {
        this.surveyAnswerEntities = surveyAnswerEntities;
    }

    /**
     * Static entry point used by ListenerForwarder, so the picker callback can reach the private
     * selectRating of the given holder.
     */
    public static void onRatingSelected(HorizontalPickerViewHolder horizontalPickerViewHolder, HorizontalPicker horizontalPicker, int index) {
        horizontalPickerViewHolder.selectRating(horizontalPicker, index);
    }

    /**
     * Negative indices are ignored. Otherwise the item at that index in the picker's list is
     * passed to the component listener along with its index, and the adapter listener enables
     * views.
     */
    private void selectRating(HorizontalPicker horizontalPicker, int index) {
        if(index >= 0) {
            HorizontalPicker.PickerItem selectedItem = (HorizontalPicker.PickerItem) horizontalPicker.getItems().get(index);
            listener.onRatingSelectionListener(selectedItem, index, false);
            Logger.d("SELECTED INDEX", String.valueOf(index));

            surveyListener.onViewsEnabled(true);
        }
    }
}
