/*
 * Binds the web view field by id and throws when it is missing or is not a WebView; unbind leaves
 * the field set.
 */
package cn.gallerix.coldchain.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.coldchain.R;

public class FlowDiagramWebViewActivity_ViewBinding implements Unbinder {

    public FlowDiagramWebViewActivity_ViewBinding(FlowDiagramWebViewActivity target, View source) {
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
    }
}
