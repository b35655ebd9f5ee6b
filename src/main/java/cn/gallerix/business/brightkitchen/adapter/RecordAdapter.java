/*
 * Fills the item_layout_bright_img_text row for several kinds of record, all held in the one
 * TabDetailEntity type. Every row first loads picPath1 into the image. The mode fixed at
 * construction then decides which entity fields go into the five text views and whether the label
 * is shown. Modes 2 to 6 each have a branch, and any other mode sets no text at all.
 */
package cn.gallerix.business.brightkitchen.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.gallerix.business.brightkitchen.R;
import cn.gallerix.business.brightkitchen.bean.TabDetailEntity;
import cn.gallerix.core.utils.Encoder;
import cn.gallerix.core.utils.IdCardUtil;
import cn.gallerix.core.utils.ImageLoader;
import cn.gallerix.core.utils.RegexUtil;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.TimeUtil;
import cn.gallerix.core.utils.Utils;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * @描述  记录展示
 */
public class RecordAdapter extends BaseQuickAdapter<TabDetailEntity, BaseViewHolder> {

    int mode;
    public RecordAdapter(int mode) {
        super(R.layout.item_layout_bright_img_text, null);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, TabDetailEntity item) {
        ImageView imgView = helper.getView(R.id.img);
        ImageLoader.loadImg(Utils.getContext(), item.picPath1, R.mipmap.bright_food, imgView);

        TextView name = helper.getView(R.id.tweetName);
        TextView text = helper.getView(R.id.tweetText);
        TextView address = helper.getView(R.id.tweetAddress);
        TextView date = helper.getView(R.id.tweetDate);
        TextView label = helper.getView(R.id.tweetLabel);

        // The label is hidden first so that only the mode 2 branch makes it visible. Rows of every
        // other mode never show it.
        label.setVisibility(View.GONE);

        if (mode == 2) {

            // 阳光厨房-从业人员
            label.setVisibility(View.VISIBLE);
            name.setText(StringUtils.isEmpty(item.name) ? "无" : item.name);
            // idNo and phone both pass through Encoder.decodeSM4 before IdCardUtil and RegexUtil
            // format them for display. The entity therefore carries these two fields in the form
            // that decoder takes.
            text.setText("身份证号：" + IdCardUtil.getNewIdCardNo(Encoder.decodeSM4(item.idNo)));
            // When StringUtil.isEmptyStr reports the job type as empty, the label text is cleared
            // rather than showing a bare pair of brackets.
            if (!StringUtil.isEmptyStr(item.jobTypeName)) {
                label.setText("（" + item.jobTypeName + "）");
            } else {
                label.setText("");
            }

            address.setText("入职时间：" + TimeUtil.cutTime(item.entryTime));
            date.setText("联系电话：" + RegexUtil.settingPhone(Encoder.decodeSM4(item.phone)));

        } else if (mode == 3) {

            // 阳光厨房-晨检记录
            name.setText(item.name);

            // Mode 3 sets the name without the 无 substitute that mode 2 uses, and it leaves the
            // label hidden. The ID number is decoded and formatted the same way as in mode 2.
            text.setText("身份证号：" + IdCardUtil.getNewIdCardNo(Encoder.decodeSM4(item.idNo)));
            address.setText("晨检日期：" + TimeUtil.cutTime(item.inspectionDate));
            date.setText("晨检信息：" + item.inspectionInfoText);

        } else if (mode == 4) {

            // 阳光厨房-消毒记录
            name.setText("消毒时间：" + TimeUtil.cutTime(item.disinfectionDate));
            text.setText("消毒方式：" + item.disinfectantTypeText);
            String disinfectionCategory = item.disinfectionCategory;
            // When StringUtils.isEmpty(disinfectionCategory) holds, "无" is shown. Otherwise "1" maps to 消毒记录 and
            // every other value maps to 场地消杀.
            if (StringUtils.isEmpty(disinfectionCategory)) {
                address.setText("消毒类型：" + "无");
            } else {
                address.setText("消毒类型：" + (disinfectionCategory.equals("1") ? "消毒记录" : "场地消杀"));
            }
            date.setText("消毒物品：" + item.goods);

        } else if (mode == 5) {

            // 阳光厨房-入库
            name.setText(item.goodsName);
            text.setText("食品编码：" + item.barcode);
            // num is formatted by StringUtil.getDecimalFormatStr rather than shown raw, unlike the
            // other fields of this mode.
            address.setText("供应数量：" + StringUtil.getDecimalFormatStr(item.num));
            date.setText("供应时间：" + TimeUtil.cutTime(item.proDate));

        } else if (mode == 6) {

            // 阳光厨房-留样记录
            name.setText(item.sampleRetentionPerson);
            text.setText("餐次：" + item.mealTimes);
            address.setText("留样人：" + item.sampleRetentionPerson);
            date.setText("留样时间：" + TimeUtil.cutTime(item.sampleRetentionTime));

        }

    }


}
