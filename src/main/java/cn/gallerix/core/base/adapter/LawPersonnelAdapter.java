/*
 * Binds each law enforcement personnel record to a row of the personnel layout. Name, certificate
 * number, organisation and phone are shown, and each is replaced by a placeholder word when it is
 * empty. The row's adapter position is then written back into the bean.
 */
package cn.gallerix.core.base.adapter;

import cn.gallerix.core.R;
import cn.gallerix.core.base.AppConstant;
import cn.gallerix.core.bean.SuperviseBean;
import cn.gallerix.core.utils.StringUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * <pre>
 *      desc: 人员RV适配器 通用执法人员
 * </pre>
 */
public class LawPersonnelAdapter extends BaseQuickAdapter<SuperviseBean, BaseViewHolder> {

    private int type = AppConstant.ADAPTER_ITEM_TYPE_1;//默认样式

    public LawPersonnelAdapter() {
        super(R.layout.item_layout_personnel, null);
    }

    public LawPersonnelAdapter(int type) {
        super(R.layout.item_layout_personnel, null);
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, SuperviseBean superviseBean) {

        String name = StringUtil.isEmptyStr(superviseBean.name) ? "无" : superviseBean.name;
        baseViewHolder.setText(R.id.tweetName, name);

        String empno = StringUtil.isEmptyStr(superviseBean.empno) ? "无" : superviseBean.empno;
        baseViewHolder.setText(R.id.tweetText, "执法人员证号：" + empno);

        String text = StringUtil.isEmptyStr(superviseBean.regionName) ? "无" : superviseBean.regionName;
        baseViewHolder.setText(R.id.tweetCompany, "所属机构：" + text);

        String phone = StringUtil.isEmptyStr(superviseBean.phone) ? "无" : superviseBean.phone;
        baseViewHolder.setText(R.id.tweetAddress, "执法人手机号：" + phone);

        //记录位置
        superviseBean.position = baseViewHolder.getAdapterPosition();


    }
}
