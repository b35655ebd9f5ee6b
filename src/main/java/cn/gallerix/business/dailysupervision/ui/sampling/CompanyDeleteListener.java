/*
 * Ties a MessagePopup confirmation to deleting one company. The company given at construction is
 * kept, and on confirm it is handed with the popup to
 * SamplingListActivity.ItemClickListener.deleteCompany. Cancel keeps the interface's default
 * handling.
 */
package cn.gallerix.business.dailysupervision.ui.sampling;

import cn.gallerix.core.bean.CompanyEntity;
import cn.gallerix.core.widget.popup.MessagePopup;

import com.lxj.xpopup.core.BasePopupView;

public final class CompanyDeleteListener implements MessagePopup.OnListener {
    public final CompanyEntity company;

    public CompanyDeleteListener(CompanyEntity companyEntity) {
        this.company = companyEntity;
    }

    @Override
    public final void onConfirm(BasePopupView basePopupView) {
        SamplingListActivity.ItemClickListener.deleteCompany(this.company, basePopupView);
    }

    @Override // cn.gallerix.core.widget.popup.MessagePopup.OnListener
    public void onCancel(BasePopupView basePopupView) {
        MessagePopup.OnListener.super.onCancel(basePopupView);
    }
}
