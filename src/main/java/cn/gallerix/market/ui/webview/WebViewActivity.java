/*
 * Declares a screen that inflates the activity_webview layout, binds its WebView through a
 * ButterKnife field, and runs without a presenter, adding nothing to its init or view-setup hooks.
 */
package cn.gallerix.market.ui.webview;

import android.webkit.WebView;

import butterknife.BindView;

import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.market.R;

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;


    @Override
    protected void init() {
        super.init();


    }


    @Override
    protected void initView() {


    }



    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_webview;
    }
}
