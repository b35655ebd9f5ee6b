/*
 * Lists SuperviseBean entries, each with a numbered title, a name and a number field. In editable
 * mode, edits to the number are written back into the bean and posted as a CHOOSE_LAW_PERSON_EDIT
 * event. Otherwise the field is disabled and a preview link opens the entry's signPic image. Taps
 * on the delete, look and name views go to the base adapter's child-click listener.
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

public class LawPersonAdapter extends BaseQuickAdapter<SuperviseBean, BaseViewHolder> {
    boolean editable;
    Activity activity;

    public LawPersonAdapter(boolean editable, Activity activity) {
        super(R.layout.item_layout_law_person, null);
        this.editable = editable;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, SuperviseBean item) {
        helper.setText(R.id.tvTitle, "执法人员-" + item.sort);
        helper.setText(R.id.tvName, item.name);
        EditText tvNo = helper.getView(R.id.tvNo);
        // The previous watcher is stored as a view tag keyed by R.id.tvNo and removed before
        // setText. Filling a recycled row therefore fires no old watcher and writes nothing into
        // another row's bean.
        Object oldWatcher = tvNo.getTag(R.id.tvNo);
        if (oldWatcher instanceof TextWatcher) {
            tvNo.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // No watcher is attached at this point, so loading the number posts no event.
        tvNo.setText(item.empno);

        helper.addOnClickListener(R.id.ivDel);
        helper.addOnClickListener(R.id.tvLook);
        helper.addOnClickListener(R.id.tvName);

        TextView lookText = helper.getView(R.id.tvLook);
        ImageView lookIcon = helper.getView(R.id.ivLookImg);
        ImageView ivDel = helper.getView(R.id.ivDel);
        if (editable) {
            // The delete icon shows only when sort is above 2 and showDel is set. For example,
            // sort 3 with showDel shows it, while sort 2 never does.
            if (item.sort > 2 && item.showDel) {
                ivDel.setVisibility(View.VISIBLE);
            }else {
                ivDel.setVisibility(View.GONE);
            }
            //编辑执法人员
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Empty text is ignored, so clearing the field leaves the last non-empty empno
                    // in the bean and posts nothing.
                    if (editable.length() > 0) {
                        item.empno = editable.toString();
                        //同步修改上级
                        EventBusUtils.sendEvent(new Event<>(EventCode.CHOOSE_LAW_PERSON_EDIT, item));
                    }
                }
            };
            tvNo.addTextChangedListener(watcher);
            // Stored so the next bind of this view can detach the watcher.
            tvNo.setTag(R.id.tvNo, watcher);
        } else {
            tvNo.setEnabled(false);
            // The click reads item.signPic when tapped, and lookIcon is the view the viewer
            // animates from.
            lookText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSignPreview(activity, lookIcon, item.signPic);
                }
            });

            lookText.setVisibility(View.VISIBLE);
            lookIcon.setVisibility(View.VISIBLE);
        }
    }

    //展示电子签名大图
    private void showSignPreview(Activity activity, ImageView imageView, String url) {
        // Opens a single-image viewer for url, animating from imageView and loading through
        // SmartGlideImageLoader.
        new XPopup.Builder(activity).asImageViewer(imageView, url, new SmartGlideImageLoader()).show();
    }
}
