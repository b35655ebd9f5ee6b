/*
 * Drives the company change screen. It fetches the old and new versions of a change, merges them
 * into one object for the view, submits an audit decision, saves edits and sends a region update.
 * The reads and the decision go through this presenter's own mApiService, while saving and the
 * region call go through DailyWorkModule.
 */
package cn.gallerix.business.dailywork.presenter;

import cn.gallerix.business.dailywork.api.DailyWorkApiService;
import cn.gallerix.business.dailywork.api.DailyWorkModule;
import cn.gallerix.business.dailywork.view.CompanyChangeAtView;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.net.RetrofitHelper;
import cn.gallerix.core.utils.StringUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class CompanyChangePresenter extends BasePresenter<CompanyChangeAtView> {

    /**
     * Built when the presenter is constructed and shared by getData and update, so both go through
     * the same Retrofit service.
     */
    DailyWorkApiService mApiService = RetrofitHelper.getInstance("https://gateway.example").create(DailyWorkApiService.class);

    public CompanyChangePresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }
    public void getData(String id) {
        // zip waits until both requests have emitted and pairs their first results; if either
        // fails, the error handler below runs instead and no merge happens.
        Observable.zip(mApiService.getCompanyChangeOld(id), mApiService.getCompanyChangeNew(id), (oldBean, newBean) -> {
            // The new version is attached only when both responses carry data; if the new call
            // returns no data, the old response passes on without companyChangeAfter set.
            if (oldBean.getData() != null && newBean.getData() != null) {
                oldBean.getData().companyChangeAfter=newBean.getData();
            }
            // The old response always moves on, so the view sees the new version only through its
            // companyChangeAfter field.
            return oldBean;
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(work ->
                {
                    if (!isViewAttached()) {
                        return;
                    }
                    // A null data object here means the old version had none, and it is reported
                    // as a no-data error with tag 100 rather than as an empty screen.
                    if (work.getData()!=null) {
                        getView().setSuccessData(work.getData());
                    } else {
                        getView().showError("暂无数据", 100);
                    }
                }
                , t -> {
                    if (!isViewAttached()) {
                        return;
                    }
                    // Errors with an empty message are dropped; others get a fixed prefix before
                    // they reach the view.
                    if (!StringUtil.isEmptyStr(t.getMessage())) {
                        getView().showError("发生错误" +t.getMessage(), 100);
                    }
                });
    }


    public void updateAPi(String status, String reason, String remark,String id,String entId,String auditType) {
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("reason", reason);
        map.put("remark", remark);
        map.put("auditType", auditType);
        map.put("id",id);
        map.put("entId",entId);
        // Goes through the private update below rather than DailyWorkModule, so the decision uses
        // the same mApiService as getData.
        update(map, new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> bean) {
                if (!isViewAttached()) {
                    return;
                }
                getView().updateSuccess(bean);
            }

            @Override
            public void onFailure(int code, String message) {
                // The failure toast is shown without checking isViewAttached, so it appears even
                // when no view is attached.
                ToastUtils.showShort("发生错误" +message);
            }
        });
    }


    private void update(Map<String, Object> map, BaseHttpObserver<BaseResBean<Object>> observer) {
        // The request runs on the io scheduler, and the observer's callbacks run on the Android
        // main thread, where the view may be touched.
        mApiService.getCompanyChangeUpdate(map).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //保存
    public void saveOrUpdate(Map<String, Object> map) {
        DailyWorkModule.getInstance().saveOrUpdate(map, new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> bean) {
                if (!isViewAttached()) {
                    return;
                }
            }

            @Override
            public void onFailure(int code, String message) {
                // As with the decision, a failed save is shown as a toast without an attachment
                // check.
                ToastUtils.showShort("发生错误" +message);

            }
        });
    }

    public void getDailyCheckUpdateRegion(String id, String type) {
        DailyWorkModule.getInstance().getDailyCheckUpdateRegion(id, type, new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> bean) {

            }

            @Override
            public void onFailure(int code, String message) {

            }
        });
    }
}
