/*
 * Hosts a WebView that loads one URL from the fragment arguments, set up with JavaScript, DOM
 * storage, no caching, a configured user agent and cookies copied from the injected java.net
 * CookieManager before the first load. The client built by createWebViewClient drives the loading
 * indicator through webViewLoadListener and reloads navigations with the shared headers map. When
 * DeviceCompat.interceptRequests is set, the client fetches resources itself over
 * HttpURLConnection. Downloads go through the system DownloadManager once storage permission is
 * held, and tempDownload holds a request while permission is asked. File inputs open a content
 * chooser, and onActivityResult routes its result back to whichever upload callback is pending.
 */
package com.belvibex.verticals.base.fragments.web;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.webkit.HttpAuthHandler;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.views.ViewUtils;
import com.belvibex.verticals.base.fragments.dialogs.TurnOnDownloadManagerDialogFragment;
import com.belvibex.verticals.base.helpers.DownloadManagerHelper;
import com.belvibex.verticals.base.helpers.SharedPreferencesOperations;
import com.belvibex.verticals.base.helpers.DeviceCompat;
import com.belvibex.verticals.base.helpers.IntentOpenHelper;
import com.belvibex.verticals.base.helpers.web.ProgressInfoWithExternalPdfWebViewClient;
import com.belvibex.verticals.base.utils.permissions.PermissionUtil;
import com.belvibex.verticals.base.utils.util.Logger2;
import com.belvibex.verticals.base.utils.views.FixedWebView;
import com.belvibex.verticals.base.utils.web.ProgressInfoWebViewClient;
import com.belvibex.verticals.cars.startup.model.entities.countryconfiguration.HttpConfig;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;
import com.belvibex.verticals.cars.startup.viewmodel.entities.StagingConfig;
import com.belvibex.verticals.cars.startup.viewmodel.viewmodels.StartupViewModel;

import dagger.android.support.AndroidSupportInjection;

import java.io.IOException;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import pl.otomoto.R;

@Deprecated
public class SimpleWebFragment extends Fragment {
    /**
     * Identifies the storage permission request so onRequestPermissionsResult can resume a held
     * download and pass any other code to the superclass.
     */
    private static final int PERMISSION_REQUEST_CODE = 1000;
    private static final String TAG = "SimpleWebFragment";
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Request code for the file chooser; onActivityResult forwards only results carrying it to the
     * upload callbacks.
     */
    private static final int INPUT_FILE_REQUEST_CODE = 1;
    protected WebSettings webSettings;
    /**
     * Bundle key used both in the fragment arguments and in the saved instance state.
     */
    protected static final String URL = "URL";
    protected static final String CLOSE_WHEN_START_NATIVE_VIEW = "cloaseWhenStartNativeView";
    protected static final String SKIP_GET_NEW_RESPONSE = "SkipGetNewResponse";
    @Inject
    protected HttpConfig httpConfig;
    protected FixedWebView webView;
    protected View mLoading;
    @Inject
    protected AppConfig appConfig;

    protected String url;
    protected boolean closeWhenStartNativeView;
    @Inject
    protected CookieManager apiCookieManager;
    private StartupViewModel stagingViewModel;
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * When true, shouldInterceptRequest leaves resource loading to the WebView even while request
     * interception is enabled.
     */
    private boolean skipGetNewResponse;

    /**
     * Pending callback from the older openFileChooser path; it takes a single Uri and is set to
     * null once answered.
     */
    private ValueCallback<Uri> mUploadMsg;
    /**
     * Pending callback from onShowFileChooser; it takes an array of Uris, or null when nothing was
     * picked.
     */
    private ValueCallback<Uri[]> mFilePathCallback;

    private String downloadFileLabel;
    /**
     * Holds userAgent, mimeType, url and fileName of a download waiting on the permission dialog;
     * each new held download overwrites the previous entries.
     */
    private Map<String, String> tempDownload = new HashMap<>();

