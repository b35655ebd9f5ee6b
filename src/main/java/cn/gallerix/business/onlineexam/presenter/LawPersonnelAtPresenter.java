/*
 * Loads the list of enforcement personnel from CommonModule, filtered by a keyword and an
 * enterprise id, and passes the records to the view with the isRefresh flag. Results and errors
 * reach the view only while it is attached.
 */
package cn.gallerix.business.onlineexam.presenter;

import cn.gallerix.business.onlineexam.view.LawPersonnelAtView;
import cn.gallerix.core.api.CommonModule;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.base.mvp.BaseResListBean;
import cn.gallerix.core.bean.SuperviseBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.StringUtil;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

/**
 * 执法人员列表
 */
public class LawPersonnelAtPresenter extends BasePresenter<LawPersonnelAtView> {

    public LawPersonnelAtPresenter(LifecycleProvider<ActivityEvent> lifecycle, BaseActivity activity) {
        super(lifecycle, activity);
    }


    /**
     * Always requests page 1 with a size of 10, so at most the first ten matches are fetched, and
     * isRefresh changes only how the view applies them.
     */
    public void toGetOnlineExamList(boolean isRefresh, String keyWord, String enId) {

        CommonModule.getInstance().getLawPersonalList(1, 10, keyWord, enId, new BaseHttpObserver<BaseResBean<BaseResListBean<SuperviseBean>>>() {
            @Override
            public void onSuccess(BaseResBean<BaseResListBean<SuperviseBean>> response) {
                if (isViewAttached()) {
                    // Only the records are passed on; the total is not used here.
                    List<SuperviseBean> list = response.getData().records;
                    getView().setSuccessData(isRefresh, list);
                } else return;
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // A detached view or an empty message leaves the failure unreported.
                if (!isViewAttached()) return;
                if (!StringUtil.isEmptyStr(errorMsg)) {
                    getView().showError(errorMsg, 100);
                }
            }
        });
    }

}
