/*
 * Lets the user draw a signature on a SignView and returns it through EventBus. The launching
 * Intent supplies viewLabel, sort and page. Confirming posts an ImageEvent whose contents depend
 * on sort and then closes the screen, while cancel only wipes the drawing.
 */
package cn.gallerix.business.dailysupervision.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.event.ImageEvent;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.widget.SignView;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Des:签名板
 */
@Route(path = "/dailysupervision/SignActivity")
public class SignActivity extends BaseActivity implements View.OnClickListener{
    private static final String TAG = "SignActivity";
    // 用于回调的标记
    private int viewLabel;
    private SignView signView;
    private int sort;
    private String page;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // A missing viewLabel or sort reads as 0, so a caller that sends no sort gets the second
        // event form in onClick.
        viewLabel = bundle.getInt("viewLabel",0);
        sort = bundle.getInt("sort");
        page = bundle.getString("page");
        signView = findViewById(R.id.signView);
        ((Button)findViewById(R.id.btn_ok)).setOnClickListener(this);
        ((Button)findViewById(R.id.btn_cancel)).setOnClickListener(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_sign;
    }

    @Override
    protected void initView() {
        setTitle("绘制签名");
    }

    /**
     * The confirm button ends the screen after posting, while cancel keeps it open with a blank
     * pad.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            signView.clearBitmap();
        } else if (id == R.id.btn_ok) {
            String imgPath = signView.getImgPath(); // 签名后的图片存储路径
            // A non-zero sort posts the label, the saved image path and page. Sort 0 posts the
            // label, the image from getSignImg and the path, with no page.
            if (sort != 0) {
                EventBus.getDefault().post(new ImageEvent<>(viewLabel, imgPath, page));
            } else {
                EventBus.getDefault().post(new ImageEvent<>(viewLabel, signView.getSignImg(), imgPath));
            }
            finish();
        }
    }
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void test(String msg){
    }
}
