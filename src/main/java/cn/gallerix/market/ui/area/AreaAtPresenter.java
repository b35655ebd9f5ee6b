/*
 * Fetches organisation data for AreaActivity and hands it back through the AreaAtView callbacks,
 * checking on each reply that the view is still attached. It also reads a cached menu response
 * kept in SaveUtils.
 */
package cn.gallerix.market.ui.area;

import cn.gallerix.core.api.CommonModule;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.OrgListEntity;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.SaveUtils;
import cn.gallerix.market.bean.FunctionResponse;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class AreaAtPresenter extends BasePresenter<AreaAtView> {
    public AreaAtPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    /**
     * 获取缓存
     */
    public void toGetFunctionCache(){
        // Parses the menu JSON cached under the key FunctionResponse; it stops early when the
        // stored string is empty, and a parse error is only printed, never thrown.
        String json = SaveUtils.getString("FunctionResponse");
        if(json.equals(""))return;
        //json 转 Bean
        FunctionResponse functionResponse = null;
        try {
            functionResponse = new Gson().fromJson(json,FunctionResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The request arguments are the same for every level; type is captured by the callback and
     * tells the view which list the reply fills.
     */
    public void getAreaData(final int type, String orgCode,boolean showLoading) {
        if(showLoading){
            getView().showProgressDialog();
        }
        CommonModule.getInstance().getOreTreeList(true, "-1","1", new BaseHttpObserver<BaseResBean<List<OrgListEntity>>>() {
            @Override
            public void onFailure(int code, String msg) {
                // A reply may arrive after the activity has gone, so both callbacks stop when no
                // view is attached; a failure only hides the dialog and leaves the lists as they
                // were.
                if (!isViewAttached()) return;
                getView().hideProgressDialog();
            }

            @Override
            public void onSuccess(BaseResBean<List<OrgListEntity>> response) {
                if (!isViewAttached()) return;
                getView().hideProgressDialog();
                getView().onShowAreaData(type,response.getData());
            }
        });

    }
}
