/*
 * Builds a form for launching an exam for one company, submits it, and then shows the returned QR
 * code. The company arrives in the intent extras under "bean" (init). The form rows are built from
 * it (initData) and shown in a RecyclerView. Taps on rows 3, 8 and 9 open a job-type list or
 * date-time pickers, while events from other screens fill rows through onClickEvent. Each submit
 * button calls submit(), which checks the required rows, builds a new CompanyEntity and passes it
 * to the presenter; addDataSuccess then shows the QR image. superviseName and personType are set
 * by the choosers and events, and only submit reads them.
 */
package cn.gallerix.business.onlineexam.ui;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.onlineexam.R;
import cn.gallerix.business.onlineexam.R2;
import cn.gallerix.business.onlineexam.form.ExamFormBuilder;
import cn.gallerix.business.onlineexam.presenter.CompanySubmitPresenter;
import cn.gallerix.business.onlineexam.view.CompanySubmitView;
import cn.gallerix.core.api.CommonModule;
import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.bean.SuperviseBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.utils.ImageLoader;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.TimeUtil;
import cn.gallerix.core.widget.manager.ScrollSpeedLinearLayoutManger;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @Description: 发起考试界面
 */
@Route(path = "/onlineexam/ExamLaunchActivity")
@SuppressLint("NonConstantResourceId")
public class ExamLaunchActivity extends BaseActivity<CompanySubmitView, CompanySubmitPresenter> implements CompanySubmitView {

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Form rows addressed by fixed index: row 0 is the title, row 3 the person type, and rows 8
     * and 9 the start and end times. submit reads row 0 from mData and rows 8 and 9 from the
     * adapter's data.
     */
    private List<EditMultipleEntity> mData;
    private BaseMultipleItemEditAdapter mAdapter;
    /**
     * Company received from the launching screen; its entType, entName, regionCode, uniscid and id
     * are copied into the submitted exam, and its regionCode goes to the personnel screen.
     */
    private CompanyEntity companyEntity;
    private TimePickerView pickerStartTime;
    /**
     * Both stay null until chosen: superviseName through a code-200 event, personType through the
     * row-3 list, which stores the dictionary value of the picked label.
     */
    private String superviseName, personType;
    @BindView(R2.id.btn_confirm)
    TextView btnConfirm;
    /**
     * Job-type dictionary, fetched on the first tap of row 3 while it is null or empty and reused
     * on later taps.
     */
    private List<DictEntity> dictEntityList;

    @BindView(R2.id.qrCodeShowLayout)
    LinearLayout qrCodeShowLayout;
    @BindView(R2.id.qrCodeShow)
    ImageView qrCodeShow;

