/*
 * Shows one daily-control check record read-only. init takes the record bean passed in the intent
 * under "bean". initData fetches the full record by its id and copies the returned fields into
 * that same bean, and setData then fills the checker, time, remark, check table, photos and
 * documents. A non-empty tempId selects the table layout; otherwise the remark and document list
 * are shown. Tapping a document opens the local copy in the app's download folder if one exists,
 * or else downloads it.
 */
package cn.gallerix.business.dailysupervision.ui.control;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.R2;
import cn.gallerix.business.dailysupervision.adapter.ControlTableAdapter;
import cn.gallerix.business.dailysupervision.adapter.DocPickerAdapter;
import cn.gallerix.business.dailysupervision.api.SupervisionApi;
import cn.gallerix.business.dailysupervision.bean.DayWeekMonthEscalationRecordBean;
import cn.gallerix.core.base.adapter.PhotoPickerAdapter;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.mvp.BaseActivity;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.update.FileDownloader;
import cn.gallerix.core.utils.StringUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lxj.xpopup.XPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 日管控检查详情
 */
@Route(path = "/dailysupervision/DayEscalationCheckDetailActivity")
public class DayEscalationCheckDetailActivity extends BaseActivity {
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Shared by init, the network callback and setData. It starts as the intent's bean and is
     * updated in place by the detail response.
     */
    private DayWeekMonthEscalationRecordBean.DayManageDateVoListDTO.DayManageVoListDTO mData;
    @BindView(R2.id.tv_checker)
    TextView tv_checker;
    @BindView(R2.id.et_place)
    EditText et_place;
    @BindView(R2.id.tv_check_time)
    TextView tv_check_time;
    @BindView(R2.id.ll_table)
    LinearLayout ll_table;
    @BindView(R2.id.rv_check)
    RecyclerView rv_check;
    private ControlTableAdapter mAdapter;
    //现场图片
    @BindView(R2.id.rv_image)
    RecyclerView rv_image;
    private PhotoPickerAdapter imageAdapter;
    //检查记录
    @BindView(R2.id.ll_remark)
    LinearLayout ll_remark;
    @BindView(R2.id.et_remark)
    EditText et_remark;
    //文档
    @BindView(R2.id.ll_doc)
    LinearLayout ll_doc;
    @BindView(R2.id.ll_image)
    LinearLayout ll_image;
    @BindView(R2.id.rv_doc)
    RecyclerView rv_doc;
    private DocPickerAdapter docAdapter;

    @Override
    protected void init() {
        super.init();
        setSupportHeadLayout(true);
        Bundle bundle = getIntent().getExtras();
        // Requires extras holding a Serializable under "bean"; without extras, bundle is null and
        // this line throws.
        mData = (DayWeekMonthEscalationRecordBean.DayManageDateVoListDTO.DayManageVoListDTO) bundle.getSerializable("bean");
    }

