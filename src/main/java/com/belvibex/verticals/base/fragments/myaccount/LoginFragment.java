/*
 * Shows the login screen with Facebook, Google and Smart Lock buttons, a credentials form, and
 * links to password reminder, registration, terms of use and managing ads by email. A Config
 * builder feeds newInstance, the arguments become fields in onCreate, and onCreateView uses them
 * to choose between chat, dialog and plain layouts. Facebook results reach the registered callback
 * through onActivityResult. Login outcomes arrive either through onLoginSuccess or as a
 * LoginResultEvent while the fragment is resumed. Both end in informAboutLoginSuccessForFragment,
 * which tells the parent fragment, activity and target fragment; on success outside dialog style
 * it also fetches counters and finishes the activity with RESULT_OK.
 */
package com.belvibex.verticals.base.fragments.myaccount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.OnOneOffClickListener;
import com.views.ViewUtils;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.belvibex.verticals.base.activities.BaseActivity2;
import com.belvibex.verticals.base.activities.ManageViaEmailActivity;
import com.belvibex.verticals.base.activities.RemindPasswordActivity;
import com.belvibex.verticals.base.data.config.Config.UsefulLink;
import com.belvibex.verticals.base.data.net.responses.CountersResponse;
import com.belvibex.verticals.base.events.LoginResultEvent;
import com.belvibex.verticals.base.fragments.dialogs.LoginWithAllegroDialogFragment;
import com.belvibex.verticals.base.fragments.myaccount.login.LoginFormHandlerWithSubmit;
import com.belvibex.verticals.base.helpers.CountersHelper;
import com.belvibex.verticals.base.interfaces.CountersRefreshListener;
import com.belvibex.verticals.base.logic.CarsNetworkFacade;
import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.base.logic.loaders.login.LoginResultListener;
import com.belvibex.verticals.base.trackers.CarsTracker;
import com.belvibex.verticals.base.utils.util.CarsSnackBar;
import com.belvibex.verticals.base.utils.util.Logger2;
import com.belvibex.verticals.cars.crashlytics.answers.AnswersLogin;
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;
import com.belvibex.verticals.cars.webviews.CarsWebView;

import dagger.android.support.AndroidSupportInjection;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import pl.otomoto.R;

public class LoginFragment extends Fragment implements LoginResultListener {
	/**
	 * Argument keys. The redirect item uses the literal "bundle_key_item_to_redirect" in
	 * newInstance, onCreate and the result intent, so those three must stay in step.
	 */
	private static final String ARGS_DIALOG_STYLE = "dialog_style";

	public static final String DIALOG_TAG_LOGIN_ALLEGRO = "allegroDialog";

	private static final String BUNDLE_KEY_REQUEST_CAME_FROM_CHAT = "requestCameFromChat";

	private static final String TAG = "LoginFragment";

    @BindView(R.id.fragment_login_main_content) ViewGroup mainContentView;
    @BindView(R.id.loadIndicator) View loadingView;

	@BindView(R.id.btnFacebookLogin) ViewGroup btnFacebookLogin;
	@BindView(R.id.btnGoogleLogin) ViewGroup btnGoogleLogin;
	@BindView(R.id.btnAllegroLogin) ViewGroup btnAllegroLogin;
	@BindView(R.id.btnSmartLockLogin) ViewGroup btnSmartLockLogin;
	@BindView(R.id.txtForgetPassword) TextView textViewForgetPassword;
	@BindView(R.id.txtRegister) TextView textViewRegister;
	@BindView(R.id.txtTou) TextView textViewTou;
	@BindView(R.id.txtManageViaEmail) TextView textViewManageViaEmail;

	@BindView(R.id.fragment_login_chat_text) TextView textViewChat;
	@BindView(R.id.fragment_login_manage_ad_via_email_container) ViewGroup manageAdViaEmailContainer;
	@BindView(R.id.fragment_login_chat_image) ImageView imageViewChat;

	@Inject UserManager userManager;
	@Inject CarsNetworkFacade carsNetworkFacade;
	@Inject CarsTracker carsTracker;
	@Inject AppConfig appConfig;
	@Inject HttpConfig httpConfig;

