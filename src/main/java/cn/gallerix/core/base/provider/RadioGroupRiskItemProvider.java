/*
 * Binds a scored risk radio row with two or three options taken from the entity's radioList.
 * choosePosition encodes the selection as "1" for the first option, "2" for the second and "0" for
 * the third. Binding checks the matching button and shows that option's score. A user choice
 * writes choosePosition and content back into the entity, then posts an Event keyed by the
 * entity's page. Buttons are disabled when the entity is not editable, and the file also nests the
 * same Glide-backed XPopup image loader as the upload row.
 */
package cn.gallerix.core.base.provider;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.gallerix.core.base.adapter.BaseMultipleItemEditAdapter;
import cn.gallerix.core.R;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.utils.StringUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

public class RadioGroupRiskItemProvider extends BaseItemProvider<EditMultipleEntity, BaseViewHolder> {

    @Override
    public int layout() {
        return R.layout.item_radiogroup_risk_view;
    }

    @Override
    public void convert(BaseViewHolder helper, EditMultipleEntity data, int position) {
        TextView title = ((TextView) helper.getView(R.id.tvTitle));
        title.setText(data.title);
        // Both branches set the marker and the title color, so a recycled row does not keep the
        // previous row's red title.
        if (data.isMust) {
            helper.getView(R.id.tvRed).setVisibility(View.VISIBLE);
            title.setTextColor(data.activity.getResources().getColor(R.color.red));
        } else {
            helper.getView(R.id.tvRed).setVisibility(View.GONE);
            title.setTextColor(data.activity.getResources().getColor(R.color.color3));

        }
        RadioGroup radioGroup = (RadioGroup) helper.getView(R.id.radioGroup);


        //先移除监听器，再进行单选组的赋值操作
        radioGroup.setOnCheckedChangeListener(null);
        radioGroup.clearCheck();
        radioGroup.setTag(position);

        TextView score = (TextView) helper.getView(R.id.tvScore);
        LinearLayout scoreLayout = (LinearLayout) helper.getView(R.id.tvScoreLayout);
        // The first option's answer, when present, serves as the initial score. radioList must be
        // non-empty or get(0) throws.
        if (StringUtil.isEmptyStr(data.radioList.get(0).answer)) {
            score.setText("");
            scoreLayout.setVisibility(View.GONE);
        } else {
            score.setText(data.radioList.get(0).answer);
            scoreLayout.setVisibility(View.VISIBLE);
        }

        RadioButton radioButton3 = (RadioButton) helper.getView(R.id.radioButton3);
        // Only a list of exactly three shows the third button, and any other size is handled as
        // two options. INVISIBLE, unlike GONE, keeps the third button's space in the layout.
        if (data.radioList.size() == 3) {
            radioButton3.setVisibility(View.VISIBLE);

            if (data.choosePosition.equals("1")) {
                radioGroup.check(R.id.radioButton1);
                // The displayed score drops ".0", so "5.0" shows as "5". A choosePosition outside
                // the listed codes leaves the answer-based score from above.
                score.setText(data.radioList.get(0).score.replace(".0", ""));
                scoreLayout.setVisibility(View.VISIBLE);
            } else if (data.choosePosition.equals("2")) {
                radioGroup.check(R.id.radioButton2);
                score.setText(data.radioList.get(1).score.replace(".0", ""));
                scoreLayout.setVisibility(View.VISIBLE);
            } else if (data.choosePosition.equals("0")) {
                radioGroup.check(R.id.radioButton3);
                score.setText(data.radioList.get(2).score.replace(".0", ""));
                scoreLayout.setVisibility(View.VISIBLE);
            }

            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (R.id.radioButton1 == checkedId) {
                        data.choosePosition = "1";
                        // content stores the raw score, such as "5.0", without the display
                        // trimming.
                        data.content = data.radioList.get(0).score;
                    } else if (R.id.radioButton2 == checkedId) {
                        data.choosePosition = "2";
                        data.content = data.radioList.get(1).score;
                    } else if (R.id.radioButton3 == checkedId) {
                        data.choosePosition = "0";
                        data.content = data.radioList.get(2).score;
                    }
                    // An event is posted on every user change, keyed by page, carrying the whole
                    // entity.
                    EventBusUtils.sendEvent(new Event<>(data.page, data));
                }
            });
        } else {
            // In the two-option case, a stored "0" checks nothing because no third button is used.
            radioButton3.setVisibility(View.INVISIBLE);
            if (data.choosePosition.equals("1")) {
                radioGroup.check(R.id.radioButton1);
                score.setText(data.radioList.get(0).score.replace(".0", ""));
                scoreLayout.setVisibility(View.VISIBLE);
            } else if (data.choosePosition.equals("2")) {
                radioGroup.check(R.id.radioButton2);
                score.setText(data.radioList.get(1).score.replace(".0", ""));
                scoreLayout.setVisibility(View.VISIBLE);
            }

            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (R.id.radioButton1 == checkedId) {
                        data.choosePosition = "1";
                        data.content = data.radioList.get(0).score;
                    } else if (R.id.radioButton2 == checkedId) {
                        data.choosePosition = "2";
                        data.content = data.radioList.get(1).score;
                    }
                    EventBusUtils.sendEvent(new Event<>(data.page, data));
                }
            });
        }

        // Every child of the group is toggled, and both branches are needed because a recycled
        // read-only view must be re-enabled.
        if (!data.isEdit) {
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                radioGroup.getChildAt(i).setEnabled(false);
            }
        } else {
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                radioGroup.getChildAt(i).setEnabled(true);
            }
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, EditMultipleEntity data, int position) {

    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, EditMultipleEntity data, int position) {
        return true;
    }

    @Override
    public int viewType() {
        return BaseMultipleItemEditAdapter.TYPE_GROUP_RADIO_RISK;
    }

    //创建ImageLoader类，实现ImageLoader接口，并重写方法
    public static class ImageLoader implements XPopupImageLoader {

        @Override
        public File getImageFile(Context context, Object uri) {
            File file = null;
            try {
                // Blocks until Glide's download finishes, and returns null after printing any
                // exception.
                file = Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return file;
        }

        @Override
        public void loadSnapshot(Object uri, PhotoView snapshot, ImageView popupView) {
            // Integer.MIN_VALUE is Glide's original-size marker, so no downscaling is applied.
            Glide.with(popupView).load(uri).apply(new RequestOptions().placeholder(R.mipmap.img_fail).override(Integer.MIN_VALUE)).into(popupView);
        }

        @Override
        public View loadImage(int pos, Object url, ImageViewerPopupView popupView, PhotoView snapshot, ProgressBar pbLoading) {
            return null;
        }
    }
}
