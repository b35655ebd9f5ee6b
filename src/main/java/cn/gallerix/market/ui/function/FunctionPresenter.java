/*
 * Loads the saved app center data for FunctionManagerActivity. loadFunctions reads the stored
 * FunctionResponse JSON, the same key the activity writes when leaving edit mode, parses it with
 * Gson, and gives the result to the view.
 */
package cn.gallerix.market.ui.function;

import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.market.bean.FunctionResponse;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * @description: 功能模块列表
 */
public class FunctionPresenter extends BasePresenter<FunctionView> {


    public FunctionPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity context) {
        super(provider, context);
    }


    public void loadFunctions() {
        String functions = SaveUtils.getString("FunctionResponse");
        // With no stored text, the method returns without calling the view.
        if (functions.equals("")) return;
        try {
            FunctionResponse data = new Gson().fromJson(functions, FunctionResponse.class);
            getView().onShowFunctionData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
