/*
 * Fragment base that builds its view in code: a FrameLayout holding the subclass's content view
 * with a centered progress bar, empty text and error panel on top. A ViewControl over these four
 * views switches between them, and the error panel's retry button calls onRetryPressed.
 */
package com.belvibex.verticals.cars.mvvmx.view.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvibex.verticals.cars.R;
import com.belvibex.verticals.cars.mvvm.view.MvvmFragment;
import com.belvibex.verticals.cars.mvvmx.view.ViewControl;

/**
 * A fragment with a loading, an error (with retry), an empty and a content view, switched through
 * viewControl. The content view comes from createDataContainer.
 */
public abstract class ViewControlFragment extends MvvmFragment {

    /**
     * Replaced on every initView call, so it is null until the fragment's view is first created.
     */
    protected ViewControl viewControl;

    public ViewControl getViewControl() {
        return viewControl;
    }

    @NonNull
    public abstract View createDataContainer(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    public abstract void onRetryPressed();

    @NonNull
    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                         @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        FrameLayout.LayoutParams center = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);

        // Added first, so in the FrameLayout the later overlay views draw above it.
        View content = createDataContainer(inflater, root);
        root.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ProgressBar loading = new ProgressBar(inflater.getContext());
        root.addView(loading, center);

        TextView empty = new TextView(inflater.getContext());
        empty.setText(R.string.view_control_empty);
        // Each view gets its own copy of the centered, wrap-content parameters rather than sharing
        // one LayoutParams object.
        root.addView(empty, new FrameLayout.LayoutParams(center));

        LinearLayout error = new LinearLayout(inflater.getContext());
        error.setOrientation(LinearLayout.VERTICAL);
        error.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView errorText = new TextView(inflater.getContext());
        errorText.setText(R.string.view_control_error);
        error.addView(errorText);
        Button retry = new Button(inflater.getContext());
        retry.setText(R.string.view_control_retry);
        // Delegates through the static handleClick to this fragment's onRetryPressed.
        retry.setOnClickListener(v -> handleClick(this, v));
        error.addView(retry);
        root.addView(error, new FrameLayout.LayoutParams(center));

        viewControl = new ViewControl(loading, error, empty, content);
        // Starts on the content view, so the loading, empty and error views begin GONE.
        viewControl.showView(ViewControl.View.VIEW_CONTENT);
        return root;
    }

    /**
     * Static so it can be called with any ViewControlFragment; the clicked view plays no part in
     * choosing the action.
     */
    public static void handleClick(ViewControlFragment fragment, View view) {
        fragment.onRetryPressed();
    }
}