    @Override
    protected void initData() {
        super.initData();
        //获取详情
        SupervisionApi.getInstance().getDayManageVo(mData.id, new BaseHttpObserver<BaseResBean<DayWeekMonthEscalationRecordBean.DayManageDateVoListDTO.DayManageVoListDTO>>() {
            @Override
            public void onSuccess(BaseResBean<DayWeekMonthEscalationRecordBean.DayManageDateVoListDTO.DayManageVoListDTO> t) {
                // picPathHost, filePathHost and fileName are not copied here, so setData takes
                // them from the bean passed in the intent.
                mData.noteName = t.getData().noteName;
                mData.entId = t.getData().entId;
                mData.noteJobType = t.getData().noteJobType;
                mData.noteJobTypeName = t.getData().noteJobTypeName;
                mData.checkTime = t.getData().checkTime;
                mData.id = t.getData().id;
                mData.tempId = t.getData().tempId;
                mData.content = t.getData().content;
                mData.description = t.getData().description;
                mData.filePath = t.getData().filePath;
                mData.changeOvertimeFlag = t.getData().changeOvertimeFlag;
                setData();
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_escalation_day_check_detail;
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void initView() {
        setTitle("日管控详情");
        // setData fills these adapters, so they must exist before the detail response arrives.
        mAdapter = new ControlTableAdapter();
        rv_check.setLayoutManager(new LinearLayoutManager(this));
        rv_check.setAdapter(mAdapter);
        imageAdapter = new PhotoPickerAdapter(this, 9);
        setAdapter(imageAdapter, rv_image);
        docAdapter = new DocPickerAdapter(this, 9);
        setDocAdapter(docAdapter, rv_doc);
    }

    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        if (event.getPage() != null && event.getPage().equals(TAG) && event.getCode() == EventCode.SCAN_CALLBACK) {
            String data = (String) event.getData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setData() {
        tv_checker.setText(mData.noteName);
        tv_check_time.setText(mData.checkTime);
        et_remark.setText(mData.description);
        mAdapter.setNewData(mData.content);
        imageAdapter.setViewMode(true);
        docAdapter.setViewMode(true);

        //图片
        if (StringUtil.isEmptyStr(mData.picPathHost)) {
            ll_image.setVisibility(View.GONE);
        } else {
            List<String> image = stringToList(mData.picPathHost, ",");
            for (String s : image) {
                imageAdapter.addImage(s);
            }
        }

        // A template id means the record uses a table template, so only the table is shown;
        // without one, the remark and documents are shown instead.
        if (!StringUtil.isEmptyStr(mData.tempId)) {
            // 表格模板
            ll_table.setVisibility(View.VISIBLE);
            ll_remark.setVisibility(View.GONE);
            ll_doc.setVisibility(View.GONE);
        } else {
            // 文档模板
            ll_table.setVisibility(View.GONE);
            ll_remark.setVisibility(View.VISIBLE);
            ll_doc.setVisibility(View.VISIBLE);
            // URLs are split on commas but names on semicolons. A name is paired with a URL by
            // index only when both lists have the same length.
            List<String> docs = stringToList(mData.filePathHost, ",");//url
            List<String> fileName = stringToList(mData.fileName, ";");
            for (int j = 0; j < docs.size(); j++) {
                if (docs.size() == fileName.size()) {
                    docAdapter.addItem(docs.get(j), docs.get(j), fileName.get(j));
                } else {
                    // 文件名数量不匹配时取地址最后一段作为文件名
                    docAdapter.addItem(docs.get(j), docs.get(j), docs.get(j).substring(docs.get(j).lastIndexOf("/") + 1));
                }
            }
        }
    }

    /**
     * 初始化图片适配器
     */
    private void setAdapter(PhotoPickerAdapter adapter, RecyclerView rv) {
        // Photos are laid out three per row.
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.setAdapter(adapter);
        adapter.setListener(new PhotoPickerAdapter.CallbackListener() {
            @Override
            public void item(int index, List<String> data) {

            }

            @Override
            public void add() {

            }

            @Override
            public void delete(int index) {

            }
        });
    }

    /**
     * Both the download action and an item tap go through downloadFile, using index into the URL
     * and name lists the adapter passes back.
     */
    private void setDocAdapter(DocPickerAdapter adapter, RecyclerView rv) {
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.setOnDocActionListener(new DocPickerAdapter.OnDocActionListener() {
            @Override
            public void add() {

            }

            @Override
            public void delete(int index) {

            }

            @Override
            public void onDownload(int index, List<String> urls, List<String> fileNames) {
                downloadFile(urls.get(index), fileNames.get(index));
            }

            @Override
            public void onItemClick(int index, List<String> urls, List<String> fileNames) {
                downloadFile(urls.get(index), fileNames.get(index));
            }
        });
    }

    private void downloadFile(String url, String fileName) {
        // The local copy lives in the app-specific external Downloads folder under fileName, so
        // two documents with the same name map to one file.
        File localFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        // An existing file is not downloaded again. The user is asked in a dialog, confirming
        // previews the file and cancelling does nothing.
        if (localFile.exists()) {
            new XPopup.Builder(this).asConfirm("提示", "已存在本地，文件位于：" + localFile.getPath() + "是否现在打开？", "取消", "确定",
                    () -> FileDownloader.previewFile(localFile, activity), null, false).show();
        } else {
            new FileDownloader(this).execute(url, fileName);
        }
    }

    /**
     * Splits text on biaoshi, which String.split treats as a regular expression. Null or empty
     * text gives a new empty list; otherwise the result is a fixed-size list from Arrays.asList
     * with trailing empty parts dropped, so "a,b," yields [a, b].
     */
    public List<String> stringToList(String text, String biaoshi) {
        if (TextUtils.isEmpty(text)) {
            return new ArrayList<>();
        } else {
            List<String> list = Arrays.asList(text.split(biaoshi));
            return list;

        }
    }
}
