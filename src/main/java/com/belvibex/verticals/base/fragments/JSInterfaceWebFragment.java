/*
 * Web fragment that exposes a WebViewJSInterface to page JavaScript under the name "Android". It
 * is attached in onCreateView after the parent has created the WebView. newInstance stores the URL
 * and two flags in the arguments.
 */
package com.belvibex.verticals.base.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvibex.verticals.base.fragments.web.GoBackWebFragment;
import com.belvibex.verticals.base.interfaces.WebViewJSInterface;

import dagger.android.support.AndroidSupportInjection;

@Deprecated
public class JSInterfaceWebFragment extends GoBackWebFragment {

    public JSInterfaceWebFragment() {
    }

    public static JSInterfaceWebFragment newInstance(String url, boolean skipGetNewResponse, boolean closeWhenInstallJSInterface) {
        JSInterfaceWebFragment fragment = new JSInterfaceWebFragment();
        Bundle args = new Bundle();
        args.putString("URL", url);
        // The key is spelled "cloaseWhenStartNativeView"; any reader must use exactly that string.
        args.putBoolean("cloaseWhenStartNativeView", closeWhenInstallJSInterface);
        args.putBoolean("SkipGetNewResponse", skipGetNewResponse);
        fragment.setArguments(args);
        return fragment;
    }

    public WebViewJSInterface createWebViewJSInterface() {
        return new WebViewJSInterface(getActivity(), this, closeWhenStartNativeView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so injected members exist when the parent's
        // creation code runs.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View root = super.onCreateView(inflater, container, savedInstanceState);

        // webView is only usable after super.onCreateView; each view creation attaches a newly
        // built interface.
        webView.addJavascriptInterface(createWebViewJSInterface(), "Android");

        return root;
    }
}