    /**
     * Ignores both arguments and returns the row count, so every position gets the same span size.
     */
    private int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
        return mData.size();
    }

    //底部布局
    private void addFootView() {
        // Inflated against the RecyclerView's parent for layout params but not attached (false);
        // the adapter attaches it as its footer.
        View footButtonView = getLayoutInflater().inflate(R.layout.foot_button_view, (ViewGroup) mRecyclerView.getParent(), false);
        AppCompatButton submitButton = footButtonView.findViewById(R.id.foot_button_submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //让加载键盘的editText失去焦点，键盘自动隐藏  submitButton 为占位view
                submitButton.setFocusable(true);
                submitButton.setFocusableInTouchMode(true);
                submitButton.requestFocus();
                submitButton.requestFocusFromTouch();
                submit();
            }
        });
        mAdapter.addFooterView(footButtonView);
    }

    //设置时间控件
    private void setExamStartTime(final int position, final EditMultipleEntity item, String pickerTitle) {
        // The confirm callback dismisses the picker and then calls returnData, the library call
        // that passes the selection to onTimeSelect; the image callback only dismisses.
        pickerStartTime = TimeUtil.initCustomTimePicker(this, pickerTitle, true, false, false, new TimeUtil.CallBack() {
            @Override
            public void onBtnOrderSelect() {
                pickerStartTime.dismiss();
                pickerStartTime.returnData();
            }

            @Override
            public void onImageViewSelect() {
                pickerStartTime.dismiss();
            }

            @Override
            public void onTimeSelect(Date date, int year, int month, int day, int hours, int minute, int second) {
                // Stored as text in yyyy-MM-dd HH:mm:ss form; submit copies this text unchanged
                // into startTime or endTime.
                item.content = TimeUtil.msToString(date.getTime(), "yyyy-MM-dd HH:mm:ss");
                mAdapter.notifyItemChanged(position, item);
            }
        });
        // Only the end-time picker gets a preset: today at 23:59:00, so opening it at any hour
        // starts the wheels at that date's 23:59:00. The start-time picker keeps the widget's own
        // default.
        if ("请选择考试结束时间".equals(pickerTitle)) {
            // 设置默认时间
            Calendar calendar = Calendar.getInstance();
            int defYear = calendar.get(Calendar.YEAR);
            int defMonth = calendar.get(Calendar.MONTH);
            int defDay = calendar.get(Calendar.DAY_OF_MONTH);
            calendar = Calendar.getInstance();
            calendar.set(defYear, defMonth, defDay, 23, 59, 0);
            pickerStartTime.setDate(calendar);
        }
        pickerStartTime.show();
    }

    private void showChooseStatus() {
        // Labels keep dictionary order. The callback maps the picked text back by label equality,
        // so if labels repeat, the first match supplies personType.
        String[] strings = new String[dictEntityList.size()];
        for (int i = 0; i < dictEntityList.size(); i++) {
            strings[i] = dictEntityList.get(i).label;
        }
        new XPopup.Builder(this)
                .asCenterList("请选择一项", strings, null, 1, (position, text) -> {
                    // Writes the picked label into row 3 for display; the matching dictionary
                    // value, not the label, is what submit sends as examerType.
                    EditMultipleEntity editMultipleEntity = mAdapter.getData().get(3);
                    editMultipleEntity.content = text;
                    mAdapter.notifyItemChanged(3, editMultipleEntity);
                    for (DictEntity dictEntity : dictEntityList) {
                        if (dictEntity.label.equals(text)) {
                            personType = dictEntity.value;
                            break;
                        }
                    }
                })
                .show();
    }

    //加载二维码图片，失败时提示并关闭页面
    private void showCustomizePopupWindow(String url) {
        ImageView imageView = LayoutInflater.from(this).inflate(R.layout.dialog_image_layout, null)
                .findViewById(R.id.iv_image);
        // On failure, resets window alpha to 1.0, hides the waiting dialog and shows a dialog that
        // back and outside taps cannot dismiss. The final true hides its cancel button, and
        // confirming calls finish().
        Glide.with(this).load(url).error(R.mipmap.iv_home_banner_load)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        changeWindowAlfa(1.0F);
                        hideWaitingDialog();
                        XPopup.Builder builder = new XPopup.Builder(activity);
                        builder.dismissOnBackPressed(Boolean.FALSE);
                        builder.dismissOnTouchOutside(Boolean.FALSE);
                        builder.asConfirm("提示", "二维码加载失败！", "取消", "确定",
                                () -> finish(), null, true).show();
                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // Window alpha 0.6 makes the whole activity window partly transparent
                        // while the image is shown.
                        changeWindowAlfa(0.6F);
                        imageView.setImageDrawable(resource);
                        hideWaitingDialog();
                    }
                });
    }

    @Override
    protected void init() {
        super.init();
        Bundle bundle = getIntent().getExtras();
        // The launching screen must pass extras. A null bundle throws here, and a missing "bean"
        // entry leaves companyEntity null, which initData and submit then dereference.
        companyEntity = (CompanyEntity) bundle.getSerializable("bean");
    }

    @Override
    protected void initData() {
        super.initData();
        // The rows come from the company, this activity and the current user name. TAG is also
        // handed to the builder, and onClickEvent only handles events whose page equals TAG.
        mData = ExamFormBuilder.buildFormItems(TAG, companyEntity, activity, getUserName());
        mAdapter = new BaseMultipleItemEditAdapter(mData);
        // Routes the adapter's span lookup through getSpanSize.
        mAdapter.setSpanSizeLookup((gridLayoutManager, position) -> getSpanSize(gridLayoutManager, position));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_exam_launch;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Toolbar submit button from the base activity. Focus is moved to rightBaseText, not to
        // the button itself, before submit runs.
        rightBaseBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //让加载键盘的editText失去焦点，键盘自动隐藏
                rightBaseText.setFocusable(true);
                rightBaseText.setFocusableInTouchMode(true);
                rightBaseText.requestFocus();
                rightBaseText.requestFocusFromTouch();
                submit();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //让加载键盘的editText失去焦点，键盘自动隐藏
                btnConfirm.setFocusable(true);
                btnConfirm.setFocusableInTouchMode(true);
                btnConfirm.requestFocus();
                btnConfirm.requestFocusFromTouch();
                submit();
            }
        });
    }

    @Override
    protected void initView() {
        setTitle("发起考试");
        // submit scrolls to the first empty required row with smoothScrollToPosition through this
        // manager.
        LinearLayoutManager layoutManager = new ScrollSpeedLinearLayoutManger(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                EditMultipleEntity item = (EditMultipleEntity) adapter.getItem(position);
                // Row 3 shows a waiting dialog and fetches the dictionary on first use; both
                // callbacks of toGetPersonType hide that dialog. Rows 8 and 9 open pickers, and
                // taps on other rows do nothing here.
                if (position == 3) {
                    if (dictEntityList == null || dictEntityList.size() == 0) {
                        showWaitingDialog("加载中");
                        toGetPersonType(view);
                    } else {
                        showChooseStatus();
                    }
                } else if (position == 8) {
                    setExamStartTime(position, item, "请选择考试开始时间");
                } else if (position == 9) {
                    setExamStartTime(position, item, "请选择考试结束时间");
                }
            }
        });
    }

    /**
     * The presenter's progress hooks are left empty; this screen drives its waiting dialog
     * directly with showWaitingDialog and hideWaitingDialog.
     */
    @Override
    public void showProgressDialog() {
    }

    @Override
    public void hideProgressDialog() {
    }

    @Override
    protected CompanySubmitPresenter createPresenter() {
        return new CompanySubmitPresenter(this, this);
    }

    //用户点击了
    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        // Events carrying another page, or no page, are dropped, so selections made for other
        // screens do not touch this form.
        if (event.getPage() == null || !event.getPage().equals(TAG)) {
            return;
        }
        // Code 200 carries a SuperviseBean. Its position picks the row to overwrite, and its name
        // is also kept in superviseName for submit.
        if (event.getCode() == 200) {//监督巡查员
            SuperviseBean superviseBean = (SuperviseBean) event.getData();
            superviseName = mData.get(superviseBean.position).content = superviseBean.name;
            // The notification is posted through runOnUiThread, so the adapter is touched on the
            // main thread whichever thread delivered the event.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyItemChanged(superviseBean.position);
                }
            });
        } else {//其他
            EditMultipleEntity editMultipleEntity = (EditMultipleEntity) event.getData();
            if (editMultipleEntity == null) {
                return;
            }
            // Rows flagged isChoose open the personnel screen with type 1, the company's region
            // code, this page's TAG and the row position, instead of writing content.
            if (editMultipleEntity.isChoose) {//选择执法人员
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("code", companyEntity.regionCode);
                bundle.putString("page", TAG);
                bundle.putInt("position", editMultipleEntity.position);
                ARouterUtils.navigation("/onlineexam/LawPersonnelActivity", bundle);
            } else {
                // Copies the event's content into the row at the same position.
                mData.get(editMultipleEntity.position).content = editMultipleEntity.content;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.notifyItemChanged(editMultipleEntity.position);
                    }
                });
            }
        }
    }

    @Override
    public void showError(String errorMsg, int errorCode) {
        // Any presenter error hides the waiting dialog, so it never stays up after a failed
        // submit.
        hideWaitingDialog();
        ToastUtils.showShort(errorMsg);
    }

    //提交表单
    private void submit() {
        // Rows are scanned in order, and the first required row with empty content stops the scan.
        // For example, if row 0 is filled but row 3 is empty, the toast names row 3's title, the
        // list scrolls to 3 and nothing is sent.
        boolean isToSubmit = true;
        for (int i = 0; i < mData.size(); i++) {
            EditMultipleEntity editMultipleEntity = mData.get(i);
            if (editMultipleEntity.isMust && StringUtil.isEmptyStr(editMultipleEntity.content)) {
                ToastUtils.showShort(editMultipleEntity.title + "为必填项");
                mRecyclerView.smoothScrollToPosition(i);
                isToSubmit = false;
                break;
            }
        }
        if (isToSubmit) {
            showWaitingDialog("正在提交考试信息");
            // A new entity is built rather than reusing companyEntity. It takes the title, times,
            // personType, the current user as enforceName1 and superviseName as enforceName2, and
            // the company's identity goes in as the single entry of entList.
            CompanyEntity examEntity = new CompanyEntity();
            examEntity.title = mData.get(0).content;
            examEntity.entType = companyEntity.entType;
            examEntity.examerType = personType;
            examEntity.startTime = mAdapter.getData().get(8).content;
            examEntity.endTime = mAdapter.getData().get(9).content;
            examEntity.enforceName1 = getUserName();
            examEntity.enforceName2 = superviseName;
            CompanyEntity.CompanyDetail companyDetail = new CompanyEntity.CompanyDetail();
            companyDetail.entName = companyEntity.entName;
            companyDetail.regionCode = companyEntity.regionCode;
            companyDetail.uniscid = companyEntity.uniscid;
            companyDetail.entId = companyEntity.id;
            // The list is created on demand so the add below cannot hit a null list.
            if (examEntity.entList == null) {
                examEntity.entList = new ArrayList<>();
            }
            examEntity.entList.add(companyDetail);
            // Records a statistics event with the login user id and the exam title before the
            // request is sent.
            com.hjq.umeng.StatisticsEvent.record("exam_launch", "user_name", getLoginUserId(), "content", examEntity.title);
            mPresenter.submitCompany(examEntity, true);
        }
    }

    @Override
    public void addDataSuccess(boolean isFinish, String url) {
        hideWaitingDialog();
        ImageLoader.loadImg(activity, url, R.mipmap.img_fail, qrCodeShow);
        qrCodeShowLayout.setVisibility(View.VISIBLE);
        qrCodeShowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImage(url);
            }
        });
        qrCodeShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImage(url);
            }
        });
    }

    /**
     * 显示大图在ImageViewer里
     */
    private void showImage(String url) {
        // qrCodeShow is the viewer's source view, so the viewer opens from that image's position.
        new XPopup.Builder(activity)
                .asImageViewer(qrCodeShow, url, new SmartGlideImageLoader())
                .show();
    }

    void changeWindowAlfa(float alfa) {
        // Alpha here applies to the activity's whole window, not to a single view.
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        wlp.alpha = alfa;
        getWindow().setAttributes(wlp);
    }

    public void toGetPersonType(View view) {
        // Requests the JOB_TYPE dictionary. Success caches it in dictEntityList, opens the chooser
        // and hides the waiting dialog; failure hides the dialog and shows the server message.
        CommonModule.getInstance().getExamDictByType("JOB_TYPE", new BaseHttpObserver<BaseResBean<List<DictEntity>>>() {
            @Override
            public void onFailure(int code, String msg) {
                hideWaitingDialog();
                ToastUtils.showShort(msg);
            }

            @Override
            public void onSuccess(BaseResBean<List<DictEntity>> baseResBean) {
                dictEntityList = baseResBean.getData();
                showChooseStatus();
                hideWaitingDialog();
            }
        });
    }
}