	private Unbinder butterknifeUnbinder;

	private CallbackManager callbackManager;
	private boolean requestCameFromChat;
	private boolean dialogStyle;

	private String itemToRedirect;

    /**
     * The two states that showView switches between.
     */
    public enum LoginFragmentView {
        LoadingView, ContentView
    }

    public LoginFragment() {

	}

	/**
	 * Copies the Config into fragment arguments, which the framework keeps when it recreates the
	 * fragment.
	 */
	public static LoginFragment newInstance(Config config) {
		LoginFragment fragment = new LoginFragment();
		Bundle args = new Bundle();
		args.putBoolean(ARGS_DIALOG_STYLE, config.isDialogStyle());
		args.putBoolean(BUNDLE_KEY_REQUEST_CAME_FROM_CHAT, config.isFromChat());
		args.putString("bundle_key_item_to_redirect", config.itemToRedirect);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		AndroidSupportInjection.inject(this);
		super.onCreate(savedInstanceState);
		Bundle arguments = getArguments();
		// With no arguments, as with the bare constructor, both flags stay false and
		// itemToRedirect stays null, which gives the plain layout.
		if (arguments != null) {
			requestCameFromChat = arguments.getBoolean(BUNDLE_KEY_REQUEST_CAME_FROM_CHAT);
			dialogStyle = arguments.getBoolean(ARGS_DIALOG_STYLE);
			itemToRedirect = arguments.getString("bundle_key_item_to_redirect");
		}
	}

	private void getFacebookProfilePicture() {
		Bundle params = new Bundle();
		// Several fields are requested, but the handler below reads only the picture URL.
		params.putString("fields", "id,email,gender,cover,picture.type(large)");

		new GraphRequest(
			AccessToken.getCurrentAccessToken(),
			"me",
			params,
			HttpMethod.GET,
			response -> {
				if (response != null) {
					try {
						// The URL sits at picture, then data, then url; any exception on the way,
						// such as a missing key, is logged and no picture is set.
						JSONObject data = response.getJSONObject();
						if (data.has("picture")) {
							String profilePicUrl = data.getJSONObject("picture").getJSONObject("data").getString("url");
							((BaseActivity2) getActivity()).setFacebookPicture(profilePicUrl);
						}
					} catch (Exception e) {
						Logger2.logError(TAG, "getFacebookProfilePicture() - Exception.", e);
					}
				}
			}).executeAsync();
	}

	protected View getRootView() {
		// The first child of the activity's content frame serves as the anchor for the error
		// snackbar.
		return ((ViewGroup) getActivity().findViewById(android.R.id.content)).getChildAt(0);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

		// The Facebook SDK is initialized before LoginManager and CallbackManager are used below.
		FacebookSdk.sdkInitialize(getActivity().getApplicationContext());

		final View rootView = inflater.inflate(R.layout.fragment_login, container, false);

		butterknifeUnbinder = ButterKnife.bind(this, rootView);

		// Chat hints and the manage-via-email container are mutually exclusive;
		// buildLoginViewFromConfiguration then refines this for the dialog and plain cases.
		ViewUtils.setVisible(requestCameFromChat, textViewChat, imageViewChat);
		ViewUtils.setVisible(!requestCameFromChat, manageAdViaEmailContainer);

		buildLoginViewFromConfiguration(rootView);
		createLoginFormHandler(rootView);
		showView(LoginFragmentView.ContentView);
		// The callback manager must exist before onActivityResult forwards a result to it.
		callbackManager = CallbackManager.Factory.create();

		LoginManager.getInstance().registerCallback(callbackManager,
			new FacebookCallback<LoginResult>() {
				@Override
				public void onSuccess(LoginResult loginResult) {
					Logger2.logDebug(TAG, "onSuccess() - Facebook onSuccess.");
					// The picture request runs asynchronously while the activity handles the login
					// result.
					getFacebookProfilePicture();
					((BaseActivity2) getActivity()).onFacebookLoginSuccess(loginResult);
					userManager.getSession().logEvent("logged_facebook");
				}

				@Override
				public void onCancel() {
					Logger2.logDebug(TAG, "onCancel() - Facebook onCancel");
				}

				@Override
				public void onError(FacebookException exception) {
					Logger2.logDebug(TAG, "onError() - Facebook onError " + exception);
					// The message text is a fixed English string, not a resource.
					CarsSnackBar.INSTANCE.show(getRootView(), "Unable to login in Facebook.", CarsSnackBar.MessageLevel.Error);
				}
			});

		// All these views share the one click listener below, which dispatches by view id.
		setClickListener(btnFacebookLogin, btnGoogleLogin, btnAllegroLogin, btnSmartLockLogin, textViewForgetPassword, textViewRegister,
			textViewManageViaEmail, textViewTou);

		ViewUtils.setVisible(appConfig.getConfig().getSocialLogin().isFacebookEnabled(), btnFacebookLogin);
		// The Allegro button is hidden whatever the configuration; Facebook and Google follow the
		// social-login flags.
		ViewUtils.setVisible(false, btnAllegroLogin);
		ViewUtils.setVisible(appConfig.getConfig().getSocialLogin().isGoogleEnabled(), btnGoogleLogin);

		// The page view is tracked on first creation, not when the view is rebuilt from saved
		// state.
		if (savedInstanceState == null) {
			trackLoginView();
		}
		return rootView;
	}

