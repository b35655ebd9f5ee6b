/*
 * Handles a tap on the add button of SamplingListActivity by showing a confirmation popup. Only
 * after the user confirms does it route to the sample-check add screen, passing "from" = "add" and
 * no company.
 */
package cn.gallerix.business.dailysupervision.ui.sampling;

import android.os.Bundle;
import android.view.View;

import cn.gallerix.core.base.arouter.ARouterUtils;
import cn.gallerix.core.widget.popup.MessagePopup;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

class AddClickListener implements View.OnClickListener {
    final SamplingListActivity owner;

    AddClickListener(SamplingListActivity activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view) {
        XPopup.Builder builder = new XPopup.Builder(owner.activity);
        BasePopupView popupView = new MessagePopup(owner.activity, "提示", "您确认手动添加抽样吗？").setListener(popup -> {
            Bundle bundle = new Bundle();
            bundle.putString("from", "add");
            ARouterUtils.navigation("/dailysupervision/SampleCheckAddActivity", bundle);
        });
        builder.asCustom(popupView);
        popupView.show();
    }
}
