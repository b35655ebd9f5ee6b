/*
 * Shows the enterprise and inspection details of one SystemInspectBean handed over in the fragment
 * arguments. newInstance stores the bean under the "bean" key, initView binds the views through
 * findViews, and initData reads the bean back and fills them, so initData relies on the views
 * already being bound. Certification flags show 否 for "0" and 是 otherwise, and the lawer JSON
 * string becomes one inflated name row per reviewer inside llInspecter.
 */
package cn.gallerix.business.dailysupervision.ui.systeminspect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.bean.SystemInspectBean;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.base.mvp.BasePresenter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe: 检查信息 fragment
 */
public class InspectEntInfoFragment extends BaseFragment {

    private TextView tvEntName;
    private TextView tvEntAddress;
    private TextView tvInspectDate;
    private TextView tvInspectType;
    private TextView tvInspectAddress;
    private TextView tvHaccp;
    private TextView tvIso;
    private TextView tvMicrowave;
    private LinearLayout llInspecter;
    private TextView tvInspecter;
    private SystemInspectBean mBean;

    @Override
    protected int initLayout() {
        return R.layout.fragment_inspect_ent_info;
    }

    /**
     * The "bean" key here must match the one initData reads; a fragment built any other way has no
     * arguments, and getArguments() then returns null.
     */
    public static Fragment newInstance(SystemInspectBean item) {
        Fragment fragment = new InspectEntInfoFragment();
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
        mBean = (SystemInspectBean) getArguments().getSerializable("bean");
        if(mBean != null){
            tvEntName.setText(mBean.entName);// 企业名称
            tvEntAddress.setText(mBean.entAddr);// 企业地址
            tvInspectDate.setText(mBean.inspectTimeStart); // 检查时间
            tvInspectType.setText(mBean.tableName); // 检查类型
            tvInspectAddress.setText(mBean.inspectAddr); // 检查地址
            
            // Only the exact string "0" shows 否; any other value, including an empty string, shows
            // 是, and a null field throws on equals. The same rule applies to the two flags below.
            tvHaccp.setText(mBean.ccaa.equals("0") ? "否" : "是");

            tvIso.setText(mBean.iso22000.equals("0") ? "否" : "是");

            tvMicrowave.setText(mBean.microwaveTunnel.equals("0") ? "否" : "是");
            try {
                // lawer must be a JSON array of objects that each carry "reviewer";
                // [{"reviewer":"A"},{"reviewer":"B"}] adds two rows. Bad JSON or a missing key
                // throws JSONException, caught below, and rows added before the failure stay.
                JSONArray array = new JSONArray(mBean.lawer);
                if(array.length() > 0) {
                    for(int i=0;i<array.length();i++){
                        JSONObject object = array.getJSONObject(i);
                        // attachToRoot is false so the row gets llInspecter's layout params
                        // without being attached twice; addView below attaches it.
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.inspecter_name_item,llInspecter,false);
                        TextView tvInspecterName = view.findViewById(R.id.tv_inspecter_name);
                        tvInspecterName.setText(object.getString("reviewer"));
                        // Only the last row loses the background its layout gives; with three
                        // reviewers, index 2 has none.
                        if(i == array.length()-1) view.setBackground(null);
                        llInspecter.addView(view);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    private void findViews(View view) {
        tvEntName = view.findViewById(R.id.tv_ent_name);
        tvEntAddress = view.findViewById(R.id.tv_ent_address);
        tvInspectDate = view.findViewById(R.id.tv_inspect_date);
        tvInspectType = view.findViewById(R.id.tv_inspect_type);
        tvInspectAddress = view.findViewById(R.id.tv_inspect_address);
        tvHaccp = view.findViewById(R.id.tv_haccp);
        tvIso = view.findViewById(R.id.tv_iso);
        tvMicrowave = view.findViewById(R.id.tv_microwave);
        llInspecter = view.findViewById(R.id.ll_inspecter);
        tvInspecter = view.findViewById(R.id.tv_inspecter);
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
