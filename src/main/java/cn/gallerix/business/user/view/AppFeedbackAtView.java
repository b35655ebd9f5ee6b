package cn.gallerix.business.user.view;

import cn.gallerix.core.base.mvp.BaseView;

public interface AppFeedbackAtView extends BaseView {
    /**
     * The back-end stored the feedback.
     */
    void setSaveSuccess();
}
