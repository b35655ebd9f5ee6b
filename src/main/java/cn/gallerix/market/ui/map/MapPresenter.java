/*
 * Loads one page of companies for the map screen and passes it to the attached view. The request
 * goes through the market repository with the page, page size, search filters and online flag. On
 * success the page's records and total go to showCompanies together with the reset flag. On
 * failure a non-empty message is shown as an error. Both callbacks do nothing once the view is
 * detached.
 */
package cn.gallerix.market.ui.map;

import cn.gallerix.core.base.model.SearchModel;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.CompanyEntity2;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.market.net.MarketRepository;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class MapPresenter extends BasePresenter<MapContractView> {

    public MapPresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity activity) {
        super(provider, activity);
    }

    /**
     * isReset plays no part in the request; it is only handed back to the view with the result.
     */
    public void loadCompanies(int page, int pageSize,
                       SearchModel searchModel, boolean isReset, boolean isOnline) {
        MarketRepository.getInstance().searchCompanies(page, pageSize, searchModel, isOnline,
                new BaseHttpObserver<BaseResBean<BaseResListBean<CompanyEntity2>>>() {
                    @Override
                    public void onFailure(int code, String desc) {
                        if (!isViewAttached()) {
                            return;
                        }
                        if (!StringUtil.isEmptyStr(desc)) {
                            getView().showError(desc, 100);
                        }
                    }

                    @Override
                    public void onSuccess(BaseResBean<BaseResListBean<CompanyEntity2>> baseResListBeanBaseResBean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        List<CompanyEntity2> elementList = baseResListBeanBaseResBean.getData().records;
                        getView().showCompanies(isReset, elementList, baseResListBeanBaseResBean.getData().total);
                    }
                });
    }
}
