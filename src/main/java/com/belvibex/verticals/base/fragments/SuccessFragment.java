/*
 * Shows a confirmation screen with a title and a body text, plus a button that goes back to the
 * home screen. `newInstance` stores both strings in the arguments, and `onCreate` reads them into
 * fields. `onCreateView` inflates the layout and binds the three views, then `onActivityCreated`
 * fills in the text and wires the button. Setting the text therefore depends on `onCreateView`
 * having run first. `SuccessScreenInterface` declares a single `showSuccessScreen` method and
 * nothing here calls it.
 */
package com.belvibex.verticals.base.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belvibex.verticals.base.activities.MainActivity;

import pl.otomoto.R;

public class SuccessFragment extends Fragment {

    /**
     * Argument keys shared by `newInstance` and `onCreate`.
     */
    protected static final String BODY = "body";
    protected static final String TITLE = "title";

    protected TextView titleView;
    protected TextView bodyView;
    protected View backToHome;
    protected String title;
    protected String body;

    public static SuccessFragment newInstance(String title, String body) {
        final SuccessFragment fragment = new SuccessFragment();
        final Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        arguments.putString(TITLE, title);
        arguments.putString(BODY, body);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the strings that `newInstance` stored, so creating the fragment without its
        // factory leaves `getArguments()` to supply them.
        title = getArguments().getString(TITLE);
        body = getArguments().getString(BODY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_success, container, false);
        backToHome = rootView.findViewById(R.id.backToHP);
        titleView = rootView.findViewById(R.id.title);
        bodyView = rootView.findViewById(R.id.body);
        return rootView;
    }

    /**
     * Runs after `onCreateView`, so the bound views are already set when the text and click
     * handler are applied.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        titleView.setText(title);
        bodyView.setText(body);

        // The button's handler opens the home screen through `MainActivity`, using whatever
        // activity hosts the fragment at click time.
        backToHome.setOnClickListener(l -> MainActivity.openHomeScreen(getActivity()));
    }

    public interface SuccessScreenInterface {
        void showSuccessScreen();
    }
}
