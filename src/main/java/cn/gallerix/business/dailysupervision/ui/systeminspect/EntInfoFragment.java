/*
 * Shows the enterprise and inspection details of one inspection record, passed in as a serialized
 * bean under the "bean" argument key. newInstance stores the bean, initView looks up the views,
 * and initData reads the bean back and fills them in. Two optional sections appear only for
 * enterprise type "3" with a matching link value, and the inspector rows are built at runtime from
 * a JSON array string.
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

public class EntInfoFragment extends BaseFragment {

    private TextView tv_ent_name, tv_ent_address, tv_inspect_date, tv_inspect_type, tv_inspect_address,
            tv_haccp, tv_iso, tv_microwave, tv_school_manager, tv_contract_no, tv_school_num, tv_punishment;
    private LinearLayout ll_hsw, ll_school, ll_inspecter;

    private SystemInspectBean inspectBean;

    /**
     * Creates the fragment with the bean stored under "bean", the key that initData reads back;
     * changing either side alone leaves inspectBean null and the screen unfilled.
     */
    public static Fragment newInstance(SystemInspectBean bean) {
        Fragment f = new EntInfoFragment();
        Bundle b = new Bundle();
        b.putSerializable("bean", bean);
        f.setArguments(b);
        return f;
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_inspect_ent_info;
    }

    @Override
    protected void initView(View view) {
        tv_ent_name = view.findViewById(R.id.tv_ent_name);
        tv_ent_address = view.findViewById(R.id.tv_ent_address);
        tv_inspect_date = view.findViewById(R.id.tv_inspect_date);
        tv_inspect_type = view.findViewById(R.id.tv_inspect_type);
        tv_inspect_address = view.findViewById(R.id.tv_inspect_address);
        ll_hsw = view.findViewById(R.id.ll_hsw);
        tv_haccp = view.findViewById(R.id.tv_haccp);
        tv_iso = view.findViewById(R.id.tv_iso);
        tv_microwave = view.findViewById(R.id.tv_microwave);
        ll_school = view.findViewById(R.id.ll_school);
        tv_school_manager = view.findViewById(R.id.tv_school_manager);
        tv_contract_no = view.findViewById(R.id.tv_contract_no);
        tv_school_num = view.findViewById(R.id.tv_school_num);
        tv_punishment = view.findViewById(R.id.tv_punishment);
        ll_inspecter = view.findViewById(R.id.ll_inspecter);
        TextView tv_inspecter = view.findViewById(R.id.tv_inspecter);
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
     * Runs after initView because it writes to the view fields looked up there; a null bean leaves
     * every view at its layout default.
     */
    @Override
    protected void initData() {
        inspectBean = (SystemInspectBean) getArguments().getSerializable("bean");
        if (inspectBean != null) {
            tv_ent_name.setText(inspectBean.entName);
            tv_ent_address.setText(inspectBean.entAddr);
            tv_inspect_date.setText(inspectBean.inspectTimeStart);
            tv_inspect_type.setText(inspectBean.tableName);
            tv_inspect_address.setText(inspectBean.inspectAddr);
            // The flag section appears only when entType is "3" and link is "1". Each flag shows 否
            // (no) when its value is exactly "0" and 是 (yes) for any other value, so "1" or "2"
            // both read as yes.
            if (inspectBean.entType.equals("3") && inspectBean.link.equals("1")) {
                ll_hsw.setVisibility(View.VISIBLE);
                tv_haccp.setText(inspectBean.ccaa.equals("0") ? "否" : "是");
                tv_iso.setText(inspectBean.iso22000.equals("0") ? "否" : "是");
                tv_microwave.setText(inspectBean.microwaveTunnel.equals("0") ? "否" : "是");
            } else {
                ll_hsw.setVisibility(View.GONE);
            }

            // The school section is filled only when entType is "3" and link is "5"; for any other
            // combination its layout visibility is left as it is.
            if (inspectBean.entType.equals("3") && inspectBean.link.equals("5")) {
                ll_school.setVisibility(View.VISIBLE);
                tv_school_manager.setText(inspectBean.schoolManageOrg);
                tv_contract_no.setText(inspectBean.schoolBiddingNo);
                tv_school_num.setText(inspectBean.schoolCanteenNum);
                tv_punishment.setText(inspectBean.schoolPunishInfo);
            }

            // lawer is a JSON array string in which each element carries a "reviewer" name, for
            // example [{"reviewer":"A"},{"reviewer":"B"}] gives two rows.
            try {
                JSONArray jsonArray = new JSONArray(inspectBean.lawer);
                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Inflated with the container as parent but not attached, so the row gets
                        // the container's layout params and is then added explicitly below.
                        View item = LayoutInflater.from(getActivity()).inflate(R.layout.inspecter_name_item, ll_inspecter, false);
                        TextView tv_inspecter_name = item.findViewById(R.id.tv_inspecter_name);
                        tv_inspecter_name.setText(jsonObject.getString("reviewer"));
                        // the last inspector row has no background
                        if (i == jsonArray.length() - 1) {
                            item.setBackground(null);
                        }
                        ll_inspecter.addView(item);
                    }
                }
            } catch (JSONException e) {
                // A parse failure is only logged: rows added before the bad element stay, and the
                // rest of the screen is already filled.
                e.printStackTrace();
            }
        }
    }

    /**
     * Detaches and drops a presenter if one exists before the base class is destroyed.
     */
    @Override
    public void onDestroy() {
        if (null != mPresenter) {
            mPresenter.detachView();
            this.mPresenter = null;
        }
        super.onDestroy();
    }
}