    /**
     * Connects the client's load events to the indicator: it is shown on start and hidden on
     * finish through hideLoading, which does nothing once the fragment is no longer added.
     */
    protected ProgressInfoWebViewClient.OnWebViewLoadProgressListener webViewLoadListener = new ProgressInfoWebViewClient.OnWebViewLoadProgressListener() {

        @Override
        public void onLoadingStarted() {
            ViewUtils.show(mLoading);
        }

        @Override
        public void onLoadingFinished() {
            hideLoading();
        }
    };
    /**
     * Extra headers sent with the first load and with every navigation that
     * shouldOverrideUrlLoading reloads.
     */
    private Map<String, String> headers = new HashMap<>();

    /**
     * Only the URL goes into the arguments, so both flags read as false in onCreate.
     */
    public static SimpleWebFragment newInstance(String url) {
        SimpleWebFragment fragment = new SimpleWebFragment();
        Bundle args = new Bundle();
        args.putString(URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first so that viewModelFactory is set when the view model is fetched on
        // the next line.
        AndroidSupportInjection.inject(this);
        stagingViewModel = ViewModelProviders.of(this, viewModelFactory).get(StartupViewModel.class);
        super.onCreate(savedInstanceState);
        this.downloadFileLabel = getString(R.string.downloading_file);
        // Restored state is read first. A restored url wins over the argument, but whenever
        // arguments exist the two flags are overwritten from them.
        if (savedInstanceState != null) {
            this.url = savedInstanceState.getString(URL);
            this.closeWhenStartNativeView = savedInstanceState.getBoolean(CLOSE_WHEN_START_NATIVE_VIEW);
            this.skipGetNewResponse = savedInstanceState.getBoolean(SKIP_GET_NEW_RESPONSE, false);
        }
        Bundle args = getArguments();
        if (args != null) {
            if (TextUtils.isEmpty(this.url)) {
                this.url = args.getString(URL);
            }
            this.skipGetNewResponse = args.getBoolean(SKIP_GET_NEW_RESPONSE, false);
            this.closeWhenStartNativeView = args.getBoolean(CLOSE_WHEN_START_NATIVE_VIEW, false);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view setup, cache clearing, cookie copying and initial load all repeat each time the
        // view is recreated.
        View rootView = inflater.inflate(R.layout.fragment_web, container, false);
        webView = rootView.findViewById(R.id.webView);
        mLoading = rootView.findViewById(R.id.loadIndicator);
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(false);
        // Caching is off and the existing cache is wiped, so every load fetches fresh content.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.clearCache(true);
        webSettings.setUserAgentString(httpConfig.getUserAgent().getUserAgent(getContext(), httpConfig.getStagingConfig()));

        // Copies cookies from the app's HTTP cookie store into the WebView's store, so pages share
        // the session used by API calls.
        final CookieManager cookieManager = apiCookieManager;
        final android.webkit.CookieManager webViewCookieManager = android.webkit.CookieManager.getInstance();
        loadCookies(webViewCookieManager, cookieManager.getCookieStore().getCookies());

        webView.setWebViewClient(createWebViewClient());
        // Page-triggered downloads drop contentLength and go through tryToDownloadFile.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> this.tryToDownloadFile(url, userAgent, contentDisposition, mimeType));

        // The three openFileChooser overloads match older WebView callback signatures and all lead
        // to openFileInputApi16; onShowFileChooser covers the newer signature.
        webView.setWebChromeClient(new WebChromeClient() {
            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                        String capture) {
                openFileInputApi16(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooser(uploadMsg, acceptType, null);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                openFileChooser(uploadMsg, null);
            }

            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                openFileInputApi21(filePathCallback);
                // Returning true claims the request, so filePathCallback must later be answered in
                // onFileToUploadChosen.
                return true;
            }
        });
        // Taking focus on touch lets page inputs get keyboard focus; returning false still lets
        // the WebView handle the touch.
        webView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_UP:
                    if (!v.hasFocus()) {
                        v.requestFocus();
                    }
                    break;
            }
            return false;
        });
        webView.loadUrl(url, headers);
        // After a restore the indicator is hidden at once instead of waiting for the finish
        // callback.
        if (savedInstanceState != null) {
            hideLoading();
        }
        return rootView;
    }

    /**
     * Builds one cookie string per cookie and sets it with the cookie's domain as the URL; for
     * example, name a, value 1, domain d and secure give "a=1; domain=d; secure". Path and expiry
     * are not copied.
     */
    private void loadCookies(android.webkit.CookieManager cookieManager, List<HttpCookie> cookies) {
        if (cookies != null) {
            for (HttpCookie cookie : cookies) {
                String cookieString = cookie.getName() + "=" + cookie.getValue() + "; domain=" + cookie.getDomain();
                if (cookie.getSecure()) {
                    cookieString += "; secure";
                }
                cookieManager.setCookie(cookie.getDomain(), cookieString);
                Logger2.debug("CookieUrl", cookieString + " ");
            }
        }
    }

    private void tryToDownloadFile(String url, String userAgent, String contentDisposition, String mimeType) {
        // When the system DownloadManager is disabled, the download is dropped. The enable dialog
        // shows unless its stored preference is "false", and a missing preference defaults to
        // "true", so by default the dialog appears.
        if (!DownloadManagerHelper.isDownloadManagerEnabled(requireContext())) {
            // The dialog's "do not ask again" box stores "false" under its preference.
            if (!"false".equals(SharedPreferencesOperations.getInstance(getActivity()).getString(TurnOnDownloadManagerDialogFragment.DOWNLOAD_MANAGER_DIALOG_PREFERENCE, "true"))) {
                TurnOnDownloadManagerDialogFragment.newInstance().show(getParentFragmentManager(), TurnOnDownloadManagerDialogFragment.TAG_DOWNLOAD_MANAGER_FRAGMENT);
            }
            return;
        }
        // A name parsed from Content-Disposition takes precedence; an empty result falls back to
        // URLUtil.guessFileName from the URL, header and MIME type.
        ContentDispositionParser contentDispositionParser = new ContentDispositionParser();
        String fileName = contentDispositionParser.parse(contentDisposition);
        if (fileName.isEmpty()) {
            fileName = URLUtil.guessFileName(url, contentDisposition, mimeType);
        }
        // Forces the PDF type by extension, so a server that sends application/octet-stream for
        // report.pdf still yields a PDF download.
        if (fileName.endsWith(".pdf")) {
            mimeType = "application/pdf";
        }
        // With permission, the download is queued and the snackbar shown at once. Without it, the
        // parameters are held for onRequestPermissionsResult, which queues the download on a grant
        // but shows no snackbar.
        if (hasRuntimePermissions()) {
            downloadFile(url, mimeType, userAgent, fileName);
            showSnackbar();
        } else {
            tempDownload.put("userAgent", userAgent);
            tempDownload.put("mimeType", mimeType);
            tempDownload.put("url", url);
            tempDownload.put("fileName", fileName);
            askForRuntimePermissions();
        }
    }

    private void downloadFile(String url, String mimeType, String userAgent, String fileName) {
        // Adds the WebView's cookies for this URL and the page's user agent, so the
        // DownloadManager fetch carries the same session as the page. The file is saved under
        // fileName in the public Downloads directory, and its notification stays after completion.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.addRequestHeader("cookie", android.webkit.CookieManager.getInstance().getCookie(url));
        request.addRequestHeader("User-Agent", userAgent);
        request.setDescription(downloadFileLabel + "...");
        request.setTitle(fileName);
        request.allowScanningByMediaScanner();
        request.setMimeType(mimeType);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        // Without an attached activity the request is built but never queued.
        if (getActivity() != null) {
            DownloadManager dm = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
            if (dm != null) {
                dm.enqueue(request);
            }
        }
    }

    private void showSnackbar() {
        ViewUtils.showSnackbar((ViewGroup) getView(), getContext(), downloadFileLabel);
    }

    private void openFileInputApi16(ValueCallback<Uri> uploadMsg) {
        // An earlier pending callback is answered with null first, so the WebView is not left
        // waiting when a new chooser replaces it.
        if (mUploadMsg != null) {
            mUploadMsg.onReceiveValue(null);
        }

        mUploadMsg = uploadMsg;
        startChooserIntent();
    }

    private boolean hasRuntimePermissions() {
        return PermissionUtil.checkPermissionsGranted(getContext(), PERMISSIONS);
    }

    private void askForRuntimePermissions() {
        PermissionUtil.requestPermission(this, PERMISSION_REQUEST_CODE, PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        // A held download resumes only on a grant with entries present; a denial leaves
        // tempDownload unchanged.
        if(requestCode == PERMISSION_REQUEST_CODE) {
            if (PermissionUtil.verifyPermissions(grantResults) && !tempDownload.isEmpty()) {
                downloadFile(tempDownload.get("url"), tempDownload.get("mimeType"),
                        tempDownload.get("userAgent"), tempDownload.get("fileName"));
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void openFileInputApi21(ValueCallback<Uri[]> filePathCallback) {
        // Same replace-and-cancel step as openFileInputApi16, applied to the array callback.
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
        }
        mFilePathCallback = filePathCallback;
        startChooserIntent();
    }

    private void startChooserIntent() {
        // Offers any openable content type, with an empty chooser title.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        startActivityForResult(Intent.createChooser(i, ""), INPUT_FILE_REQUEST_CODE);
    }

    protected WebViewClient createWebViewClient() {
        // The anonymous client extends ProgressInfoWithExternalPdfWebViewClient with
        // webViewLoadListener, so load progress drives mLoading.
        return new ProgressInfoWithExternalPdfWebViewClient(webViewLoadListener) {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // With interception on, navigation stays with the WebView so
                // shouldInterceptRequest can fetch each resource. Otherwise every navigation is
                // reloaded here with the shared headers, and returning true stops the default
                // load.
                if (DeviceCompat.interceptRequests) {
                    return false;
                }
                view.loadUrl(request.getUrl().toString(), headers);
                return true;
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // A returned response replaces the WebView's own fetch; falling through to super
                // keeps default loading.
                if (DeviceCompat.interceptRequests && !skipGetNewResponse) {
                    return getNewResponse(request);
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Nullable
            private WebResourceResponse getNewResponse(WebResourceRequest request) {
                // Copies the WebView's request headers onto a new HttpURLConnection and passes
                // only the body stream on, typed by getMimeType and labelled UTF-8. An
                // IOException, which getInputStream also throws for error statuses, ends in null
                // so the WebView loads the resource itself.
                Map<String, String> resourceRequestHeaders = new HashMap<>(request.getRequestHeaders());
                String url = request.getUrl().toString();
                HttpURLConnection connection;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    for (String key : resourceRequestHeaders.keySet()) {
                        connection.addRequestProperty(key, resourceRequestHeaders.get(key));
                    }
                    return new WebResourceResponse(getMimeType(url), "UTF-8", connection.getInputStream());
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return null;
            }

            // Maps js and css by hand before asking the platform table. For example, a .js URL
            // gives text/javascript, a .png URL gives whatever MimeTypeMap returns, and a URL with
            // no extension passes an empty string and gets null.
            private String getMimeType(String url) {
                String type;
                String extension = MimeTypeMap.getFileExtensionFromUrl(url);
                if (extension != null) {
                    switch (extension) {
                        case "js":
                            return "text/javascript";
                        case "css":
                            return "text/css";
                    }
                    type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                } else {
                    type = null;
                }
                return type;
            }

            @Override
            public void handlePdfLoadedSite(String url) {
                // Uri.encode escapes the PDF address so it survives as one query parameter. The
                // wrapped address is opened through the intent from
                // IntentOpenHelper.generateShowWebIntent, and any failure to start it is only
                // logged.
                String newurl = "http://docs.google.com/viewer?embedded=true&url=" + Uri.encode(url);
                try {
                    Intent view = IntentOpenHelper.generateShowWebIntent(newurl);
                    startActivity(view);
                } catch (Exception e) {
                    Logger2.error(
                            TAG, "handlePdfLoadedSite() - Error in url=" + url, e
                    );
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (stagingViewModel.isStagingEnabled()) {
                    Logger2.warn(TAG, "onReceivedSslError() - SSL Error, but ignoring it on staging for testing purposes.");
                    handler.proceed();
                } else {
                    Logger2.error(TAG, "onReceivedSslError() - SSL Error. Not loading page");
                    super.onReceivedSslError(view, handler, error);
                }
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                // Credentials come from the staging config and are supplied only when its username
                // is non-empty.
                StagingConfig crdevConfig = httpConfig.getStagingConfig();

                if (!TextUtils.isEmpty(crdevConfig.getAuthUsername())) {
                    handler.proceed(crdevConfig.getAuthUsername(), crdevConfig.getAuthPassword());
                }
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                // Only logs the description; the load listener alone decides when the indicator
                // hides.
                Logger2.error(TAG, "Error: " + description);
            }
        };
    }

    private void hideLoading() {
        // Ignores calls that arrive after the fragment is detached or before the view has been
        // created.
        if (!isAdded()) {
            return;
        }
        if (mLoading != null) {
            ViewUtils.hide(mLoading);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Avoids to save a blank url
        if (!TextUtils.isEmpty(url)) {
            // When url is empty nothing is saved, and onCreate then takes everything from the
            // arguments.
            outState.putString(URL, url);
            outState.putBoolean(CLOSE_WHEN_START_NATIVE_VIEW, closeWhenStartNativeView);
            outState.putBoolean(SKIP_GET_NEW_RESPONSE, skipGetNewResponse);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Both OK and non-OK outcomes are forwarded so that a pending upload callback can be
        // answered.
        if (requestCode == INPUT_FILE_REQUEST_CODE) {
            boolean thereIsResult = resultCode == Activity.RESULT_OK;
            onFileToUploadChosen(intent, thereIsResult);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    private void onFileToUploadChosen(Intent intent, boolean thereIsResult) {
        // Only one callback is answered per result, and the older single-Uri one is checked first.
        // An OK result with a null intent returns early and leaves the callback pending until the
        // next chooser request answers it with null.
        if (thereIsResult) {
            if (intent == null) {
                return;
            }
            if (mUploadMsg != null) {
                mUploadMsg.onReceiveValue(intent.getData());
                mUploadMsg = null;
            } else if (mFilePathCallback != null) {
                // getDataString yields only a single picked item; a null string still answers the
                // callback, with null.
                Uri[] uri = null;
                String dataString = intent.getDataString();
                if (dataString != null) {
                    uri = new Uri[]{Uri.parse(dataString)};
                }
                mFilePathCallback.onReceiveValue(uri);
                mFilePathCallback = null;
            }
        } else {
            if (mUploadMsg != null) {
                mUploadMsg.onReceiveValue(null);
                mUploadMsg = null;
            } else {
                if (mFilePathCallback != null) {
                    mFilePathCallback.onReceiveValue(null);
                    mFilePathCallback = null;
                }
            }
        }
    }

    /**
     * Clears the WebView cache and cookies.
     */
    public void clearWebView() {
        // Wipes the WebView's cache, form data and history if the view exists. It then removes
        // every cookie in the process-wide WebView store, including those copied in by
        // loadCookies.
        Logger2.debug(TAG, "clearWebView() - Clearing the WebView cache and cookies.");
        if (webView != null) {
            webView.clearCache(true);
            webView.clearFormData();
            webView.clearHistory();
        }
        // Below API 22, cookie changes go through CookieSyncManager and are synced explicitly;
        // later versions remove cookies asynchronously and flush them to storage.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(getContext());
            cookieSyncMngr.startSync();
            android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncMngr.stopSync();
            cookieSyncMngr.sync();
        } else {
            android.webkit.CookieManager.getInstance().removeAllCookies(null);
            android.webkit.CookieManager.getInstance().flush();
        }
    }

}
