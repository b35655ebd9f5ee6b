/*
 * This web-view screen shows one product's flow diagram. init reads barcode and proDate from the
 * intent extras. initView enables JavaScript and DOM storage and keeps page navigation inside the
 * view. initData loads the resolved ColdChainApi.SERVER_URL + "/flowDiagram" with both values as
 * query parameters, and onDestroy releases the web view.
 */
package cn.gallerix.coldchain.ui;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cn.gallerix.coldchain.R;
import cn.gallerix.coldchain.R2;
import cn.gallerix.coldchain.api.ColdChainApi;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.net.RetrofitHelper;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 溯源明细：shows the cold-chain flow diagram page of one product (barcode + proDate, as the
 * cold-chain lists pass them) from the cold-chain portal in a web view.
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/coldchain/FlowDiagramWebViewActivity")
public class FlowDiagramWebViewActivity extends BaseActivity {

    /**
     * This field is filled by ButterKnife using the R2 id.
     */
    @BindView(R2.id.webView)
    WebView webView;

    private String barcode, proDate;

    @Override
    protected int initLayout() {
        return R.layout.activity_flow_diagram;
    }

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        // Callers must put both values under exactly the keys "barcode" and "proDate".
        barcode = bundle.getString("barcode");
        proDate = bundle.getString("proDate");
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        setTitle("溯源明细");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // With a plain WebViewClient, links open in this view rather than being handed to a
        // browser app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        super.initData();
        // appendQueryParameter encodes each value. For example, barcode "A B" and proDate "x" give
        // .../flowDiagram?barcode=A%20B&proDate=x.
        Uri uri = Uri.parse(RetrofitHelper.resolveUrl(ColdChainApi.SERVER_URL + "/flowDiagram")).buildUpon()
                .appendQueryParameter("barcode", barcode)
                .appendQueryParameter("proDate", proDate)
                .build();
        webView.loadUrl(uri.toString());
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed before super.onDestroy, while the activity still exists.
        webView.destroy();
        super.onDestroy();
    }
}
