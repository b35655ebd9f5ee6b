/*
 * Binds one row per law-enforcement person, in an editable or a read-only mode fixed at
 * construction. In editable mode each bind attaches a fresh TextWatcher to the number field. That
 * watcher writes typed text back into the bound item and posts the item on the event bus. The
 * watcher is kept as a view tag so the next bind of a recycled row can detach it first. In
 * read-only mode the field is disabled and the look button opens the signature image in a popup
 * viewer.
 */
package cn.gallerix.business.dailysupervision.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.bean.SuperviseBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;

/**
 * desc   : 日常监管
 */
public class DailyLawPersonAdapter extends BaseQuickAdapter<SuperviseBean, BaseViewHolder> {

    /**
     * Chooses the mode for every row; this class sets it once and never changes it.
     */
    boolean isAddData;
    /**
     * Serves as the host for the image popup.
     */
    Activity activity;

    /**
     * @param isAddData true 新增 ，false 查看
     */
    public DailyLawPersonAdapter(boolean isAddData, Activity activity) {
        super(R.layout.item_layout_law_person, null);
        this.isAddData = isAddData;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SuperviseBean item) {
        helper.setText(R.id.tvTitle, "执法人员-" + item.sort);
        helper.setText(R.id.tvName, item.name);

        EditText etNo = helper.getView(R.id.tvNo);
        // The previous watcher must come off before setText. Otherwise filling a recycled row with
        // this item's number would fire the watcher of the row's earlier item and overwrite that
        // item's number.
        Object oldWatcher = etNo.getTag(R.id.tvNo);
        if (oldWatcher instanceof TextWatcher) {
            etNo.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Set while no watcher is attached, so binding a row never sends an edit event by itself.
        etNo.setText(item.empno);

        helper.addOnClickListener(R.id.ivDel)
                .addOnClickListener(R.id.tvLook)
                .addOnClickListener(R.id.tvName);

        ImageView ivDel = helper.getView(R.id.ivDel);

        if (isAddData) {
            // Only persons from the third on can be deleted: sort 3 with showDel true shows the
            // icon, while sort 1 or 2 never does.
            if (item.sort > 2 && item.showDel) {
                ivDel.setVisibility(View.VISIBLE);
            } else {
                ivDel.setVisibility(View.GONE);
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing the field leaves empno unchanged and sends nothing, so the last
                    // non-empty number stays in the item.
                    if (s.length() > 0) {
                        item.empno = s.toString();
                        // The event carries the same item object that was just updated.
                        EventBusUtils.sendEvent(new Event<>(EventCode.CHOOSE_LAW_PERSON_EDIT, item));

                    }
                }
            };
            etNo.addTextChangedListener(watcher);
            // Stored under the field's own id so the next bind of this view can find and remove
            // it.
            etNo.setTag(R.id.tvNo, watcher);

        } else {
            etNo.setEnabled(false);
            TextView tvLook = helper.getView(R.id.tvLook);
            ImageView ivLookImg = helper.getView(R.id.ivLookImg);
            tvLook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ivLookImg is passed as the source view the viewer opens from.
                    showImage(activity, ivLookImg, item.signPic);
                }
            });
            tvLook.setVisibility(View.VISIBLE);
            ivLookImg.setVisibility(View.VISIBLE);
        }
    }

    private void showImage(Activity activity, ImageView imageView, String signPic) {
        new XPopup.Builder(activity)
                .asImageViewer(imageView, signPic, new SmartGlideImageLoader())
                .show();
    }

}
