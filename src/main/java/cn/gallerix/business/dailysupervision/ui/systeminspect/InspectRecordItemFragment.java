/*
 * Lists the check items of one inspection record as collapsible groups in a RecyclerView. The bean
 * comes from the "bean" argument. initData folds its flat checklistItemResultVoList into parent
 * beans whose childrenList holds the items, and hands them to a SystemInspectAdapter set to check
 * type 2. Grouping uses either the parent serial number or the check point, chosen from the first
 * item only.
 */
package cn.gallerix.business.dailysupervision.ui.systeminspect;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.adapter.SystemInspectAdapter;
import cn.gallerix.business.dailysupervision.bean.SystemInspectBean;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class InspectRecordItemFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private SystemInspectAdapter adapter;
    private SystemInspectBean inspectBean;

    @Override
    protected int initLayout() {
        return R.layout.fragment_system_inspect_record_item_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    /**
     * Builds the adapter that initData later feeds, so this must run first or initData has no
     * adapter to fill.
     */
    private void setupRecyclerView(View parent) {
        recyclerView = parent.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        adapter = new SystemInspectAdapter();
        adapter.setCheckType(2);
        recyclerView.setAdapter(adapter);
    }

    public static Fragment newInstance(SystemInspectBean bean) {
        Fragment f = new InspectRecordItemFragment();
        Bundle b = new Bundle();
        b.putSerializable("bean", bean);
        f.setArguments(b);
        return f;
    }

    @Override
    protected void initView(View view) {
        setupRecyclerView(view);
    }

    /**
     * Consecutive items with the same key form one group, and each group gets a 1-based pos.
     * Example with parent serial numbers A, A, B, A gives groups A(2 items, pos 1), B(1, pos 2),
     * A(1, pos 3), because a key seen earlier starts a new group when it returns after a different
     * one.
     */
    @Override
    protected void initData() {
        super.initData();
        inspectBean = (SystemInspectBean) getArguments().getSerializable("bean");
        List<SystemInspectBean.ChecklistItemResultVoListBean> parentList = new ArrayList<>();
        SystemInspectBean.ChecklistItemResultVoListBean parentBean = new SystemInspectBean.ChecklistItemResultVoListBean();
        int pos = 1;
        parentBean.isExpand = false;
        parentBean.childrenList = new ArrayList<>();

        // "2": grouped by parent serial number, "3": grouped by check point
        String type = "3";

        // With no items the adapter still gets an empty list, so any previous data is replaced and
        // nothing else runs.
        if (inspectBean.checklistItemResultVoList == null || inspectBean.checklistItemResultVoList.isEmpty()) {
            adapter.setNewData(parentList);
            return;
        }

        // The first group is seeded from the first item but holds no children yet; the loop below
        // also visits that first item, matches the seed, and adds it as the first child.
        parentBean.serialNumber = inspectBean.checklistItemResultVoList.get(0).parentSerialNumber;
        parentBean.pos = pos;
        // An empty check point on the first item switches the whole list to grouping by
        // parentSerialNumber with parentName as the title. Otherwise the check point text is both
        // the title and the key.
        if (TextUtils.isEmpty(inspectBean.checklistItemResultVoList.get(0).checkPoint)) {
            parentBean.itemContent = inspectBean.checklistItemResultVoList.get(0).parentName;
            type = "2";
        } else {
            parentBean.itemContent = inspectBean.checklistItemResultVoList.get(0).checkPoint;
        }

        parentList.add(parentBean);

        for (SystemInspectBean.ChecklistItemResultVoListBean bean : inspectBean.checklistItemResultVoList) {
            if (type.equals("2")) {
                if (parentBean.serialNumber.equals(bean.parentSerialNumber)) {
                    parentBean.childrenList.add(bean);
                } else {
                    parentBean = new SystemInspectBean.ChecklistItemResultVoListBean();
                    parentBean.isExpand = false;
                    parentBean.childrenList = new ArrayList<>();
                    parentBean.serialNumber = bean.parentSerialNumber;
                    parentBean.itemContent = bean.parentName;
                    parentBean.childrenList.add(bean);
                    pos++;
                    parentBean.pos = pos;
                    parentList.add(parentBean);
                }
            } else {
                // In check point mode the comparison is against the current group's title, which
                // is the previous check point, so items are split wherever the check point text
                // changes.
                if (parentBean.itemContent.equals(bean.checkPoint)) {
                    parentBean.childrenList.add(bean);
                } else {
                    parentBean = new SystemInspectBean.ChecklistItemResultVoListBean();
                    parentBean.isExpand = false;
                    parentBean.childrenList = new ArrayList<>();
                    parentBean.serialNumber = bean.parentSerialNumber;
                    parentBean.itemContent = bean.checkPoint;
                    parentBean.childrenList.add(bean);
                    pos++;
                    parentBean.pos = pos;
                    parentList.add(parentBean);
                }
            }
        }

        // Groups start collapsed (isExpand false); the adapter receives the whole grouped list in
        // one call.
        adapter.setNewData(parentList);
    }

    @Override
    public void onDestroy() {
        if (null != mPresenter) {
            mPresenter.detachView();
            this.mPresenter = null;
        }
        super.onDestroy();
    }
}
