/*
 * Binds one survey question to a reused RecyclerView row. setData first writes the title with an
 * optional required marker. It then uses the holder's view type to build radio buttons, checkboxes
 * or a text field, and restores any saved answer from the map given to passPreviousData. Each user
 * change goes to the ComponentInteractionListener, and SurveyAdapterListener.onViewsEnabled is
 * told whether the current input satisfies a required question. addComponentChangedListener and
 * passPreviousData have to run before setData, because the helpers copy the listener when they are
 * built and the restore methods read the answer map. isRequired and editTextWatcher live on the
 * holder and are shared by all helpers across binds.
 */
package com.syletia.laquesis.surveys.viewholder;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.syletia.laquesis.common.Logger;
import com.syletia.laquesis.customviews.CheckBoxEditText;
import com.syletia.laquesis.customviews.HorizontalPicker;
import com.syletia.laquesis.customviews.RadioButtonEditText;
import com.syletia.laquesis.domain.entities.Options;
import com.syletia.laquesis.domain.entities.Questions;
import com.syletia.laquesis.listener.ComponentInteractionListener;
import com.syletia.laquesis.surveys.R;
import com.syletia.laquesis.surveys.entities.SurveyAnswerEntity;
import com.syletia.laquesis.surveys.listeners.SurveyAdapterListener;
import com.syletia.laquesis.surveys.utits.ViewHolderType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GenericViewHolder extends RecyclerView.ViewHolder {


    private TextView questionTextView;

    private TextView optionInfoTextView;

    private RadioGroup mRadioGroup;

    /**
     * Saved answers keyed by question id. They must be set before setData for radio, checkbox and
     * text rows, because their restore methods call get on this map.
     */
    private Map<String, SurveyAnswerEntity> surveyAnswerEntities;

    /**
     * Copied into each helper when it is built in setupViewBasedOnType. Setting a new listener
     * therefore takes effect at the next setData.
     */
    private ComponentInteractionListener listener;

    private SurveyAdapterListener surveyListener;

    /**
     * Set by setupQuestion on each bind and read by every watcher and restore method. Callbacks
     * therefore use the value from this holder's most recent bind.
     */
    private boolean isRequired;

    /**
     * Kept on the holder rather than the helper so that the next bind can detach it from the
     * reused EditText. Otherwise watchers from earlier questions would stack up and keep
     * reporting.
     */
    private TextWatcher editTextWatcher;

    /**
     * Looks up the shared views once. The row layout must contain these ids for every view type
     * that uses them.
     */
    public GenericViewHolder(@NonNull View itemView, SurveyAdapterListener surveyAdapterListener) {

        super(itemView);


        this.questionTextView = itemView.findViewById(R.id.textview_surveys_question);
        this.optionInfoTextView = itemView.findViewById(R.id.textview_option_info);
        this.mRadioGroup = itemView.findViewById(R.id.radiogroup);
        this.surveyListener = surveyAdapterListener;

    }

    /**
     * setupQuestion must run first, because it sets isRequired, which the type setup and its
     * restore methods read. The view type comes from this holder's getItemViewType and is mapped
     * by ViewHolderType.fromInt.
     */
    public void setData(Questions mQuestion, RecyclerView.ViewHolder holder) {

        setupQuestion(mQuestion, holder);
        setupViewBasedOnType(mQuestion, holder, ViewHolderType.fromInt(getItemViewType()));

    }

    private void setupQuestion(Questions mQuestion, RecyclerView.ViewHolder holder) {

        String question = mQuestion.getTitle();
        isRequired = mQuestion.isRequired();
        // The marker is a space followed by the localized required-symbol string. Optional
        // questions show the bare title.
        String requiredSymbol = isRequired ? (" " + holder.itemView.getContext().getString(R.string.laquesis_required_field_symbol)) : "";


        StringBuilder text = new StringBuilder().append(question).append(requiredSymbol);
        questionTextView.setText(text.toString());
        // Cleared on each bind because the row is reused. Radio and checkbox rows set it again,
        // and text rows leave it empty.
        optionInfoTextView.setText("");

    }


    private void setupViewBasedOnType(Questions mQuestion, RecyclerView.ViewHolder holder, ViewHolderType type){
        // A view type that ViewHolderType cannot map leaves only the title filled in.
        if (type == null) {
            return;
        }

        switch (type) {

            case RADIO:
                // A new helper is created on every bind, so any state it holds, such as the
                // other-option view, never carries over from an earlier question.
                RadioGroupViewHelper radioGroupViewHelper = new RadioGroupViewHelper(listener);
                radioGroupViewHelper.setupRadioGroup(mQuestion, holder, false);
                optionInfoTextView.setText(R.string.laquesis_select_one_option);
                break;
            case CHECKBOX:
                CheckBoxViewHelper checkBoxViewHelper = new CheckBoxViewHelper(listener);
                checkBoxViewHelper.setupCheckbox(mQuestion, holder);
                optionInfoTextView.setText(R.string.laquesis_select_multiple_options);
                break;
            case SINGLELINE_INPUT:
                EditTextHelper editTextHelper = new EditTextHelper(listener);
                editTextHelper.setupEditText(mQuestion, holder, false);
                break;
            case MULTILINE_INPUT:
                editTextHelper = new EditTextHelper(listener);
                editTextHelper.setupEditText(mQuestion, holder, true);
                break;
            // Any other type, such as static text or rating, gets no setup here beyond the title.
            default:
                break;
        }
    }

    public void addComponentChangedListener(ComponentInteractionListener listener) {
        this.listener = listener;
    }

    public void passPreviousData(Map<String, SurveyAnswerEntity> surveyData) {
        this.surveyAnswerEntities = surveyData;
    }

    // region View helper classes.

    /**
     * Inner class to abstract the tasks related to setting up checkboxes.
     */
    public class CheckBoxViewHelper implements TextWatcher {

        /**
         * Set only when the other option comes last in the shown order. It is then used by
         * setOtherCheckBoxListener and the other-answer restore.
         */
        CheckBoxEditText checkBoxEditText;

        ComponentInteractionListener listener;

        public CheckBoxViewHelper(ComponentInteractionListener listener) {

            this.listener = listener;

        }

        /**
         * Shows the checkbox container and hides the single-line field that text questions use in
         * the same layout. It also clears checkboxes left from a previous bind of this reused row.
         */
        private void setupCheckbox(Questions mQuestion, RecyclerView.ViewHolder holder) {

            LinearLayout linearLayout = holder.itemView.findViewById(R.id.linearlayout_checkbox);
            linearLayout.setVisibility(View.VISIBLE);
            EditText editText = holder.itemView.findViewById(R.id.edit_text_single_line);
            editText.setVisibility(View.GONE);
            linearLayout.removeAllViews();

            createOptionsCheckboxes(mQuestion, holder, linearLayout);

        }

        /**
         * preAnswer is new for each bind and holds the ids of checked options. It is shared by the
         * restore methods and by every listener made in this loop, so restored and user-toggled
         * checks are counted together when deciding enablement.
         */
        private void createOptionsCheckboxes(Questions mQuestion, RecyclerView.ViewHolder holder, LinearLayout linearLayout) {

            List<Options> options = mQuestion.getRandomizedOptions();

            Context context = holder.itemView.getContext();

            String otherId = mQuestion.getOtherId();
            String otherOptionText = mQuestion.otherHintText();

            Map<String, Boolean> preAnswer = new HashMap<>();


            for (int i = 0; i < options.size(); i++) {
                Options singleOption = options.get(i);
                String value = singleOption.getValue();

                // The other option gets the text-field variant only if it is also the last option
                // shown (see the check below). In any other position it becomes a plain checkbox.
                boolean shouldAddOtherOption = otherId != null && otherId.equals(singleOption.getId());

                AppCompatCheckBox checkBox = new AppCompatCheckBox(new ContextThemeWrapper(context, R.style.ThemeOverlay_Laquesis_Survey));
                checkBox.setText(value);
                checkBox.setMaxLines(2);
                checkBox.setEllipsize(TextUtils.TruncateAt.END);
                // Ids start at the option count, so three options get ids 3, 4 and 5, which are
                // distinct within this list.
                checkBox.setId(options.size() + i);
                checkBox.setBackgroundResource(R.drawable.selector_top);
                checkBox.setTag(singleOption.getId());

                checkBox.setTextSize(14);
                checkBox.setTextColor(context.getResources().getColor(R.color.laquesis_colorSurveyText));

                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 0);

                checkBox.setPadding(20, 40, 0, 40);

                // Runs before setCheckboxListener, so restoring a checked state here does not go
                // through handleCheckBoxChangeData or notify the listener.
                applyAnswersToCheckBoxes(checkBox, mQuestion, singleOption, preAnswer);

                //Apply the background depending on the item position.
                if (i == 0) {
                    checkBox.setBackgroundResource(R.drawable.selector_top);
                    layoutParams.setMargins(0, 0, 0, -2);

                } else if (i == options.size() - 1) {
                    checkBox.setBackgroundResource(R.drawable.selector_bottom);
                } else {
                    checkBox.setBackgroundResource(R.drawable.selector_middle);
                    layoutParams.setMargins(0, 0, 0, -2);
                }

                checkBox.setLayoutParams(layoutParams);

                //Show other option at the end.
                if (i == options.size() - 1 && shouldAddOtherOption) {
                    this.checkBoxEditText = new CheckBoxEditText(new ContextThemeWrapper(context, R.style.ThemeOverlay_Laquesis_Survey), otherOptionText);
                    this.checkBoxEditText.setupCheckBox(value);
                    this.checkBoxEditText.checkBox.setTag(singleOption.getId());
                    this.checkBoxEditText.editText.addTextChangedListener(this);
                    linearLayout.addView(this.checkBoxEditText);
                    setOtherCheckBoxListener(mQuestion, preAnswer);

                    applyAnswersToOtherCheckBoxes(this.checkBoxEditText, mQuestion, singleOption, preAnswer);

                } else {
                    setCheckboxListener(mQuestion, preAnswer, checkBox);
                    linearLayout.addView(checkBox);
                }
            }
        }

        /**
         * Updates preAnswer and enablement first, then tells the listener with isOther set to
         * false.
         */
        private void setCheckboxListener(Questions mQuestion, Map<String, Boolean> preAnswer, CheckBox checkBox) {
            checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                handleCheckBoxChangeData(mQuestion, preAnswer, compoundButton, isChecked, false);
                listener.onCheckBoxSelectionListener(compoundButton, isChecked, false);
            });
        }

        /**
         * Does nothing if the row has no other option. Otherwise the listener is told first, with
         * isOther set to true, and preAnswer is updated afterwards.
         */
        private void setOtherCheckBoxListener(Questions mQuestion, Map<String, Boolean> preAnswer) {
            if (null != checkBoxEditText) {
                checkBoxEditText.setOnCheckChangedListener((compoundButton, isChecked) -> {
                    listener.onCheckBoxSelectionListener(compoundButton, isChecked, true);
                    handleCheckBoxChangeData(mQuestion, preAnswer, compoundButton, isChecked, true);

                });
            }
        }

        /**
         * Finds the option by the button's visible text within getOptions, and returns without
         * change if no value matches. preAnswer is toggled by presence only: a missing id is added
         * and a present id is removed. For example, on a required question, checking A gives {A}
         * and enables; unchecking A gives {} and disables.
         */
        private void handleCheckBoxChangeData(Questions mQuestion, Map<String, Boolean> preAnswer, CompoundButton compoundButton, boolean isChecked, boolean isOther) {
            List<Options> options = mQuestion.getOptions();
            Options option = getOptionFor(options, compoundButton.getText().toString());
            if (option == null) return;
            String key = option.getId();

            if (!preAnswer.containsKey(key)) {
                preAnswer.put(key, isChecked);
            } else {
                preAnswer.remove(key);
            }

            if (preAnswer.isEmpty() && isRequired) {
                surveyListener.onViewsEnabled(false);

            } else {
                surveyListener.onViewsEnabled(true);

            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        /**
         * Sends the other text with isOther set to true. Enablement here depends only on whether
         * the text is empty, not on which boxes are checked.
         */
        @Override
        public void afterTextChanged(Editable editable) {

            String text = editable.toString();
            listener.onTextChangeListener(editable.toString(), true);

            if (text.isEmpty() && isRequired) {
                surveyListener.onViewsEnabled(false);
            } else {
                surveyListener.onViewsEnabled(true);
            }

        }
    }


    /**
     * Inner class to abstract the tasks related to setting up EditText
     */
    public class EditTextHelper {

        ComponentInteractionListener listener;

        public EditTextHelper(ComponentInteractionListener listener) {
            this.listener = listener;
        }

        EditText editText;

        /**
         * Both single and multiline questions reuse the layout's single-line EditText and differ
         * only in input type. The previous watcher is removed before the saved text is restored,
         * and the new one is added after. The restore therefore neither reaches an old question's
         * watcher nor gets reported to the listener.
         */
        private void setupEditText(Questions mQuestion, RecyclerView.ViewHolder holder, Boolean isMultiline) {

            LinearLayout linearLayout = holder.itemView.findViewById(R.id.linearlayout_options);
            linearLayout.setVisibility(View.VISIBLE);

            holder.itemView.getContext();

            editText = holder.itemView.findViewById(R.id.edit_text_single_line);

            // Multiline gets TYPE_TEXT_FLAG_MULTI_LINE so Enter inserts a new line. Single-line
            // uses the short-message variation.
            editText.setInputType(isMultiline ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE);
            if (editTextWatcher != null) {
                editText.removeTextChangedListener(editTextWatcher);
            }
            applyAnswerToEditText(editText, mQuestion);

            setEditTextListener(editText);

        }


        /**
         * Stores the watcher in the holder field so the next setupEditText can remove it. Each
         * edit sends the full current text with isOther set to false.
         */
        private void setEditTextListener(EditText editText) {
            editTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    String streamToDispatch = s.toString();
                    listener.onTextChangeListener(streamToDispatch, false);

                    // An empty field on a required question disables the survey views, and any
                    // text enables them again.
                    if (streamToDispatch.isEmpty() && isRequired) {
                        surveyListener.onViewsEnabled(false);
                    } else {
                        surveyListener.onViewsEnabled(true);
                    }

                }
            };
            editText.addTextChangedListener(editTextWatcher);
        }
    }

    
    public class RadioGroupViewHelper implements TextWatcher {

        RadioButtonEditText radioButtonEditText;

        ComponentInteractionListener listener;

        SurveyAnswerEntity surveyAnswer;

        public RadioGroupViewHelper(ComponentInteractionListener listener) {

            this.listener = listener;

        }

        /**
         * Buttons are added to the holder's mRadioGroup, not to radioGroupParent, which is only
         * passed along.
         */
        private void setupRadioGroup(Questions mQuestion, RecyclerView.ViewHolder holder, boolean isPaging) {


            LinearLayout radioGroupParent = holder.itemView.findViewById(R.id.linearlayout_radiogroup);

            Context context = holder.itemView.getContext();

            createOptionRadioButtons(mQuestion, isPaging, context, radioGroupParent);

        }

        private void createOptionRadioButtons(Questions mQuestion, boolean isPaging, Context context, LinearLayout radioGroupParent) {

            setupRadioButtons(mQuestion, isPaging, context, radioGroupParent);

        }

        private void setupRadioButtons(Questions mQuestion, boolean isPaging, Context context, LinearLayout radioGroupParent) {
            List<Options> options = mQuestion.getRandomizedOptions();

            String otherOptionText = mQuestion.otherHintText();
            String otherId = mQuestion.getOtherId();

            // Removes buttons from a previous bind of this reused row before the new options are
            // added.
            mRadioGroup.removeAllViews();


            for (int i = 0; i < options.size(); i++) {
                Options singleOption = options.get(i);

                String value = singleOption.getValue();

                boolean shouldAddOtherOption = otherId != null && otherId.equals(singleOption.getId());

                // No id is set here. RadioGroup gives a RadioButton an id when it is added as a
                // child without one, and applyAnswersToRadioButtons relies on that id, which is
                // why it runs after addView.
                AppCompatRadioButton radioButton = new AppCompatRadioButton(new ContextThemeWrapper(context, R.style.ThemeOverlay_Laquesis_Survey));
                radioButton.setMaxLines(2);
                radioButton.setTextColor(context.getResources().getColor(R.color.laquesis_colorSurveyText));
                radioButton.setEllipsize(TextUtils.TruncateAt.END);
                radioButton.setTag(singleOption.getId());

                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 0);
                radioButton.setPadding(20, 40, 0, 40);

                // Uses the same top, middle and bottom selectors and the same overlapping margins
                // as the checkbox rows.
                if (i == 0) {
                    radioButton.setBackgroundResource(R.drawable.selector_top);
                    layoutParams.setMargins(0, 0, 0, -2);

                } else if (i == options.size() - 1) {
                    radioButton.setBackgroundResource(R.drawable.selector_bottom);
                } else {
                    radioButton.setBackgroundResource(R.drawable.selector_middle);
                    layoutParams.setMargins(0, 0, 0, -2);
                }

                radioButton.setLayoutParams(layoutParams);

                radioButton.setTextSize(16);
                radioButton.setText(value);

                // When the other option comes last, a RadioButtonEditText replaces the plain
                // button, and its check changes go to onRadioButtonChecked. Its text watcher is
                // this helper.
                if (i == options.size() - 1 && shouldAddOtherOption) {
                    radioButtonEditText = new RadioButtonEditText(new ContextThemeWrapper(context, R.style.ThemeOverlay_Laquesis_Survey), otherOptionText);
                    radioButtonEditText.setupRadioButton(value);
                    radioButtonEditText.editText.addTextChangedListener(this);
                    radioButtonEditText.setTag(singleOption.getId());
                    radioButtonEditText.radioButton.setTag(singleOption.getId());
                    mRadioGroup.addView(radioButtonEditText);
                    radioButtonEditText.setOnCheckChangedListener((buttonView, isChecked) -> handleRadioButtonChecked(RadioGroupViewHelper.this, buttonView, isChecked));

                    // A saved other answer checks this control and clears the group, so no plain
                    // button stays checked. The saved other text is restored whenever an answer
                    // exists, and setText fires this helper's afterTextChanged, which updates
                    // enablement.
                    SurveyAnswerEntity surveyAnswer = surveyAnswerEntities.get(mQuestion.getId());
                    if (surveyAnswer != null && surveyAnswer.getOther()) {
                        radioButtonEditText.setChecked(true);
                        mRadioGroup.clearCheck();
                    } else {
                        radioButtonEditText.setChecked(false);
                    }

                    if (surveyAnswer != null) {
                        String answerText = surveyAnswer.getOtherAnswer();
                        radioButtonEditText.editText.setText(answerText);
                    }
                } else {
                    // Called once per plain option, and each call replaces the group listener, so
                    // only one listener stays attached. It is set before the restore, so a
                    // restored check goes through it and is reported to the listener.
                    setRadioGroupListener();
                    mRadioGroup.addView(radioButton);
                    applyAnswersToRadioButtons(radioButton, mQuestion, singleOption);
                }
            }
        }

        private void setRadioGroupListener() {
            mRadioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {

                // After clearCheck, checkedId is -1, no view is found and indexOfChild gives -1,
                // so nothing below runs.
                View currentRadioButton = radioGroup.findViewById(checkedId);
                int radioIndex = radioGroup.indexOfChild(currentRadioButton);

                // When a plain button becomes checked, the other-option control is unchecked by
                // hand so that only one choice appears selected.
                if (null != radioButtonEditText && checkedId != -1) {
                    if (!(currentRadioButton instanceof RadioButtonEditText) && ((AppCompatRadioButton) currentRadioButton).isChecked()) {
                        radioButtonEditText.setChecked(false);
                    }
                }

                // radioIndex is the button's position in the group as shown, which follows the
                // randomized option order. The selection is reported only if the button is
                // checked, but any valid index enables the views.
                if (radioIndex >= 0) {
                    if (((RadioButton) currentRadioButton).isChecked()) {
                        listener.onRadioButtonSelectionListener(currentRadioButton, radioIndex, false);

                    }

                    surveyListener.onViewsEnabled(true);
                    Logger.d("SELECTED INDEX", String.valueOf(radioIndex));
                }
            });
        }

        /**
         * When the other option is checked, clearCheck unchecks the plain buttons. Its -1 callback
         * reports nothing. The index sent is the last child's position, because the other control
         * is always added last; with four options it is 3.
         */
        private void onRadioButtonChecked(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
                if (mRadioGroup.getCheckedRadioButtonId() != -1) {
                    mRadioGroup.clearCheck();
                }

                mRadioGroup.clearCheck();
                listener.onRadioButtonSelectionListener(compoundButton, mRadioGroup.getChildCount() - 1, true);
            }
        }

        /**
         * Forwards the check change from the other control's lambda to this helper's
         * onRadioButtonChecked.
         */
        public static void handleRadioButtonChecked(RadioGroupViewHelper radioGroupViewHelper, CompoundButton buttonView, boolean isChecked) {
            radioGroupViewHelper.onRadioButtonChecked(buttonView, isChecked);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Enablement follows only the other text: empty text on a required question disables, and
         * anything else enables.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().isEmpty() && isRequired) {
                surveyListener.onViewsEnabled(false);
            } else {
                surveyListener.onViewsEnabled(true);

            }
        }
    }


    /**
     * Without a saved answer, the text and the enabled state are left as they are. With one, the
     * text is set and the required rule is applied to it.
     */
    private void applyAnswerToEditText(EditText editText, Questions mQuestion) {
        SurveyAnswerEntity surveyAnswer = surveyAnswerEntities.get(mQuestion.getId());
        if (surveyAnswer != null) {
            editText.setText(surveyAnswer.getAnswer());
            if (editText.getText().toString().equals("") && isRequired) {
                surveyListener.onViewsEnabled(false);
            } else {
                surveyListener.onViewsEnabled(true);
            }

        }
    }

    /**
     * The saved answer is a comma-separated list of option ids. For example, "a,c" checks options
     * a and c and leaves b unchecked. The list is empty only for an answer made up of commas
     * alone, such as ",". A checked option's id is added to preAnswer, and other ids are removed.
     */
    private void applyAnswersToCheckBoxes(CheckBox checkBox, Questions mQuestion, Options singleOption, Map<String, Boolean> preAnswer) {
        SurveyAnswerEntity surveyAnswer = surveyAnswerEntities.get(mQuestion.getId());
        if (surveyAnswer != null) {

            String answer = surveyAnswer.getAnswer();
            List<String> answerTags = Arrays.asList(answer.split(","));
            String optionId = singleOption.getId();
            if (!answerTags.isEmpty()) {
                boolean optionIdAvailable = answerTags.contains(optionId);
                checkBox.setChecked(optionIdAvailable);

                if (!preAnswer.containsKey(optionId) && optionIdAvailable) {
                    preAnswer.put(optionId, true);
                } else {
                    preAnswer.remove(optionId);
                }

                if (preAnswer.isEmpty() && isRequired) {
                    surveyListener.onViewsEnabled(false);

                } else {
                    surveyListener.onViewsEnabled(true);

                }

            }
        }
    }

    /**
     * Acts only when the question has an other option and the saved other id equals this option's
     * id. It restores the check state from the answer tags and the saved other text. The id is
     * added to preAnswer whenever it is missing, whether or not the tags contain it.
     */
    private void applyAnswersToOtherCheckBoxes(CheckBoxEditText checkBoxEditText, Questions mQuestion, Options option, Map<String, Boolean> preAnswer) {
        SurveyAnswerEntity surveyAnswer = surveyAnswerEntities.get(mQuestion.getId());
        if (surveyAnswer != null) {

            String answer = surveyAnswer.getAnswer();
            List<String> answerTags = Arrays.asList(answer.split(","));
            String otherId = option.getId();
            if (mQuestion.hasOtherOption() && surveyAnswer.getOtherOptionId().equals(otherId) && checkBoxEditText != null) {

                boolean optionIdAvailable = answerTags.contains(otherId);
                checkBoxEditText.setChecked(optionIdAvailable);
                String otherAnswer = surveyAnswer.getOtherAnswer();
                checkBoxEditText.editText.setText(otherAnswer);

                if (!preAnswer.containsKey(otherId)) {
                    preAnswer.put(otherId, true);
                } else {
                    preAnswer.remove(otherId);
                }

                if (preAnswer.isEmpty() && isRequired) {
                    surveyListener.onViewsEnabled(false);

                } else {
                    surveyListener.onViewsEnabled(true);

                }
            }
        }
    }


    /**
     * A single-choice answer is one option id. The button is checked through the group only when
     * that id matches and the saved answer was not the other option.
     */
    private void applyAnswersToRadioButtons(RadioButton radioButton, Questions mQuestion, Options option) {

        SurveyAnswerEntity surveyAnswer = surveyAnswerEntities.get(mQuestion.getId());
        if (surveyAnswer != null) {

            String answer = surveyAnswer.getAnswer();
            String tag = option.getId();

            if (answer != null && answer.equals(tag) && !surveyAnswer.getOther()) {
                mRadioGroup.check(radioButton.getId());
            }

        }
    }

    /**
     * Selects the picker index of the option whose id equals the saved answer, using getOptions
     * order, and enables the views only on a match. Without a saved answer nothing changes.
     */
    private void applyAnswersToRating(HorizontalPicker horizontalPicker, Questions mQuestion) {

        SurveyAnswerEntity surveyAnswer = surveyAnswerEntities.get(mQuestion.getId());


        List<Options> options = mQuestion.getOptions();

        for (int i = 0; i < options.size(); i++) {
            if (surveyAnswer != null) {
                String answer = surveyAnswer.getAnswer();
                String tag = options.get(i).getId();
                if (answer != null && answer.equals(tag) && !surveyAnswer.getOther()) {
                    horizontalPicker.setSelectedIndex(i);
                    surveyListener.onViewsEnabled(true);
                }

            }
        }
    }

    /**
     * Scans every option and keeps the last one whose value equals the text, so duplicate values
     * resolve to the later option. Returns null when none match.
     */
    private Options getOptionFor(List<Options> options, String value) {
        Options option = null;
        for (Options o : options) {
            if (o.getValue().equals(value)) {
                option = o;
            }
        }
        return option;
    }
    //endRegion

}
