/*
 * Loads the dictionary entries of one type through the CommonModule singleton and reports the
 * outcome to a CommonAtView. Both callbacks return early when no view is attached, so a reply that
 * arrives after the view is gone touches nothing. Otherwise they close the progress dialog before
 * showing the error or the data.
 */
package cn.gallerix.core.api;

import android.content.Context;

import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.net.BaseHttpObserver;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class CommonAtPresenter extends BasePresenter<CommonAtView> {

    private Context context;

    public CommonAtPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity context) {
        super(lifecycleProvider, context);
        this.context = context;
    }

    /**
     * isFresh is not used here; it is passed back unchanged to setSuccessData along with the
     * result.
     */
    public void toGetDictList(String type, boolean isFresh) {
        CommonModule.getInstance().getDictByType(type, new BaseHttpObserver<BaseResBean<List<DictEntity>>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached())
                    return;
                getView().hideProgressDialog();
                getView().showError(msg, 100);
            }

            @Override
            public void onSuccess(BaseResBean<List<DictEntity>> entity) {
                if (!isViewAttached())
                    return;
                getView().hideProgressDialog();
                getView().setSuccessData(isFresh, entity.getData());
            }
        });
    }


}
