/*
 * Handles a tap on a row of the company list. It takes the CompanyEntity at the tapped position
 * from the activity's adapter and asks for confirmation, naming that company. On confirm it opens
 * the same add screen with the entity under "bean". The popup builder is created on the first tap
 * and kept in the activity's confirmPopup field, so later taps reuse it.
 */
package cn.gallerix.business.dailysupervision.ui.sampling;

import android.os.Bundle;
import android.view.View;

import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.widget.popup.MessagePopup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

class ItemClickListener extends OnItemClickListener {
    final SamplingListActivity owner;

    ItemClickListener(SamplingListActivity activity) {
        owner = activity;
    }

    @Override
    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data list directly, so the entity matches the row the
        // user tapped.
        CompanyEntity entity = (CompanyEntity) owner.mAdapter.getData().get(position);
        if (owner.confirmPopup == null) {
            owner.confirmPopup = new XPopup.Builder(owner.activity);
        }

        XPopup.Builder builder = owner.confirmPopup;
        BasePopupView popupView = new MessagePopup(owner.activity,
                "提示", String.format("您确认选择【%s】进行抽样吗？", entity.entName)).setListener(popup -> {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", entity);
                    ARouterUtils.navigation("/dailysupervision/SampleCheckAddActivity", bundle);
                });
        builder.asCustom(popupView);
        popupView.show();
    }
}
