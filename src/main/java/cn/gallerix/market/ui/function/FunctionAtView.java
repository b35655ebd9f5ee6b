/*
 * Receives function screen data from FunctionAtPresenter, either saved or fresh, and possibly
 * null.
 */
package cn.gallerix.market.ui.function;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.market.bean.FunctionResponse;

public interface FunctionAtView extends BaseView {

    void onShowFunctionData(FunctionResponse data);
}
