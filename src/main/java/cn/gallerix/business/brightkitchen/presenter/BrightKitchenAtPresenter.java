/*
 * Drives the main kitchen screen by issuing four independent requests through the
 * BrightKitchenModule singleton, each reporting to a BrightKitchenAtView through its own setter.
 * Paged kitchen entries, a single outside-school object and statistics for a time range each come
 * back with the caller's isREReference flag. The like request carries a list position instead. The
 * requests share no state, so they may be issued in any order and their callbacks may return in
 * any order. Each callback returns early when no view is attached.
 */
package cn.gallerix.business.brightkitchen.presenter;

import cn.gallerix.business.brightkitchen.api.BrightKitchenModule;
import cn.gallerix.business.brightkitchen.bean.BrightKitchenEntity;
import cn.gallerix.business.brightkitchen.bean.SchoolOutsideEntity;
import cn.gallerix.business.brightkitchen.bean.StatisticsEntity;
import cn.gallerix.business.brightkitchen.view.BrightKitchenAtView;
import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class BrightKitchenAtPresenter extends BasePresenter<BrightKitchenAtView> {

    public BrightKitchenAtPresenter( LifecycleProvider<ActivityEvent> provider, BaseActivity baseActivity) {
        super(provider, baseActivity);
    }

    /**
     * Follows the same flow as the other list presenters: paging and filter go to the module, and
     * the flag comes back with the records in setSuccessData.
     */
    public void getBrightKitchenList(int page, int rows, SearchModel model, final boolean isREReference){
        BrightKitchenModule.getInstance().getBrightKitchenList(page,rows,model, new BaseHttpObserver<BaseResBean<BaseResListBean<BrightKitchenEntity>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<BrightKitchenEntity>> t) {
                if (!isViewAttached()) {
                    return;
                }

                getView().setSuccessData(isREReference,t.getData().records);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg,100);
                }
            }
        });

    }

    /**
     * Although it takes page, rows and model, the response is one SchoolOutsideEntity rather than
     * a paged list, so the whole data object goes to setSuccessSchoolOutsideData.
     */
    public void getSchoolOutsideList(int page, int rows, SearchModel model, final boolean isREReference){
        BrightKitchenModule.getInstance().getSchoolOutsideList(page,rows,model, new BaseHttpObserver<BaseResBean<SchoolOutsideEntity>>() {
            @Override
            public void onSuccess(BaseResBean<SchoolOutsideEntity> t) {
                if (!isViewAttached()) {
                    return;
                }
                SchoolOutsideEntity schoolOutsideEntity = t.getData();
                getView().setSuccessSchoolOutsideData(isREReference,schoolOutsideEntity);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg,100);
                }
            }
        });

    }

    /**
     * startTime and endTime are passed on as given; no parsing or range check happens here.
     */
    public void getBrightKitchenStatistics( String startTime,String endTime, final boolean isREReference){
        BrightKitchenModule.getInstance().getBrightKitchenStatistics(startTime,endTime, new BaseHttpObserver<BaseResBean<StatisticsEntity>>() {
            @Override
            public void onSuccess(BaseResBean<StatisticsEntity> t) {
                if (!isViewAttached()) {
                    return;
                }
                getView().setSuccessStatisticsData(isREReference,t.getData());
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(msg)) {
                    // Failures here pass 200 as the second argument, where the two list requests
                    // of this class pass 100.
                    getView().showError(msg,200);
                }
            }
        });

    }

    /**
     * The observer captures position and returns it with the result, so the view receives the row
     * index alongside the response.
     */
    public void sendLikeCount( String id,final int position) {

        BrightKitchenModule.getInstance().getApiBrightKitchenLike(id, new BaseHttpObserver<Object>() {
            @Override
            public void onSuccess(Object t) {
                if (!isViewAttached()) {
                    return;
                }
                // The response is untyped, so it is handed over in its toString form.
                getView().setLikeSuccess(t.toString(),position);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) {
                    return;
                }
                if (!StringUtil.isEmptyStr(msg)) {
                    // Like failures are shown directly as a short toast instead of going through
                    // the view's showError.
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

}
