/*
 * Lets the user enter a test result for one rice sample, either by typing it or by scanning it,
 * then classifies the result as positive or negative and saves it onto that sample. The sample
 * arrives in init as a serializable extra under "bean". A text watcher keeps the result label and
 * testSummary in step with the typed value. Scan results come back through onClickEvent, which
 * fills the field only when the scanned code matches the sample code. Saving asks for
 * confirmation, copies the screen values into the entity and passes it to the presenter, and
 * setSuccessData then opens the record list.
 */
package cn.gallerix.business.dailysupervision.ui.rice;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.RiceSampleEntity;
import cn.gallerix.business.dailysupervision.presenter.RiceSamplePresenter;
import cn.gallerix.business.dailysupervision.view.RiceAddResultView;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.bean.scan.EventScan;
import cn.gallerix.core.utils.ImageUtils;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.TimeUtil;
import cn.gallerix.core.widget.popup.CustomPopupImage;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

@Route(path = "/dailysupervision/SuperviseRiceAddResultActivity")
@SuppressLint("NonConstantResourceId")
public class SuperviseRiceAddResultActivity extends BaseActivity<RiceAddResultView, RiceSamplePresenter> implements RiceAddResultView, View.OnClickListener {


    @BindView(R.id.etRiceResultNum)
    EditText etRiceResultNum;
    @BindView(R.id.tvRiceSampleContent)
    TextView tvRiceSampleContent;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.base_layout_bottom_button)
    LinearLayout base_layout_bottom_button;
    @BindView(R.id.tvRiceResultPersonal)
    TextView tvRiceResultPersonal;
    @BindView(R.id.tvRiceResultTime)
    TextView tvRiceResultTime;
    @BindView(R.id.ivRiceResultScan)
    ImageView ivRiceResultScan;
    @BindView(R.id.ivQrCodeImg)
    ImageView ivQrCodeImg;
    @BindView(R.id.tvRiceResult)
    TextView tvRiceResult;
    /**
     * The sample being completed; submit writes the screen values into this same object before
     * handing it to the presenter.
     */
    private RiceSampleEntity sampleEntity;

    private String page;
    /**
     * Created on the first scan whose code does not match and reused after that, so repeated
     * mismatches reshow one dialog instead of stacking new ones.
     */
    private ConfirmPopupView scanErrorPop;
    /**
     * Holds "1" when the parsed value is above 0.18, "2" when it is from 0 to 0.18 inclusive, and
     * null after a negative value; after a save it also picks the tab position passed to the list
     * screen.
     */
    private String testSummary;
    /**
     * Set to true just before submit and again on success; only showError sets it back to false,
     * which is what lets a failed save be retried.
     */
    private boolean apiSuccess = false;//接口请求成功只能调一次

    /**
     * The last value that parsed. It is not reset when parsing fails, so it keeps the previous
     * number until a valid value is entered.
     */
    private double testResult;

    @Override
    protected int initLayout() {
        return R.layout.activity_add_rice_result;
    }

    @Override
    protected void init() {
        super.init();
        // The launching intent must carry extras holding a RiceSampleEntity under "bean";
        // getExtras() returns null when there are none, and this line then throws.
        this.sampleEntity = (RiceSampleEntity) getIntent().getExtras().getSerializable("bean");
        this.page = this.TAG;
    }

    @Override
    protected void initData() {
        super.initData();
        // submit reads the reporter and time back from these views, so the values displayed here
        // are the values saved.
        tvRiceResultPersonal.setText(getUserName());
        tvRiceResultTime.setText(TimeUtil.geTimeDetail());
    }

    @Override
    protected void initView() {
        setTitle("检测结果填写");
        // The cancel slot of the bottom bar is reused as the QR code button, and onClick tells the
        // two buttons apart by view id.
        btnCancel.setText("生成二维码");
        btnConfirm.setText("保存");
        base_layout_bottom_button.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        ivRiceResultScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result comes back later as an Event whose page equals TAG; see onClickEvent.
                toGetScanResult(TAG, false, "scan_rice");
            }
        });
        etRiceResultNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text and a lone "." are not parsed, so starting to type a decimal such as
                // ".5" does not trigger the error toast; these cases only blank the label.
                if (!TextUtils.isEmpty(s) && s.length() > 0 && !s.toString().equals(".") && !"".equals(s.toString())) {
                    try {
                        testResult = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        tvRiceResult.setText("");
                        // Clearing the field calls afterTextChanged again with empty text, and the
                        // else branch then blanks the label.
                        etRiceResultNum.setText("");
                        ToastUtils.showShort("请输入正确的检测结果");
                        return;
                    }
                    // For a negative value the label is blanked and testSummary is cleared.
                    if (testResult >= 0) {
                        // For example, "0.18" is not above the threshold and is shown as negative
                        // with testSummary "2"; "0.19" is shown as positive in red with
                        // testSummary "1".
                        if (testResult > 0.18) {
                            tvRiceResult.setText("阳性");
                            tvRiceResult.setTextColor(getResources().getColor(R.color.red));
                            testSummary = "1";
                        } else {
                            tvRiceResult.setText("阴性");
                            tvRiceResult.setTextColor(getResources().getColor(R.color.color_green2));
                            testSummary = "2";
                        }
                    } else {
                        tvRiceResult.setText("");
                        testSummary = null;
                    }
                } else
                    tvRiceResult.setText("");
            }
        });
    }

    @OnClick({
            R.id.btn_cancel, R.id.btn_confirm
    })
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            // Both buttons require non-empty text. The QR code encodes the raw text as typed, not
            // the formatted string that submit saves.
            if (StringUtils.isEmpty(etRiceResultNum.getText().toString())) {
                ToastUtils.showShort("请输入检测结果");
                return;
            }
            // The 400 by 400 bitmap matches the size passed to the popup on the next line.
            Bitmap qrCodeImg = ImageUtils.createQrCodeImage(etRiceResultNum.getText().toString(), 400, 400, sampleEntity.sampleName, sampleEntity.sampleCode);
            BasePopupView mPopupView = new CustomPopupImage(activity, qrCodeImg, false, 400, 400);
            new XPopup.Builder(activity).asCustom(mPopupView);
            mPopupView.show();
        } else if (v.getId() == R.id.btn_confirm) {
            if (StringUtils.isEmpty(etRiceResultNum.getText().toString())) {
                ToastUtils.showShort("请输入检测结果");
                return;
            }
            XPopup.Builder builder = new XPopup.Builder(activity);
            // The confirm dialog cannot be closed with back or by touching outside it, so the user
            // has to choose cancel or confirm.
            builder.dismissOnBackPressed(false);
            builder.dismissOnTouchOutside(false);
            builder.asConfirm("提示"
                            , "确定提交保存吗"
                            , "取消", "确定", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    // This guard blocks a second submit while a request is in
                                    // flight or after a save has succeeded.
                                    if (!apiSuccess) {
                                        rightBaseText.setFocusable(true);
                                        rightBaseText.setFocusableInTouchMode(true);
                                        rightBaseText.requestFocus();
                                        rightBaseText.requestFocusFromTouch();
                                        apiSuccess = true;
                                        submit();
                                    }
                                }
                            }, new OnCancelListener() {
                                @Override
                                public void onCancel() {

                                }
                            }, false).show();
        }
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Only scan callbacks addressed to this screen's TAG are handled here; every other event
        // goes only to the base handler.
        if (event.getPage() != null && event.getPage().equals(TAG) && event.getCode() == EventCode.SCAN_CALLBACK) {
            EventScan data = (EventScan) event.getData();
            if (data.status == 200) {
                if (data.regno.equals(sampleEntity.sampleCode)) {
                    // Setting the text fires the text watcher, so a scanned value is classified
                    // exactly like a typed one.
                    etRiceResultNum.setText(data.result);
                } else {
                    // The warning waits 500 ms. If the dialog is already showing, it is dismissed
                    // first and then shown again.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (scanErrorPop == null) {
                                scanErrorPop = new XPopup.Builder(activity)
                                        .asConfirm("提示", "请确认是否是该抽样的检测结果", "", "确定", null, null, true);
                            }
                            if (scanErrorPop.isShow()) {
                                scanErrorPop.dismiss();
                            }
                            scanErrorPop.show();
                        }
                    }, 500);
                }
            } else {
                // Any status other than 200 shows the error message from the scan and leaves the
                // field unchanged.
                ToastUtils.showShort(data.errorMsg);
            }
        }
    }

    @Override
    protected RiceSamplePresenter createPresenter() {
        // The activity serves both as the presenter's context and as its view.
        return new RiceSamplePresenter(this, this);
    }

    @Override
    public void setSuccessNumber(boolean success, String modelList, int type) {
    }


    private void submit() {
        // This local testResult hides the double field of the same name. What gets saved is the
        // formatted string of the current text, not the parsed double.
        String testResult = StringUtil.getDecimalFormatStr3(etRiceResultNum.getText().toString());

        this.sampleEntity.testItem = tvRiceSampleContent.getText().toString();
        this.sampleEntity.testResult = testResult;
        // testSummary reflects the last value parsed (null when it was negative), which may not
        // match the current text.
        this.sampleEntity.testSummary = testSummary;
        this.sampleEntity.informant = tvRiceResultPersonal.getText().toString();
        this.sampleEntity.informantUserid = getLoginUserId();
        this.sampleEntity.testTime = tvRiceResultTime.getText().toString();
        this.sampleEntity.sampleUnitStatus = "1";
        // The presenter reports back through setSuccessData on success or showError on failure.
        mPresenter.addRiceSample(this.sampleEntity, true);
    }

    @Override
    public void showError(String msg, int type) {
        // Clearing the flag reopens the submit path in the confirm dialog, so the user can retry
        // after an error.
        this.apiSuccess = false;
        hideProgressDialog();
        ToastUtils.showShort(msg);
    }

    @Override
    public void showProgressDialog() {
        showWaitingDialog();
    }

    @Override
    public void hideProgressDialog() {
        hideWaitingDialog();
    }

    @Override
    public void setSuccessData(boolean success, RiceSampleEntity bean, int type) {
        // Only callbacks with type 300 are handled; any other type is ignored.
        if (type == 300) {
            this.apiSuccess = true;
            // The finish event is sent as soon as the save succeeds, before the user confirms the
            // dialog.
            EventBusUtils.sendEvent(new Event(EventCode.ACTIVITY_FINISH));
            XPopup.Builder builder = new XPopup.Builder(activity);
            builder.dismissOnBackPressed(false);
            builder.dismissOnTouchOutside(false);
            builder.asConfirm("提示"
                            , "新增抽样记录成功"
                            , "", "确定", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("type", 2);
                                    // For example, testSummary "1" gives position 1, while "2" or
                                    // null gives 0.
                                    bundle.putInt("position", "1".equals(testSummary) ? 1 : 0);
                                    bundle.putString("title", "大米抽样记录");
                                    ARouterUtils.navigation("/dailysupervision/SuperviseRiceDealtActivity", bundle);
                                    finish();
                                }
                            }, null, true).show();
        }
    }
}
