package cn.gallerix.business.userprofile.view;

import cn.gallerix.core.base.mvp.BaseView;
import cn.gallerix.core.bean.ExamUserInfo;

import java.util.List;

/**
 * View contract for screens that show ExamUserInfo lists; takes the isRefresh flag.
 */
public interface ExamUserInfoView extends BaseView {

    void setSuccessData(boolean isRefresh, List<ExamUserInfo> list);
}
