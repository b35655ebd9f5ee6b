/*
 * Fetches a page of company records for a map position and a set of filters, and hands them to the
 * attached DesktopAtView with a progress dialog around the request. The request goes through
 * AppModule with a BaseHttpObserver, and both callbacks return early once the view has detached.
 */
package cn.gallerix.market.ui.desktop;

import android.content.Context;

import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.CompanyEntity2;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.market.net.api.AppModule;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class DesktopAtPresenter extends BasePresenter<DesktopAtView> {

    private Context context;

    public DesktopAtPresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity context) {
        super(lifecycleProvider, context);
        this.context = context;
    }

    /**
     * All filters are passed as strings, unchanged, to AppModule.getMapData. hasProgressBar only
     * decides whether the dialog is shown first; each callback that reaches an attached view hides
     * it either way.
     */
    public void toGetMapData(String lat, String lng, String companyType,
                             String industryCodeLetter, String regionCode, String pageIndex, boolean hasProgressBar) {
        if (hasProgressBar) {
            getView().showProgressDialog();
        }
        AppModule.getInstance().getMapData(lat, lng, companyType, industryCodeLetter, regionCode, pageIndex, new BaseHttpObserver<BaseResBean<List<CompanyEntity2>>>() {
            @Override
            public void onSuccess(BaseResBean<List<CompanyEntity2>> consumer) {
                // The response can arrive after the screen is gone, so the view is checked before
                // anything touches it.
                if (!isViewAttached()) {
                    return;
                }
                getView().hideProgressDialog();
                getView().onStatisticsData(consumer.getData());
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
