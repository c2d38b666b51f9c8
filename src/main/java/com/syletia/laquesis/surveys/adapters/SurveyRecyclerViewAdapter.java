/*
 * Drives a RecyclerView that shows the questions of one survey page, choosing a view holder for
 * each question type and binding the question into it. setSurveyData must run before items are
 * bound, because it supplies the question list, the page order and the saved answers.
 * addComponentChangedListener must be set before any input holder reports a change, because
 * holders forward checkbox, radio, rating and text events through it. The last bound generic and
 * rating holders are kept so updateEntities can push new answer maps into them.
 */
package com.syletia.laquesis.surveys.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syletia.laquesis.customviews.HorizontalPicker;
import com.syletia.laquesis.domain.entities.Pages;
import com.syletia.laquesis.domain.entities.Questions;
import com.syletia.laquesis.domain.entities.SurveyData;
import com.syletia.laquesis.listener.ComponentInteractionListener;
import com.syletia.laquesis.surveys.R;
import com.syletia.laquesis.surveys.entities.SurveyAnswerEntity;
import com.syletia.laquesis.surveys.listeners.AnswerSelectedListener;
import com.syletia.laquesis.surveys.listeners.RecyclerViewItemListener;
import com.syletia.laquesis.surveys.listeners.SurveyAdapterListener;
import com.syletia.laquesis.surveys.utits.RecyclerViewItemType;
import com.syletia.laquesis.surveys.utits.Utility;
import com.syletia.laquesis.surveys.utits.ViewHolderType;
import com.syletia.laquesis.surveys.viewholder.GenericViewHolder;
import com.syletia.laquesis.surveys.viewholder.HorizontalPickerViewHolder;
import com.syletia.laquesis.surveys.viewholder.StaticTextViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SurveyRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SurveyAdapterListener {

    /**
     * The most recently bound input holder; updateEntities reaches only this one, not every holder
     * created.
     */
    private GenericViewHolder genericViewHolder;
    private HorizontalPickerViewHolder horizontalPickerViewHolder;
    private Context mContext;
    private LayoutInflater mLayoutInflator;
    private SurveyData surveyData;
    /**
     * Starts empty so getItemCount returns 0 until setSurveyData replaces it with the page's
     * questions.
     */
    private List<Questions> questions = new ArrayList<>();
    private Pages page;
    /**
     * Order value of the shown page; together with isGoingNext it decides whether setData
     * animates.
     */
    private int currentPage;
    private int totalPage;
    private AnswerSelectedListener listener;
    private ComponentInteractionListener componentInteractionListener;
    private Map<String, SurveyAnswerEntity> surveyAnswerEntities;
    /**
     * Defaults to true, so the adapter assumes forward movement until setGoingNext says otherwise.
     */
    private boolean isGoingNext = true;
    private RecyclerViewItemListener recyclerViewItemListener;

    public SurveyRecyclerViewAdapter(Context context, AnswerSelectedListener answerSelectedListener) {
        mContext = context;
        mLayoutInflator = LayoutInflater.from(context);
        listener = answerSelectedListener;
    }

    /**
     * Inflates the shared item layout used for text, checkbox and radio questions and seeds the
     * holder with the current answer map. Every component event is relayed to
     * componentInteractionListener, which is read when the event fires rather than when the holder
     * is made.
     */
    private RecyclerView.ViewHolder getGenericViewHolder(@NonNull ViewGroup viewGroup) {
        View view = mLayoutInflator.inflate(R.layout.recyclerview_surveys_item, viewGroup, false);
        GenericViewHolder viewHolder = new GenericViewHolder(view, this);
        viewHolder.passPreviousData(surveyAnswerEntities);
        viewHolder.addComponentChangedListener(new ComponentInteractionListener() {
            @Override
            public void onCheckBoxSelectionListener(CompoundButton compoundButton, boolean isChecked, boolean isOther) {
                componentInteractionListener.onCheckBoxSelectionListener(compoundButton, isChecked, isOther);
            }

            @Override
            public void onRadioButtonSelectionListener(View view, int index, boolean isOther) {
                componentInteractionListener.onRadioButtonSelectionListener(view, index, isOther);
            }

            @Override
            public void onRatingSelectionListener(HorizontalPicker.PickerItem pickerItem, int index, boolean isOther) {
                componentInteractionListener.onRatingSelectionListener(pickerItem, index, isOther);
            }

            @Override
            public void onTextChangeListener(String text, boolean isOther) {
                componentInteractionListener.onTextChangeListener(text, isOther);
            }

        });
        return viewHolder;
    }

    /**
     * Same wiring as getGenericViewHolder, but on a view already inflated from the horizontal
     * picker layout used by rating questions.
     */
    private RecyclerView.ViewHolder getHorizontalViewHolder(@NonNull View view) {
        HorizontalPickerViewHolder viewHolder = new HorizontalPickerViewHolder(view, this);
        viewHolder.passPreviousData(surveyAnswerEntities);
        viewHolder.addComponentChangedListener(new ComponentInteractionListener() {
            @Override
            public void onCheckBoxSelectionListener(CompoundButton compoundButton, boolean isChecked, boolean isOther) {
                componentInteractionListener.onCheckBoxSelectionListener(compoundButton, isChecked, isOther);
            }

            @Override
            public void onRadioButtonSelectionListener(View view, int index, boolean isOther) {
                componentInteractionListener.onRadioButtonSelectionListener(view, index, isOther);
            }

            @Override
            public void onRatingSelectionListener(HorizontalPicker.PickerItem pickerItem, int index, boolean isOther) {
                componentInteractionListener.onRatingSelectionListener(pickerItem, index, isOther);
            }

            @Override
            public void onTextChangeListener(String text, boolean isOther) {
                componentInteractionListener.onTextChangeListener(text, isOther);
            }
        });
        return viewHolder;
    }

    /**
     * The static text layout is inflated before the switch so that both fallback returns, for an
     * unknown type and for an unlisted enum value, can use it.
     */
    private RecyclerView.ViewHolder getLayout(int viewType, @NonNull final ViewGroup viewGroup) {
        ViewHolderType viewHolderType = ViewHolderType.fromInt(viewType);
        View view = mLayoutInflator.inflate(R.layout.recyclerview_static_text_item, viewGroup, false);
        if (viewHolderType == null) {
            return new StaticTextViewHolder(view);
        }

        switch (viewHolderType) {
            case STATIC_TEXT:
                StaticTextViewHolder viewHolder = new StaticTextViewHolder(view);
                // Only static text holders get the item listener, and they get whichever one was
                // set before the holder was created.
                viewHolder.setRecyclerViewItemListener(recyclerViewItemListener);
                return viewHolder;
            case SINGLELINE_INPUT:
            case MULTILINE_INPUT:
            case CHECKBOX:
            case RADIO:
                return getGenericViewHolder(viewGroup);
            case RATING:
                // Rating swaps the pre-inflated view for the horizontal picker layout.
                view = mLayoutInflator.inflate(R.layout.recyclerview_horizontal_picker, viewGroup, false);
                return getHorizontalViewHolder(view);
        }
        return new StaticTextViewHolder(view);
    }

    /**
     * Binds the question at this position to a holder cast by the same view type that chose the
     * holder in getLayout, so the casts hold as long as that mapping stays consistent.
     */
    private void setData(RecyclerView.ViewHolder holder, int position, SurveyData surveyData) {
        Questions questions = this.questions.get(position);
        ViewHolderType viewHolderType = ViewHolderType.fromInt(getItemViewType(position));

        // A type that ViewHolderType does not recognise leaves the holder unbound and unanimated.
        if (viewHolderType == null) {
            return;
        }

        switch (viewHolderType) {
            case STATIC_TEXT:
                StaticTextViewHolder viewHolder = (StaticTextViewHolder) holder;
                viewHolder.setData(questions);
                break;

            case RATING:
                // Keeping this reference lets updateEntities reach the rating holder later; with
                // several rating questions, only the last one bound is kept.
                horizontalPickerViewHolder = (HorizontalPickerViewHolder) holder;
                horizontalPickerViewHolder.setData(questions, holder);
                break;

            case MULTILINE_INPUT:
            case CHECKBOX:
            case SINGLELINE_INPUT:
            case RADIO:
                genericViewHolder = (GenericViewHolder) holder;
                genericViewHolder.setData(questions, holder);
                break;
        }

        // No enter animation on the first page while moving forward.
        if (currentPage > 0 || !isGoingNext) {
            Utility.runEnterAnimation(holder.itemView, isGoingNext);
        }

    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public int getItemViewType(int position) {
        Questions question = questions.get(position);
        // The returned int is the RecyclerViewItemType code that ViewHolderType.fromInt later
        // decodes in getLayout and setData.
        return RecyclerViewItemType.getType(question.getType());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        setData(holder, position, surveyData);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getLayout(viewType, parent);
    }

    @Override
    public void onViewsEnabled(boolean isEnabled) {
        // Passes the holders' enable or disable signal straight up to the AnswerSelectedListener
        // given at construction.
        listener.onViewsEnabled(isEnabled);
    }

    /**
     * Swaps in the page without notifying the RecyclerView, so the caller must refresh the list;
     * pages must be non-null.
     */
    public void setSurveyData(SurveyData surveyData, Pages pages, Map<String, SurveyAnswerEntity> surveyAnswerEntities) {
        this.surveyData = surveyData;
        page = pages;
        questions = page.getQuestions();
        currentPage = page.getOrder();
        this.surveyAnswerEntities = surveyAnswerEntities;
    }

    /**
     * Stores the new map for holders created later and pushes it into the last bound generic and
     * rating holders; other existing holders keep their old map.
     */
    public void updateEntities(Map<String, SurveyAnswerEntity> surveyAnswerEntities) {
        this.surveyAnswerEntities = surveyAnswerEntities;
        if (genericViewHolder != null) {
            genericViewHolder.passPreviousData(surveyAnswerEntities);
        }

        if (horizontalPickerViewHolder != null) {
            horizontalPickerViewHolder.passPreviousData(surveyAnswerEntities);
        }
    }

    public void addComponentChangedListener(ComponentInteractionListener componentInteractionListener) {
        this.componentInteractionListener = componentInteractionListener;
    }

    // For View Animation Direction.
    public void setGoingNext(boolean fromBackToNext) {
        // True means moving forward; false, as when going back, makes even the first page animate.
        isGoingNext = fromBackToNext;
    }

    public void setRecyclerViewItemListener(RecyclerViewItemListener recyclerViewItemListener) {
        this.recyclerViewItemListener = recyclerViewItemListener;
    }

    public void setTotalPage(int size) {
        totalPage = size;
    }
}
