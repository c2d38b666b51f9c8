/*
 * Lets a user pick a reason for deactivating an ad, optionally type a description, and submit it.
 * On start, one loader fetches the TerminationAdReason list. Each reason becomes a radio button,
 * and the chosen reason's getWithDescription flag shows or hides the description field. Pressing
 * done checks the selection and the field, then restarts a second loader that sends the ad id,
 * reason id and description while a non-dismissable progress dialog is shown. On success the host
 * activity finishes with RESULT_OK; otherwise toasts report the server message or an error. The
 * @State fields survive recreation through Bridge.
 */
package com.belvibex.verticals.base.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.loader.content.Loader;

import com.evernote.android.state.State;
import com.belvibex.verticals.base.data.net.responses.DeactivateAdResponse;
import com.belvibex.verticals.base.data.net.responses.TerminationAdReason;
import com.belvibex.verticals.base.fragments.dialogs.simple.SimpleDialogFragment;
import com.belvibex.verticals.base.logic.loaders.BaseLoaderCallbacks;
import com.belvibex.verticals.base.logic.loaders.DeactivateMyAdsLoader;
import com.belvibex.verticals.base.logic.loaders.GetDeactivateAdDefinitionsLoader;
import com.belvibex.verticals.base.logic.tasks.TaskResponse;
import com.belvibex.verticals.base.utils.util.ToastUtil;
import com.belvibex.verticals.base.widgets.inputs.CarsInputTextEdit;
import com.livefront.bridge.Bridge;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.List;

import pl.otomoto.R;

