/*
 * Loads the function screen data, first from a JSON copy kept in SaveUtils under
 * "FunctionResponse" and then from the network through AppModule. Each successful fetch rewrites
 * that copy, and a non-empty icon list is also stored under "iconList", a key HomeAtPresenter
 * writes too. Calling toGetFunctionCache before toGetFunctionData lets the view show the last
 * saved data while the request is pending.
 */
package cn.gallerix.market.ui.function;

import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.market.bean.FunctionResponse;
import cn.gallerix.market.net.api.AppModule;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class FunctionAtPresenter extends BasePresenter<FunctionAtView> {

    public FunctionAtPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity context) {
        super(lifecycleProvider, context);
    }


    public void toGetFunctionCache() {
        String funString = SaveUtils.getString("FunctionResponse");
        // An empty string means nothing has been saved yet, so the view gets no call.
        if (funString.equals("")) {
            return;
        }
        // If the saved JSON cannot be parsed, the error is only logged and the view is left
        // untouched until the network result arrives.
        try {
            FunctionResponse data = new Gson().fromJson(funString, FunctionResponse.class);
            getView().onShowFunctionData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void toGetFunctionData(boolean hasProgressBar) {
        if (hasProgressBar) {
            getView().showProgressDialog();
        }
        AppModule.getInstance().getFunctionData(new BaseHttpObserver<BaseResBean<FunctionResponse>>() {
            @Override
            public void onSuccess(BaseResBean<FunctionResponse> consumer) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgressDialog();
                // A null payload skips saving but is still passed to the view, so
                // onShowFunctionData must accept null.
                if (consumer.getData() != null) {
                    SaveUtils.save("FunctionResponse", new Gson().toJson(consumer.getData()));
                    if (StringUtil.noEmptyList(consumer.getData().getIconList())) {
                        SaveUtils.save("iconList", new Gson().toJson(consumer.getData().getIconList()));
                    }
                }
                getView().onShowFunctionData(consumer.getData());
            }

            @Override
            public void onFailure(int code, String message) {
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgressDialog();
                getView().showError(message, 100);
            }
        });
    }
}
