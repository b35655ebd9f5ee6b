/*
 * Binds one TabDetailEntity row into a shared image-and-text item layout, choosing which entity
 * fields fill four text views according to the tab type given at construction. The image loads
 * first, with a food placeholder, whatever the tab. Each tab type then writes its own prefixed
 * labels into the same name, text, address and date views. The extra label view is used only by
 * tab type 2.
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

public class BrightTabImgTextAdapter extends BaseQuickAdapter<TabDetailEntity, BaseViewHolder> {
    /**
     * Selects the branch in convert and is fixed for the adapter's lifetime; only the values 2 to
     * 6 fill the text views.
     */
    int tabType;

    public BrightTabImgTextAdapter(int type) {
        // Passing null as the data list starts the adapter empty; rows are supplied later through
        // the base adapter.
        super(R.layout.item_layout_bright_img_text, null);
        tabType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TabDetailEntity item) {
        ImageView imageView = helper.getView(R.id.img);
        ImageLoader.loadImg(Utils.getContext(), item.picPath1, R.mipmap.bright_food, imageView);
        TextView name = helper.getView(R.id.tweetName);
        TextView text = helper.getView(R.id.tweetText);
        TextView address = helper.getView(R.id.tweetAddress);
        TextView date = helper.getView(R.id.tweetDate);
        TextView labelTv = helper.getView(R.id.tweetLabel);
        // Hidden on every bind because view holders are reused, so a row only shows the label when
        // the tab-2 branch turns it back on.
        labelTv.setVisibility(View.GONE);
        if(tabType == 2){
            labelTv.setVisibility(View.VISIBLE);
            // An empty name shows the fallback text instead of a blank line.
            name.setText(StringUtils.isEmpty(item.name) ? "无" : item.name);
            // The stored ID number goes through Encoder.decodeSM4 first and is then formatted by
            // IdCardUtil before display.
            text.setText("身份证号：" + IdCardUtil.getNewIdCardNo(Encoder.decodeSM4(item.idNo)));
            if(!StringUtil.isEmptyStr(item.jobTypeName)){
                // The job type appears in full-width parentheses after the name. An empty value
                // clears the label so text from a reused row does not remain.
                labelTv.setText("（"+item.jobTypeName+"）");
            }else {
                labelTv.setText("");
            }
            address.setText("入职时间：" + TimeUtil.cutTime(item.entryTime));
            // The phone number is decoded with the same routine as the ID number and then passed
            // through RegexUtil.settingPhone.
            date.setText("联系电话：" + RegexUtil.settingPhone(Encoder.decodeSM4(item.phone)));
        }else if(tabType == 3){
            name.setText(item.name);
            text.setText("身份证号：" + IdCardUtil.getNewIdCardNo(Encoder.decodeSM4(item.idNo)));
            address.setText("晨检日期：" + TimeUtil.cutTime(item.inspectionDate));
            date.setText("晨检信息：" + item.inspectionInfoText);
        }else if (tabType == 4){
            name.setText("消毒时间：" + TimeUtil.cutTime(item.disinfectionDate));
            text.setText("消毒方式：" + item.disinfectantTypeText);
            String category = item.disinfectionCategory;
            if(StringUtils.isEmpty(category)){
                address.setText("消毒类型：无");
            }else {
                // Only the exact string "1" gives the first category label; any other non-empty
                // value gives the second.
                address.setText("消毒类型：" + (category.equals("1") ? "消毒记录" : "场地消杀"));
            }
            date.setText("消毒物品：" + item.goods);
        }else if(tabType == 5){
            name.setText(item.goodsName);
            text.setText("食品编码：" + item.barcode);
            // The supplied quantity is formatted by StringUtil.getDecimalFormatStr rather than
            // concatenated raw.
            address.setText("供应数量：" + StringUtil.getDecimalFormatStr(item.num));
            date.setText("供应时间：" + TimeUtil.cutTime(item.proDate));
        }else if(tabType == 6){
            name.setText(item.sampleRetentionPerson);
            text.setText("餐次：" + item.mealTimes);
            address.setText("留样人：" + item.sampleRetentionPerson);
            date.setText("留样时间：" + TimeUtil.cutTime(item.sampleRetentionTime));
        }
    }
}
