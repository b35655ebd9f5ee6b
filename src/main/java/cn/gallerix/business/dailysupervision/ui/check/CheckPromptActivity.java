/*
 * Shows fill-in instructions: init reads entType from the intent extras, and initView picks one of
 * two string resources and indents its numbered points before setting the text.
 */
package cn.gallerix.business.dailysupervision.ui.check;

import android.annotation.SuppressLint;
import android.widget.TextView;

import butterknife.BindView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.R2;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;

import com.alibaba.android.arouter.facade.annotation.Route;

@SuppressLint("NonConstantResourceId")
@Route(path = "/dailysupervision/CheckPromptActivity")
public class CheckPromptActivity extends BaseActivity {

    @BindView(R2.id.tvContent)
    TextView tvContent;

    private String entType;

    @Override
    protected void init() {
        super.init();
        // getExtras() is dereferenced directly, so starting this activity without extras throws a
        // NullPointerException.
        this.entType = getIntent().getExtras().getString("entType");
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_check_prompt;
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initView() {
        setTitle("填表说明");
        String basePrompt;
        // Only the exact string "1" selects check_prompt; null or any other value falls back to
        // check_prompt_2.
        if("1".equals(entType)) {
            basePrompt = getResources().getString(R.string.check_prompt);
        } else {
            basePrompt = getResources().getString(R.string.check_prompt_2);
        };
        // Each number followed by a dot and a space gets four spaces in front, for example "1. a
        // 2. b" becomes "    1. a     2. b".
        basePrompt = basePrompt.replaceAll("(\\d+\\. )", "    $1");
        tvContent.setText(basePrompt);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