public class DeactivateAdFragment extends BaseLoadDataFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    public static final String TAG = "com.belvibex.verticals.base.fragments.DeactivateAdFragment";
    /**
     * Distinct loader ids let the list fetch and the submission live in the same LoaderManager
     * without replacing each other.
     */
    private static final int LOADER_GET_ABUSE_LIST = 1;
    private static final int LOADER_REPORT_ABUSE = 2;

    private static final String ARG_AD_ID = "ad_id";
    private static final String ARG_ALOG = "alog";
    /**
     * Tag under which the progress dialog is shown, so later calls can find it again to dismiss
     * it.
     */
    private static final String REQUEST_PROGRESS = "progress_tag";

    private String adId;
    /**
     * Set from the arguments and passed to the list loader; it is set to null after a successful
     * list load, so any later list loader gets null.
     */
    @State protected String autolog;

    @State protected String description;
    @State protected ArrayList<TerminationAdReason> terminationReasons;
    /**
     * -1 means nothing chosen, and validate refuses to submit then. Otherwise it indexes both
     * terminationReasons and the group's children, which are added in the same order.
     */
    @State protected int selectedIndex = -1;
    /**
     * Kept in saved state so createDataContainer can reapply the description field's visibility
     * after recreation.
     */
    @State protected boolean enableDescription = false;

    private RadioGroup group;
    private CarsInputTextEdit edtDescription;
    private View descriptionTitle;
    /**
     * Parallel to terminationReasons: button i shows reason i.
     */
    private List<RadioButton> groupButtons;


    public static DeactivateAdFragment newInstance(String id, String alog) {
        DeactivateAdFragment f = new DeactivateAdFragment();
        Bundle b = new Bundle();
        b.putString(ARG_AD_ID, id);
        b.putString(ARG_ALOG, alog);
        f.setArguments(b);
        return f;
    }

    @Override
    public View createDataContainer(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the caller of createDataContainer receives the root and places it.
        View root = inflater.inflate(R.layout.fragment_deactivate_ad, container, false);

        group = root.findViewById(R.id.optionGroup);
        // The listener is attached before any buttons exist; it fires on user taps and on the
        // programmatic group.check in setRadioSelection.
        group.setOnCheckedChangeListener(radioSelectionListener);
        descriptionTitle = root.findViewById(R.id.descriptionTitle);
        edtDescription = root.findViewById(R.id.edtDescription);

        Button btnDone = root.findViewById(R.id.btnDone);
        btnDone.setOnClickListener(this);

        // Must run after descriptionTitle and edtDescription are found. When the flag is false
        // this also blanks description.
        setEnableDescription(enableDescription);
        return root;
    }

    @Override
    public View createEmptyDataContainer(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Arguments are read before Bridge restores state, so a saved autolog overwrites the one
        // from the arguments.
        if (arguments != null) {
            adId = arguments.getString(ARG_AD_ID);
            autolog = arguments.getString(ARG_ALOG);
        }

        if(savedInstanceState != null) {
            Bridge.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    public void startDownloadingData() {
        getAbuseList();
    }

    private void getAbuseList() {
        // initLoader reuses a live loader with this id instead of starting a second fetch;
        // loadFinished destroys it, so a later call fetches afresh.
        getLoaderManager().initLoader(LOADER_GET_ABUSE_LIST, null, deactivateDefCallback);
    }

    public void validate() {
        if (terminationReasons == null || selectedIndex == -1) {
            ToastUtil.show(getActivity(), R.string.abuse_please_select_option);
        } else {
            // The trimmed text is stored before the field's own validate runs; the submission
            // loader later reads the field again.
            description = edtDescription.getValue().trim();
            if (edtDescription.validate()) {
                if (terminationReasons.get(selectedIndex).getWithDescription()) {
                    submitDeactivateForm();

                } else {
                    submitDeactivateForm();
                }
            }
        }
    }

    private void submitDeactivateForm() {
        // restartLoader drops any earlier submission loader, so each done press builds a new
        // request from the current selection.
        getLoaderManager().restartLoader(LOADER_REPORT_ABUSE, null, deactivateAdCallback);
    }

    private void setEnableDescription(boolean enableDescription) {
        this.enableDescription = enableDescription;
        if (enableDescription) {
            descriptionTitle.setVisibility(View.VISIBLE);
            edtDescription.setVisibility(View.VISIBLE);
        } else {
            descriptionTitle.setVisibility(View.GONE);
            edtDescription.setVisibility(View.GONE);
            // A hidden field never carries old text; setValue below writes this blank back into
            // the edit field.
            description = "";
        }
        edtDescription.setValue(description);
    }

    @Override
    public void onErrorRefreshPressed() {
        // Retry path: show the spinner, hide the error view, then fetch the list again.
        showProgressLoader(true);
        showError(false);
        startDownloadingData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Bridge saving runs after the base class has written its own state.
        Bridge.saveInstanceState(this, outState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDone:
                validate();
                break;
        }
    }

    @Override
    public void fillViewWithDetails() {
        fillChoicesView();
    }

    public void fillChoicesView() {
        // The list is null until it is loaded or restored, and then nothing is built.
        if (terminationReasons != null) {
            groupButtons = generateRadioButtonsFromReasons();
            // Removing old children first keeps repeated fills, such as after a reload, from
            // duplicating buttons.
            clearAndAddRadiosToViewGroup(groupButtons);
            setRadioSelection();
        }
    }

    private void setRadioSelection() {
        // A negative index leaves nothing checked; a non-negative one must be below the button
        // count.
        if (selectedIndex >= 0)
            group.check(groupButtons.get(selectedIndex).getId());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long resId) {
        // The adapter position is used directly as the reason index; the radio check that follows
        // also fires radioSelectionListener.
        selectedIndex = position;

        setEnableDescription(terminationReasons.get(position).getWithDescription());
        setRadioSelection();
    }

    private void clearAndAddRadiosToViewGroup(List<RadioButton> radioButtons) {
        group.removeAllViews();
        for (RadioButton radioButton : radioButtons) {
            group.addView(radioButton);
        }
    }

    private ArrayList<RadioButton> generateRadioButtonsFromReasons() {
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        final ArrayList<RadioButton> buttons = new ArrayList<>();

        for (TerminationAdReason reason : terminationReasons) {
            RadioButton resSubCategoryRb = inflateRadioButtonForReason(inflater, group, reason);
            buttons.add(resSubCategoryRb);
        }

        return buttons;
    }

    private RadioButton inflateRadioButtonForReason(final LayoutInflater inflater, final RadioGroup categoryRadioGroup, TerminationAdReason reason) {

        // The group is passed only so the button gets suitable layout params; attachment happens
        // in clearAndAddRadiosToViewGroup.
        final RadioButton radioItemView = (RadioButton) inflater.inflate(R.layout.radioitem_abuse, categoryRadioGroup, false);
        radioItemView.setText(reason.getLabel());
        return radioItemView;
    }

    RadioGroup.OnCheckedChangeListener radioSelectionListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The checked button's child position maps back to its reason, e.g. the third button
            // checked gives 2, so terminationReasons.get(2) decides whether the description shows.
            selectedIndex = group.indexOfChild(group.findViewById(checkedId));
            setEnableDescription(terminationReasons.get(selectedIndex).getWithDescription());
        }
    };

    private void showProgressDialog() {
        SimpleDialogFragment.Builder builder = new SimpleDialogFragment.Builder();
        // Touches outside the dialog do not close it; it goes away only through dismiss.
        builder.setMessage(R.string.please_wait)
                .setTitle(R.string.loading)
                .setCancelableOnTouchOutside(false);

        final SimpleDialogFragment dialogFragment = builder.build();
        dialogFragment.show(getChildFragmentManager(), REQUEST_PROGRESS);
    }

    private void dismissProgressDialog() {
        // Null if the dialog was never shown or has already been removed, and then nothing
        // happens.
        Fragment progressDialog = getChildFragmentManager().findFragmentByTag(REQUEST_PROGRESS);
        if (progressDialog != null) {
            dismiss((DialogFragment) progressDialog);
        }
    }

    private void hideProgressDialog() {
        // Dismissal is deferred: an empty message is queued and the handler dismisses later on its
        // looper.
        handler.sendEmptyMessage(0);
    }

    /**
     * Built with no explicit looper, so it binds to the looper of the thread that constructs the
     * fragment.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            dismiss((DialogFragment) getFragmentManager().findFragmentByTag(REQUEST_PROGRESS));
            // Returning false lets Handler's own handleMessage also run; it does nothing here.
            return false;
        }
    });

    public void dismiss(DialogFragment dialog) {
        if (dialog == null) {
            return;
        }
        final Activity activity = getActivity();
        // Skipped when the fragment is detached or the activity is finishing.
        if (activity != null && !activity.isFinishing()) {
            dialog.dismiss();
        }
    }

    BaseLoaderCallbacks<List<TerminationAdReason>> deactivateDefCallback = new BaseLoaderCallbacks<List<TerminationAdReason>>() {
        @Override
        public void loadFinished(TaskResponse<List<TerminationAdReason>> listTaskResponse) {
            // Destroying the loader after each result keeps it from being redelivered and lets the
            // next initLoader create a fresh one.
            super.loadFinished(listTaskResponse);
            showProgressLoader(false);
            getLoaderManager().destroyLoader(LOADER_GET_ABUSE_LIST);
            isLoading = false;
        }

        @Override
        public Loader<TaskResponse<List<TerminationAdReason>>> onCreateMyLoader(int id, Bundle args) {
            // isLoading is true from loader creation until loadFinished clears it.
            isLoading = true;
            return createAbuseListLoader(DeactivateAdFragment.this);
        }

        @Override
        public void calledSuccessfully(List<TerminationAdReason> result) {
            hasLoadingError = false;
            showDataContainer(true);
            // Copied into an ArrayList because the @State field must be an ArrayList to be
            // parcelled.
            terminationReasons = new ArrayList<>(result);
            autolog = null;
            fillChoicesView();
        }

        @Override
        public void errorOccurred(Exception exception) {
            hasLoadingError = true;
            showError(true);
        }
    };

    /**
     * These static helpers only forward to private instance methods of the given fragment.
     */
    public static GetDeactivateAdDefinitionsLoader createAbuseListLoader(DeactivateAdFragment fragment) {
        return fragment.initAbuseListLoader();
    }

    private GetDeactivateAdDefinitionsLoader initAbuseListLoader() {
        // The loader gets the current autolog, which is null after the first successful fetch.
        GetDeactivateAdDefinitionsLoader loader = new GetDeactivateAdDefinitionsLoader(getContext(), carsNetworkFacade);
        loader.setAlog(autolog);
        return loader;
    }

    public static void showProgress(DeactivateAdFragment fragment) {
        fragment.showProgressDialog();
    }

    public static void dismissProgress(DeactivateAdFragment fragment) {
        fragment.dismissProgressDialog();
    }

    public static void hideProgress(DeactivateAdFragment fragment) {
        fragment.hideProgressDialog();
    }

    BaseLoaderCallbacks<DeactivateAdResponse> deactivateAdCallback = new BaseLoaderCallbacks<DeactivateAdResponse>() {

        @Override
        public void errorOccurred(Exception exception) {
            // Failure closes the dialog at once and shows a generic connection toast.
            dismissProgress(DeactivateAdFragment.this);
            ToastUtil.show(getActivity(), R.string.connection_error);
        }

        @Override
        public void loadFinished(TaskResponse<DeactivateAdResponse> reportAbuseResponseTaskResponse) {
            super.loadFinished(reportAbuseResponseTaskResponse);
            // A second, deferred dismissal after the callbacks; dismiss ignores a null dialog when
            // it is already gone.
            hideProgress(DeactivateAdFragment.this);
        }

        @Override
        public Loader<TaskResponse<DeactivateAdResponse>> onCreateMyLoader(int id, Bundle args) {
            // The progress dialog appears whenever a submission loader is created, i.e. on each
            // restartLoader.
            showProgress(DeactivateAdFragment.this);
            return createReportAbuseLoader(DeactivateAdFragment.this);
        }

        @Override
        public void calledSuccessfully(DeactivateAdResponse result) {
            dismissProgress(DeactivateAdFragment.this);
            boolean errorShown = false;
            // At most one toast on failure: a server message first; else, if
            // getFormErrors().getAd() is non-empty, e.g. "x", that text; else the generic retry
            // string.
            if (result.getMessage() != null) {
                ToastUtil.show(getActivity(), result.getMessage());
                errorShown = true;
            }
            if (result.isSucceeded()) {
                finishWithResult(DeactivateAdFragment.this);
            } else {
                if (!errorShown) {
                    if(result.getFormErrors() != null && !TextUtils.isEmpty(result.getFormErrors().getAd())) {
                        ToastUtil.show(getActivity(), result.getFormErrors().getAd());
                    } else {
                        ToastUtil.show(getActivity(), R.string.abuse_try_again);
                    }
                }
            }
        }
    };
    public static void finishWithResult(DeactivateAdFragment fragment) {
        fragment.setResultAndFinishActivity();
    }

    private void setResultAndFinishActivity() {
        Intent intent = new Intent();
        intent.putExtra("make_refresh", true);
        // Assumes the fragment is still attached; make_refresh=true tells the caller to reload.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    public static DeactivateMyAdsLoader createReportAbuseLoader(DeactivateAdFragment fragment) {
        return fragment.reportAbuseLoader();
    }

    private DeactivateMyAdsLoader reportAbuseLoader() {
        // Relies on selectedIndex being a valid index, which validate checks before restarting
        // this loader; the reason id is sent as a string.
        TerminationAdReason selectedReason = terminationReasons.get(selectedIndex);
        return new DeactivateMyAdsLoader(getContext(), adId, String.valueOf(selectedReason.getId()), edtDescription.getValue(), carsNetworkFacade);
    }



}