	private void setClickListener(View... views ){
		for (View view : views) {
			view.setOnClickListener(clickListener);
		}
	}

	private void trackLoginView() {
		carsTracker.trackWithNinja("login_page");
	}

	private final View.OnClickListener clickListener = new OnOneOffClickListener() {
		@Override
		public void onSingleClick(View view) {
			final int id = view.getId();
			BaseActivity2 activity = (BaseActivity2) getActivity();
			// A detached fragment has no activity; returning here also skips the click tracking.
			if (activity == null) {
				return;
			}
			switch (id) {
				case R.id.btnAllegroLogin:
					activity.prepareSocialLogin();
					showAllegroLoginDialog();
					break;

				case R.id.btnFacebookLogin:
					activity.prepareSocialLogin();
					// Passing the fragment lets the Facebook result come back to this fragment's
					// onActivityResult.
					LoginManager.getInstance().logInWithReadPermissions(LoginFragment.this, Collections.singletonList("email"));
					break;

				case R.id.btnGoogleLogin:
					activity.prepareSocialLogin();
					activity.loginWithGoogle();
					break;

				case R.id.btnSmartLockLogin:
					activity.prepareSocialLogin();
					activity.loginWithSmartLock();
					break;

				case R.id.txtForgetPassword:
					startRemindPasswordActivity();
					break;

				case R.id.txtManageViaEmail:
					activity.startActivity(new Intent(getActivity(), ManageViaEmailActivity.class));
					break;

				case R.id.txtRegister:
					displayWeb("account/register", getString(R.string.register), true);
					break;

				case R.id.txtTou:
					// Takes the URL of the first useful link keyed "rules"; with no list, no match
					// or an empty URL, nothing opens.
					String touUrl = null;
					List<UsefulLink> usefulLinks = appConfig.getConfig().usefulLinks;
					if (usefulLinks != null) {
						for (UsefulLink link : usefulLinks) {
							if (link.key.equals("rules")) {
								touUrl = link.url;
								break;
							}
						}
					}
					if (!TextUtils.isEmpty(touUrl)) {
						CarsWebView.start(getContext(), touUrl, getString(R.string.term_of_use));
					}
					break;
				default:
					break;
			}
			// Tracking runs after the action; trackLoginClick counts only the social buttons and
			// ignores the other ids.
			trackLoginClick(id);
		}
	};

	private void createLoginFormHandler(View rootView) {
		// The callback reads the loginFormHandler field when it runs, hands it to the activity and
		// hides the keyboard.
		loginFormHandler = new LoginFormHandlerWithSubmit(getActivity().getApplication(), appConfig, rootView,
			() -> {
				((BaseActivity2) getActivity()).setLoginFormHandler(loginFormHandler);
				ViewUtils.hideKeyboard(getActivity());
			}, carsTracker);
	}

