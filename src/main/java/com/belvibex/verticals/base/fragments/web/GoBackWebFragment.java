package com.belvibex.verticals.base.fragments.web;

/**
 * A web fragment whose back goes through the page history while the page allows it
 * (canGoBack, set by the host), and otherwise closes the screen.
 */
public class GoBackWebFragment extends SimpleWebFragment {

    public boolean canGoBack = true;

    public void goBack() {
        if (canGoBack && webView != null && webView.canGoBack()) {
            webView.goBack();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
