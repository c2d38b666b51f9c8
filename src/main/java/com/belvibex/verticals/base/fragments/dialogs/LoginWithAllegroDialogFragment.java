/*
 * Shows a login form inside a MaterialDialog and signs the user in through a loader.
 * onCreateDialog inflates the form, binds its views and wires a LoginFormHandlerWithSubmit whose
 * submit action is login(). login() validates the fields, packs them into a Bundle and restarts a
 * LoginLoader, whose callback swaps the loading indicator back out and passes the response to
 * handleLoginResult. A status of "ok" records the login source on the session, posts a
 * LoginResultEvent on the default EventBus and closes the dialog; any other status hands the
 * response's form errors back to the form handler. Injection must happen in onCreate, before
 * onCreateDialog builds the form.
 */
package com.belvibex.verticals.base.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.loader.content.Loader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.views.ViewUtils;
import com.belvibex.verticals.base.events.LoginResultEvent;
import com.belvibex.verticals.base.data.net.responses.LoginResponse;
import com.belvibex.verticals.base.fragments.myaccount.login.LoginFormHandler;
import com.belvibex.verticals.base.fragments.myaccount.login.LoginFormHandlerWithSubmit;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.base.logic.tasks.TaskResponse;
import com.belvibex.verticals.base.logic.loaders.LoaderCallback;
import com.belvibex.verticals.base.logic.loaders.login.LoginLoader;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.utils.util.CarsSnackBar;
import com.belvibex.verticals.base.utils.util.Logger2;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;
import com.google.android.material.textfield.TextInputEditText;

import dagger.android.support.AndroidSupportInjection;

import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import pl.otomoto.R;

public class LoginWithAllegroDialogFragment extends AppCompatDialogFragment {

    private static final String TAG = "LoginWithAllegroDialogFragment";
    /**
     * Bundle keys shared by login(), which packs the credentials, and onCreateMyLoader, which
     * reads them back; both sides must use the same keys.
     */
    private static final String EMAIL = "email";
    private static final String PASSWORD = "password";

    /**
     * Selects which of the two panes showView makes visible; the other pane is hidden.
     */
    private enum LoginDialogFragmentView {
        LoadingView,
        ContentView
    }

    /**
     * The injected fields are filled during onCreate and stay null until then.
     */
    @Inject
    protected AppConfig appConfig;
    @Inject
    protected UserManager userManager;
    @Inject
    protected CarsTracker carsTracker;
    @Inject
    protected CarsNetworkFacade carsNetworkFacade;
    /**
     * The bound views are set by ButterKnife in getFormView and cleared in onDestroyView.
     * contentView holds the form and is swapped with loadingView, and root anchors the network
     * error snackbar.
     */
    @BindView(R.id.login_layout)
    ViewGroup contentView;
    @BindView(R.id.loadIndicator)
    View loadingView;
    @BindView(R.id.login_form)
    View root;
    @BindView(R.id.edtEmail)
    TextInputEditText textInputEditTextUsername;
    private Unbinder unbinder;
    /**
     * A fixed loader id taken from a string's hashCode, so it is the same for every instance.
     * restartLoader with this id therefore replaces an earlier login load instead of running a
     * second one beside it.
     */
    private static final int LOADER_ID_LOGIN_ALLEGRO = "LoaderLoginAllegro".hashCode();
    private LoginFormHandlerWithSubmit formHandler;

    public static LoginWithAllegroDialogFragment newInstance() {
        return new LoginWithAllegroDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the fields are set before any code reached from
        // it and before onCreateDialog uses appConfig and carsTracker.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // getFormView runs while the dialog is built, so the views are bound and formHandler
        // exists from here on. The false flag hands the view over without wrapping it in a scroll
        // view.
        return new MaterialDialog.Builder(getActivity())
                .title(R.string.login_with_allergo)
                .negativeText(R.string.cancel)
                .customView(getFormView(), false)
                .build();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in getFormView; the bound view fields are null
        // after this.
        unbinder.unbind();
    }

