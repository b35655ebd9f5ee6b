/*
 * View contract through which the presenter hands parsed app center data to the screen.
 */
package cn.gallerix.market.ui.function;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.market.bean.FunctionResponse;

/**
 * @description: 功能模块列表
 */
public interface FunctionView extends BaseView {

    void onShowFunctionData(FunctionResponse data);

}
