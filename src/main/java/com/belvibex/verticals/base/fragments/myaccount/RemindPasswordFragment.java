/*
 * onCreateView builds a RemindPasswordFormHandler around the inflated layout and registers this
 * fragment as its remind-button listener. onRemindPressed validates the form and restarts the
 * loader. The loader's callback creates a RemindPasswordLoader from the handler's current e-mail
 * and passwords. The outcome goes to calledSuccessfully or errorOccurred, and loadFinished then
 * destroys the loader and hides the form's progress.
 */
package com.belvibex.verticals.base.fragments.myaccount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.content.Loader;

import com.belvibex.verticals.base.data.net.responses.RemindPasswordResponse;
import com.belvibex.verticals.base.fragments.SuccessFragment;
import com.belvibex.verticals.base.fragments.myaccount.remindpassword.RemindPasswordFormHandler;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.loaders.BaseLoaderCallbacks;
import com.belvibex.verticals.base.logic.loaders.remind.RemindPasswordLoader;
import com.belvibex.verticals.base.logic.tasks.TaskResponse;
import com.belvibex.verticals.base.utils.util.ToastUtil;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;

import java.util.Map;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

import pl.otomoto.R;

/**
 * The remind-password form: the e-mail and the new password twice. When the backend takes it, the
 * host activity shows its success screen; field errors go under the fields, a failed call is a
 * connection-error toast.
 */
public class RemindPasswordFragment extends Fragment implements RemindPasswordFormHandler.RemindButtonListener {

    /**
     * Loader id shared by restartLoader and destroyLoader; both calls must use the same value so
     * the finished loader is the one removed.
     */
    private static final int LOADER_REMIND = 1002;

    @Inject
    CarsNetworkFacade carsNetworkFacade;

    @Inject
    AppConfig appConfig;

    private RemindPasswordFormHandler formHandler;

    /**
     * Created as a field initializer, so it exists before any view does; its methods read
     * formHandler, which is set only once onCreateView has run.
     */
    private final BaseLoaderCallbacks<RemindPasswordResponse> remindCallback = new BaseLoaderCallbacks<RemindPasswordResponse>() {

        @Override
        public Loader<TaskResponse<RemindPasswordResponse>> onCreateMyLoader(int id, Bundle args) {
            // The form values are read when the loader is created, so each restart sends what the
            // form holds at the moment of the press.
            return new RemindPasswordLoader(getContext(), formHandler.getEmail(), formHandler.getPassword(),
                    formHandler.getPasswordRetype(), carsNetworkFacade);
        }

        @Override
        public void errorOccurred(Exception e) {
            ToastUtil.show(getActivity(), R.string.connection_error);
        }

        @Override
        public void calledSuccessfully(RemindPasswordResponse response) {
            Map<String, Object> formErrors = response.getFormErrors();
            // Field errors win over a general error message: the password inputs are cleared and
            // the errors are mapped onto the form. The success screen appears only when the
            // response has neither field errors nor a general error.
            if (formErrors != null && !formErrors.isEmpty()) {
                formHandler.clearPassword();
                formHandler.handleRemindErrors(getActivity(), formErrors);
            } else if (response.getError() != null) {
                ToastUtil.show(getActivity(), response.getError());
            } else {
                FragmentActivity activity = getActivity();
                // A host activity that does not implement SuccessScreenInterface shows nothing
                // after a successful request.
                if (activity instanceof SuccessFragment.SuccessScreenInterface) {
                    ((SuccessFragment.SuccessScreenInterface) activity).showSuccessScreen();
                }
            }
        }

        @Override
        public void loadFinished(TaskResponse<RemindPasswordResponse> data) {
            super.loadFinished(data);
            // Destroying the loader once it has delivered keeps a later lifecycle restart from
            // delivering the old result again; the next press creates a fresh loader.
            getLoaderManager().destroyLoader(LOADER_REMIND);
            formHandler.hideProgress();
        }
    };

    public static RemindPasswordFragment newInstance() {
        return new RemindPasswordFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remind_password, container, false);
        formHandler = new RemindPasswordFormHandler(getActivity(), appConfig, view, this);
        return view;
    }

    @Override
    public void onRemindPressed() {
        if (formHandler.isFormValid()) {
            // restartLoader rather than initLoader, so each press discards any earlier loader and
            // sends the current values.
            getLoaderManager().restartLoader(LOADER_REMIND, null, remindCallback);
        } else {
            // An invalid form sends nothing; only the progress indicator is hidden.
            formHandler.hideProgress();
        }
    }
}
