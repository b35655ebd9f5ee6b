/*
 * Collects one line of feedback in a full-screen popup and saves it on a complaint warning record
 * through the daily-work module. The constructor inflates, wires and shows the popup in one step,
 * so constructing it is enough. The confirm button drives post(), which checks the text, writes it
 * onto the caller's record object and sends that record. Subclasses supply clickpost() to react
 * once the server accepts the update.
 */
package cn.gallerix.business.dailywork;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import cn.gallerix.business.dailywork.api.DailyWorkModule;
import cn.gallerix.business.dailywork.bean.WarnCollect;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Feedback popup for a complaint warning: shows itself centred over the anchor with an input box,
 * posts the text as the record's processFeedback, and on success closes and calls clickpost().
 */
public abstract class SubmitPop extends PopupWindow {

    private final WarnCollect warnCollect;
    private final EditText etContent;

    public SubmitPop(Activity activity, View anchor, String hint, WarnCollect warnCollect) {
        // The third PopupWindow argument makes the popup focusable, which the input box needs to
        // receive the keyboard; both sizes fill the screen.
        super(activity.getLayoutInflater().inflate(R.layout.dailog_submit_pop, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.warnCollect = warnCollect;
        View view = getContentView();
        etContent = view.findViewById(R.id.et_content);
        etContent.setHint(hint);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> post());
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    private void post() {
        String content = etContent.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            // An empty or blank entry shows the hint text as the prompt and sends nothing.
            ToastUtils.showShort(etContent.getHint());
            return;
        }
        // The record is changed in place before sending, so the caller's object keeps the text
        // even if the request fails.
        warnCollect.processFeedback = content;
        DailyWorkModule.getInstance().complaintSreportUpdate(warnCollect, new BaseHttpObserver<BaseResBean<Object>>() {
            @Override
            public void onSuccess(BaseResBean<Object> bean) {
                ToastUtils.showShort("提交成功");
                // Dismissing comes before clickpost(), so the callback runs with the popup already
                // closed; on failure the popup stays open with the text for another try.
                dismiss();
                clickpost();
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Called after the feedback was saved.
     */
    protected abstract void clickpost();
}
