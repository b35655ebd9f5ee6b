/*
 * Fetches an enterprise's RiskLevelScoreEntity with RiskLevelRepository.loadEnterprise and
 * forwards it to the attached RiskScoreView. Each callback first checks isViewAttached, so a
 * detached view receives no calls.
 */
package cn.gallerix.business.risklevel.presenter;

import cn.gallerix.business.risklevel.api.RiskLevelRepository;
import cn.gallerix.business.risklevel.bean.RiskLevelScoreEntity;
import cn.gallerix.business.risklevel.view.RiskScoreView;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class RiskLevelScorePresenter extends BasePresenter<RiskScoreView> {

    public RiskLevelScorePresenter(LifecycleProvider<ActivityEvent> lifecycleProvider, BaseActivity baseActivity) {
        super(lifecycleProvider, baseActivity);
    }

    /**
     * isFirst is not used in the request. It is passed back to setSuccessData with the result.
     */
    public void loadScore(String recordId, boolean isFirst) {
        RiskLevelRepository.getInstance().loadEnterprise(recordId, new BaseHttpObserver<BaseResBean<RiskLevelScoreEntity>>() {
            @Override
            public void onFailure(int code, String msg) {
                if (!isViewAttached()) return;
                // An empty failure message is ignored. Other messages are shown with code 100.
                if (!StringUtil.isEmptyStr(msg)) {
                    getView().showError(msg, 100);
                }
            }

            @Override
            public void onSuccess(BaseResBean<RiskLevelScoreEntity> response) {
                if (!isViewAttached()) return;
                getView().setSuccessData(isFirst,response.getData());
            }
        });


    }
}
