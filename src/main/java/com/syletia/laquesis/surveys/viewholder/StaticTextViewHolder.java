/*
 * Shows a static text page: a title, a content text taken from the question's options, and a next
 * button whose clicks go to a RecyclerViewItemListener. Construction hides the soft keyboard once
 * the view can supply a window token. setData fills the views, and setRecyclerViewItemListener
 * must be called before the button is clicked.
 */
package com.syletia.laquesis.surveys.viewholder;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syletia.laquesis.domain.entities.Options;
import com.syletia.laquesis.domain.entities.Questions;
import com.syletia.laquesis.surveys.R;
import com.syletia.laquesis.surveys.listeners.RecyclerViewItemListener;

import java.util.List;

public class StaticTextViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private TextView questionTextView;
    private TextView contentTextView;
    private LinearLayout linearLayout;
    private Button nextButton;
    private RecyclerViewItemListener recyclerViewItemListener;

    public StaticTextViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        questionTextView = itemView.findViewById(R.id.textview_static_text_title);
        linearLayout = itemView.findViewById(R.id.linearlayout_content);
        contentTextView = itemView.findViewById(R.id.textview_static_text_content);
        nextButton = itemView.findViewById(R.id.survey_finish_btn);
        // The call is posted rather than run directly because the view is not yet attached during
        // construction. View.post runs the task once the view is attached, when getWindowToken
        // returns the window's token.
        itemView.post(() -> hideKeyboard(context, itemView));
    }

    /**
     * Asks the input method manager to hide any keyboard tied to the given view's window, with no
     * flags.
     */
    private static void hideKeyboard(Context context, View itemView) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(itemView.getWindowToken(), 0);
    }

    public void setData(Questions question) {
        final String questionTitle = question.getTitle();
        questionTextView.setText(questionTitle);
        List<Options> options = question.getOptions();
        // Each option overwrites the same view, so only the last option's value is shown. With no
        // options, the content view is cleared.
        if (options.size() > 0) {
            for (Options option : options) {
                contentTextView.setVisibility(View.VISIBLE);
                contentTextView.setText(option.getValue());
            }
        } else {
            // Clearing the text leaves the view's visibility unchanged, so a holder that showed
            // content before stays visible but empty.
            contentTextView.setText("");
        }

        nextButton.setText( question.getNextButtonText());
        // The listener is reassigned on every bind. Clicks forward to onNextSelected of the
        // listener set through setRecyclerViewItemListener.
        nextButton.setOnClickListener(this::onNextClicked);
    }

    private void onNextClicked(View view) {
        recyclerViewItemListener.onNextSelected();
    }

    public void setRecyclerViewItemListener(RecyclerViewItemListener listener) {
        recyclerViewItemListener = listener;
    }
}
