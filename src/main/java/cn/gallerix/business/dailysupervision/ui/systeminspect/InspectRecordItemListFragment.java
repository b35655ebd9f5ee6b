/*
 * Turns the flat checklistItemResultVoList of a SystemInspectBean from the arguments into parent
 * entries, each holding a run of items that share parentSerialNumber, and shows them through a
 * CheckAdapter in a vertical RecyclerView. findViews creates and attaches the adapter, so it must
 * run before initData, which builds the groups and hands them over with setNewData.
 */
package cn.gallerix.business.dailysupervision.ui.systeminspect;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.adapter.CheckAdapter;
import cn.gallerix.business.dailysupervision.bean.SystemInspectBean;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 系统检查结果记录 检查项表
 */
public class InspectRecordItemListFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private CheckAdapter mAdapter;
    private SystemInspectBean mBean;

    @Override
    protected int initLayout() {
        return R.layout.fragment_system_inspect_record_item_list;
    }

    public static Fragment newInstance(SystemInspectBean item) {
        Fragment fragment = new InspectRecordItemListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean",item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        findViews(view);
    }

    @Override
    protected void initData() {
        super.initData();
        mBean = (SystemInspectBean) getArguments().getSerializable("bean");
        List<SystemInspectBean.ChecklistItemResultVoListBean> list = new ArrayList<>();
        // The first group is seeded from element 0, so an empty or null checklistItemResultVoList
        // fails here; element 0 then joins this group in the loop because its serial matches.
        SystemInspectBean.ChecklistItemResultVoListBean parentBean = new SystemInspectBean.ChecklistItemResultVoListBean();
        parentBean.isExpand = false;
        parentBean.childrenList = new ArrayList<>();
        parentBean.serialNumber = mBean.checklistItemResultVoList.get(0).parentSerialNumber;
        // The group title is the first item's checkPoint when non-empty, otherwise its parentName.
        if (TextUtils.isEmpty(mBean.checklistItemResultVoList.get(0).checkPoint)) {
            parentBean.itemContent = mBean.checklistItemResultVoList.get(0).parentName;
        } else {
            parentBean.itemContent = mBean.checklistItemResultVoList.get(0).checkPoint;
        }


        // Only consecutive items are merged: parent serials A, A, B, A give three groups, A with
        // two items, B with one, A with one. A null serialNumber on the current group throws on
        // equals.
        for (SystemInspectBean.ChecklistItemResultVoListBean item : mBean.checklistItemResultVoList) {
            if (parentBean.serialNumber.equals(item.parentSerialNumber)) {
                parentBean.childrenList.add(item);
            }else {
                // A serial change closes the current group and opens a new one whose title follows
                // the same checkPoint-or-parentName rule, with the changing item as its first
                // child.
                list.add(parentBean);
                parentBean = new SystemInspectBean.ChecklistItemResultVoListBean();
                parentBean.isExpand = false;
                parentBean.childrenList = new ArrayList<>();
                parentBean.serialNumber = item.parentSerialNumber;
                if (TextUtils.isEmpty(item.checkPoint)) {
                    parentBean.itemContent = item.parentName;
                } else {
                    parentBean.itemContent = item.checkPoint;
                }
                parentBean.childrenList.add(item);
            }
        }
        // The loop adds a group only when the serial changes, so the last group is added here.
        list.add(parentBean);
        mAdapter.setNewData(list);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    private void findViews(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new CheckAdapter();
        mAdapter.setLevel(2);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
