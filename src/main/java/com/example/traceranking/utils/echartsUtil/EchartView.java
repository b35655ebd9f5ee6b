/*
 * A WebView subclass set up to render chart pages. Every constructor leads into the three-argument
 * one, which calls the WebView constructor and then applies the settings below. The settings
 * therefore hold whichever constructor the code or a layout inflater uses.
 */
package com.example.traceranking.utils.echartsUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class EchartView extends WebView {


    public EchartView(Context context) {
        this(context, null);
    }

    /**
     * Runs once per instance, right after construction, so a change here affects every chart view.
     */
    private void configureSettings(){
        WebSettings webSettings = this.getSettings();
        // support JavaScript scripts
        webSettings.setJavaScriptEnabled(true);
        // support opening new windows in JavaScript
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // zoom and cache settings
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        // A cached copy is used whenever one exists, even if it has expired, and the network is
        // used only when there is none.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setBuiltInZoomControls(true);
        // disable file access to protect from possible file vulnerabilities
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        // encoding format
        webSettings.setDefaultTextEncodingName("gbk");
    }

    public EchartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EchartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This must follow super, because Java allows no instance calls before it. The one- and
        // two-argument constructors reach this point through this(...).
        this.configureSettings();
    }
}