    private View getFormView() {
        // Inflated with no parent because the dialog, not a container, will hold the view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_login_allegro, null);
        unbinder = ButterKnife.bind(this, view);
        textInputEditTextUsername.setHint(getString(R.string.your_email_or_login));
        // The method reference makes the handler's submit action call login() on this fragment.
        formHandler = new LoginFormHandlerWithSubmit(getActivity().getApplication(),
                appConfig,
                view,
                LoginWithAllegroDialogFragment.this::login,
                carsTracker);

        formHandler.customizeButtonForAllegro();
        formHandler.setLoginValidator(LoginFormHandler.getUsernameValidator(getActivity()));
        // The form starts visible, with the loading indicator hidden.
        showView(LoginDialogFragmentView.ContentView);

        return view;
    }

    private void login() {
        // Invalid input sends nothing and leaves the form shown.
        if (formHandler.isEmailAndPasswordValid()) {
            showView(LoginDialogFragmentView.LoadingView);

            String email = formHandler.getLogin();
            String password = formHandler.getPassword();
            // The credentials reach the loader through the args Bundle, which onCreateMyLoader
            // reads back.
            Bundle bundle = new Bundle();
            bundle.putString(EMAIL, email);
            bundle.putString(PASSWORD, password);

            getLoaderManager().restartLoader(
                LOADER_ID_LOGIN_ALLEGRO,
                bundle,
                new LoaderCallback<LoginResponse>() {
                    @Override
                    public Loader<TaskResponse<LoginResponse>> onCreateMyLoader(int id, Bundle args) {
                        showView(LoginDialogFragmentView.LoadingView);
                        String email = null;
                        String password = null;
                        // With no args the loader is built with null email and password.
                        if (args != null) {
                            email = args.getString(EMAIL);
                            password = args.getString(PASSWORD);
                        }
                        return new LoginLoader(getContext(), email, password, carsNetworkFacade);
                    }

                    @Override
                    public void errorOccurred(Exception exception) {
                        // Any exception is shown as a no-internet snackbar anchored on root. The
                        // form is shown again so the user can retry.
                        showView(LoginDialogFragmentView.ContentView);
                        CarsSnackBar.INSTANCE.show(root, R.string.error_no_internet);
                    }

                    @Override
                    public void calledSuccessfully(LoginResponse data) {
                        // The form is made visible before the result is handled, so failure errors
                        // land on a visible form.
                        showView(LoginDialogFragmentView.ContentView);
                        handleLoginResult(data);
                    }
                });
        }
    }

    private void handleLoginResult(LoginResponse response) {
        // A null response changes nothing more: the form is already visible again and no error is
        // reported.
        if (response != null) {
            if ("ok".equals(response.status)) { // login success
                informAboutLoginSuccess();
                dismiss();
            } else {
                Map<String, Object> formErrors = response.getFormErrors();

                // Errors are shown against the first child of the activity's content view, not
                // against the dialog's own view.
                View view = ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
                formHandler.handleLoginErrors(view, formErrors);
            }
        }
    }

    private void informAboutLoginSuccess() {
        Logger2.log(TAG, "informAboutLoginSuccess() - Start");
        // The login source is set before the event is posted, so subscribers that read the session
        // after the event find it set.
        userManager.getSession().setLoginSource("logged_allegro");
        EventBus.getDefault().post(new LoginResultEvent(true));
    }

    private void showView(LoginDialogFragmentView loginDialogFragmentView) {
        // Each case shows one pane and hides the other; the default branch is never reached for
        // the two enum values.
        switch (loginDialogFragmentView) {
            case LoadingView:
                ViewUtils.show(loadingView);
                ViewUtils.hide(contentView);
                break;
            case ContentView:
                ViewUtils.hide(loadingView);
                ViewUtils.show(contentView);
                break;
            default:
                break;
        }
    }
}