	private void buildLoginViewFromConfiguration(View view) {
		ImageView chatImage = view.findViewById(R.id.fragment_login_chat_image);
		TextView chatText = view.findViewById(R.id.fragment_login_chat_text);
		ViewGroup manageViaEmailContainer = view.findViewById(R.id.fragment_login_manage_ad_via_email_container);
		ImageView logoImage = view.findViewById(R.id.logo);
		ImageButton closeButton = view.findViewById(R.id.closeBtn);

		// Chat takes precedence: when both flags are true the chat layout wins and the close
		// button stays hidden.
		if (requestCameFromChat) {
			ViewUtils.setVisible(true, chatText, chatImage);
			ViewUtils.setVisible(false, manageViaEmailContainer, logoImage, closeButton);
		} else if (dialogStyle) {
			ViewUtils.setVisible(false, chatText, chatImage, manageViaEmailContainer);
			ViewUtils.setVisible(true, logoImage, closeButton);
			closeButton.setColorFilter(
				ContextCompat.getColor(getContext(), R.color.color_control_normal));

			// Closing the dialog acts like a back press.
			closeButton.setOnClickListener(v -> closeDialog());
		} else {
			ViewUtils.setVisible(false, chatText, chatImage, logoImage, closeButton);
		}
	}

	private void closeDialog() {
		if(getActivity() != null) {
			getActivity().onBackPressed();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registered only while resumed, so LoginResultEvent is handled only in the foreground.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// Releases the views bound in onCreateView.
		butterknifeUnbinder.unbind();
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarding here is what fires the onSuccess, onCancel or onError callback registered in
		// onCreateView.
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}

	private void trackLoginClick(int id) {
		// Each social button logs its login method and its tracking event.
		switch (id) {
			case R.id.btnAllegroLogin:
				AnswersLogin.INSTANCE.trackLogin(AnswersLogin.LoginMethod.UsernamePassword);
				carsTracker.trackWithNinja("login_allegro_click");
				break;
			case R.id.btnFacebookLogin:
				AnswersLogin.INSTANCE.trackLogin(AnswersLogin.LoginMethod.Facebook);
				carsTracker.trackWithNinja("login_fb_click");
				break;
			case R.id.btnGoogleLogin:
				AnswersLogin.INSTANCE.trackLogin(AnswersLogin.LoginMethod.GooglePlus);
				carsTracker.trackWithNinja("login_gmail_click");
				break;
			case R.id.btnSmartLockLogin:
				AnswersLogin.INSTANCE.trackLogin(AnswersLogin.LoginMethod.SmartLock);
				carsTracker.trackWithNinja("login_smartlock_click");
				break;
			default:
				break;
		}
	}

	/**
	 * Static so callers can log out of Facebook without a fragment instance.
	 */
	public static void callFacebookLogout() {
		LoginManager.getInstance().logOut();
	}

	/**
	 * Notifies up to three listeners, each skipped if null or not a LoginResultListener. In dialog
	 * style, or on failure, the activity stays open; otherwise counters are fetched and
	 * handleCounterAndCloseViews closes it.
	 */
	public void informAboutLoginSuccessForFragment(Fragment fragment, boolean success) {
		Logger2.logDebug(TAG, "informAboutLoginSuccessForFragment() - Start with success=" + success);
		informAboutLoginSuccess(fragment.getParentFragment(), success);
		informAboutLoginSuccess(fragment.getActivity(), success);
		informAboutLoginSuccess(fragment.getTargetFragment(), success);
		if (success && !dialogStyle) {
			carsNetworkFacade.getCounters(this::handleCounterAndCloseViews);
		}
	}

	private void handleCounterAndCloseViews(CountersResponse response) {
		// A null response or a detached fragment skips the counter update, but the activity is
		// still finished if present.
		if (response != null && getContext() != null) {
			updateUnreadMessagesCounters(getContext(), response);
		}
		Intent returnIntent = new Intent();
		// The redirect item is returned to the caller so it can continue where login was
		// requested.
		if (itemToRedirect != null) {
			returnIntent.putExtra("bundle_key_item_to_redirect", itemToRedirect);
		}
		if (getActivity() != null) {
			getActivity().setResult(Activity.RESULT_OK, returnIntent);
			getActivity().finish();
		}
	}

	public void updateUnreadMessagesCounters(Context context, CountersResponse countersResponse) {
		// Stores counters and the unread-answer count in the session, updates the unread badge,
		// then asks the activity to refresh if it implements CountersRefreshListener.
		userManager.getSession().saveCounters(countersResponse);
		userManager.getSession().saveUnreadAnswers(countersResponse.noOfUnreadAnswers);
		CountersHelper.setUnreadAnswersCount(context, countersResponse.noOfUnreadAnswers);
		FragmentActivity activity = getActivity();
		if (activity != null && activity instanceof CountersRefreshListener) {
			((CountersRefreshListener) activity).refreshCounters();
		}
	}

	public static void informAboutLoginSuccess(Object instance, boolean success) {
		Logger2.logDebug(TAG, "informAboutLoginSuccess() - Start with success=" + success);
		// Ignores null and non-listener instances; otherwise success calls onLoginSuccess and
		// failure calls onLoginFailed.
		if (instance != null && instance instanceof LoginResultListener) {
			if (success) {
				((LoginResultListener) instance).onLoginSuccess();
			} else {
				((LoginResultListener) instance).onLoginFailed();
			}
		}
	}

	private void showAllegroLoginDialog() {
		LoginWithAllegroDialogFragment dialogFragment = LoginWithAllegroDialogFragment.newInstance();
		dialogFragment.show(getChildFragmentManager(), DIALOG_TAG_LOGIN_ALLEGRO);
	}

	private void displayWeb(String path, String url, boolean isNewAccount) {
		// The path is appended to the base URL by plain concatenation; the url parameter receives
		// the register title and is passed in the same position as the terms-of-use title.
		CarsWebView.start(getContext(), httpConfig.getBaseUrl() + path, url);
	}

	private void informAboutLoginSuccess(boolean success) {
		informAboutLoginSuccessForFragment(this, success);
	}

	@Override
	public void onLoginSuccess() {
		// Success reported through the listener interface notifies the surrounding listeners and
		// may close the activity.
		informAboutLoginSuccess(true);
	}

	@Override
	public void onLoginFailed() {}

	@Subscribe
	public void onEvent(LoginResultEvent resultEvent) {
		Logger2.logDebug(TAG, "onEvent() - LoginResultEvent with success=" + resultEvent.success);
		// Same path as onLoginSuccess, but carries either outcome.
		informAboutLoginSuccess(resultEvent.success);
	}

	/**
	 * Set by createLoginFormHandler when the view is created.
	 */
	public LoginFormHandlerWithSubmit loginFormHandler;

	public void showView(LoginFragmentView loginFragmentView) {
        // Shows one of the loading indicator and the main content and hides the other.
        switch (loginFragmentView) {
            case LoadingView: {
                ViewUtils.show(loadingView);
                ViewUtils.hide(mainContentView);
                break;
            }
            case ContentView: {
                ViewUtils.hide(loadingView);
                ViewUtils.show(mainContentView);
                break;
            }
        }
	}

	private void startRemindPasswordActivity() {
		RemindPasswordActivity.start(getActivity());
	}

	/**
	 * Fluent builder: setters return this for chaining, and the package-private getters are read
	 * by newInstance.
	 */
	public static class Config {
		private boolean fromChat;
		private boolean dialogStyle;
		private String itemToRedirect;

		boolean isFromChat() {
			return fromChat;
		}

		public Config setFromChat(boolean fromChat) {
			this.fromChat = fromChat;
			return this;
		}

		public Config setItemToRedirect(String itemToRedirect) {
			this.itemToRedirect = itemToRedirect;
			return this;
		}


		boolean isDialogStyle() {
			return dialogStyle;
		}

		public Config setDialogStyle(boolean dialogStyle) {
			this.dialogStyle = dialogStyle;
			return this;
		}
	}
}
