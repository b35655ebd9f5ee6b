/*
 * The feedback screen trims the typed text, rejects empty input with a toast and hands the rest to
 * AppFeedbackAtPresenter. The presenter reports back through setSaveSuccess, which toasts and
 * closes the screen, or through showError, which toasts the message.
 */
package cn.gallerix.business.user.ui;

import android.widget.EditText;

import cn.gallerix.business.user.R;
import cn.gallerix.business.user.presenter.AppFeedbackAtPresenter;
import cn.gallerix.business.user.view.AppFeedbackAtView;
import cn.gallerix.core.base.mvp.BaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 意见反馈: opened from the 我的 tab; posts the typed text with the signed-in user's id.
 */
@Route(path = "/user/AppFeedbackActivity")
public class AppFeedbackActivity extends BaseActivity<AppFeedbackAtView, AppFeedbackAtPresenter> implements AppFeedbackAtView {

    private EditText etContent;

    @Override
    protected int initLayout() {
        return R.layout.activity_app_feedback;
    }

    @Override
    protected void initView() {
        setTitle("意见反馈");
        etContent = findViewById(R.id.et_content);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // Because the text is trimmed, whitespace-only input such as "   " becomes "" and is
            // rejected below without a request.
            String content = etContent.getText().toString().trim();
            if (content.isEmpty()) {
                ToastUtils.showShort("请输入反馈内容");
                return;
            }
            mPresenter.toSaveFeedback(content);
        });
    }

    @Override
    protected AppFeedbackAtPresenter createPresenter() {
        // The activity serves both as the lifecycle provider and as the BaseActivity the presenter
        // needs.
        return new AppFeedbackAtPresenter(this, this);
    }

    @Override
    public void setSaveSuccess() {
        ToastUtils.showShort("提交成功");
        // Closing the screen returns to the screen that opened it.
        finish();
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showError(String errorMsg, int errorCode) {
        // Only the message is shown; errorCode is not used.
        ToastUtils.showShort(errorMsg);
    }
}
