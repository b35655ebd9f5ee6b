/*
 * Binds warehouse records to user_supervise_in_out rows, with an int type flag choosing between
 * two field layouts. On each bind, convert writes labelled text into the row's views and sets
 * their visibility by type. For type 2 it turns the status code into a label through getStateName.
 * The type comes from the constructor, can be changed with setType, and is read again at every
 * bind.
 */
package cn.gallerix.business.userprofile.adapter;

import android.view.View;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.business.userprofile.bean.WarehouseEntity;
import cn.gallerix.core.bean.DictEntity;
import cn.gallerix.core.bean.DictTypeListEntity;
import cn.gallerix.core.utils.SaveUtils;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class UserSuperviseInOutAdapter extends BaseQuickAdapter<WarehouseEntity, BaseViewHolder> {

    /**
     * Read on every bind: 2 shows the driver, contact and status lines, and any other value shows
     * the shorter layout.
     */
    int type;

    public UserSuperviseInOutAdapter(int type) {
        super(R.layout.user_supervise_in_out, null);
        this.type = type;
    }

    /**
     * Only rows bound after this call use the new value; rows already on screen keep the old
     * layout until they are bound again.
     */
    public void setType(int type){
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, WarehouseEntity item) {
        helper.setText(R.id.tweetName, item.goodsName);
        // Both branches write the same texts and differ only in the status source and in which
        // views they hide.
        if (type == 2) {
            helper.setText(R.id.tweetText, "报备单编号：" + item.filingNo);
            helper.setText(R.id.tweetCompany, "食品编码：" + item.barcode);
            helper.setText(R.id.tweetAddress, "件数：" + item.arrivedNumber);
            helper.setText(R.id.tweet_origin, "入库重量：" + item.grossWeight);
            helper.setText(R.id.tweet_period, "货主：" + item.entName);
            helper.setText(R.id.tweet_trademark, "驾驶员姓名：" + item.driverName);
            helper.setText(R.id.tv_bottom_1, "驾驶员联系方式：" + item.driverTel);
            // The emptiness check guards getStateName, because a switch on a null String throws
            // NullPointerException. A null or empty status shows the unknown label instead.
            if (StringUtils.isEmpty(item.status)){
                helper.setText(R.id.tv_bottom_2,"状态：" + "未知");
            }else {
                helper.setText(R.id.tv_bottom_2, "状态：" + getStateName(item.status));
            }
            // Each branch sets the visibility of all seven toggled views, so a recycled row never
            // keeps the other branch's settings.
            helper.getView(R.id.tweetDate).setVisibility(View.GONE);
            helper.getView(R.id.tweet_origin).setVisibility(View.VISIBLE);
            helper.getView(R.id.tweet_period).setVisibility(View.VISIBLE);
            helper.getView(R.id.tweet_trademark).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_bottom_1).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_bottom_2).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_bottom_3).setVisibility(View.GONE);

        } else {
            helper.setText(R.id.tweetText, "报备单编号：" + item.filingNo);
            helper.setText(R.id.tweetCompany, "食品编码：" + item.barcode);
            helper.setText(R.id.tweetAddress, "件数：" + item.arrivedNumber);
            helper.setText(R.id.tweet_origin, "入库重量：" + item.grossWeight);
            helper.setText(R.id.tweet_period, "货主：" + item.entName);
            helper.setText(R.id.tweet_trademark, "驾驶员姓名：" + item.driverName);
            helper.setText(R.id.tv_bottom_1, "驾驶员联系方式：" + item.driverTel);
            // The status comes from item.result as is, not mapped through getStateName.
            helper.setText(R.id.tv_bottom_2, "状态：" + item.result);

            helper.getView(R.id.tweetDate).setVisibility(View.GONE);
            helper.getView(R.id.tweet_origin).setVisibility(View.VISIBLE);
            // Of the views this branch toggles, only the weight line stays visible.
            helper.getView(R.id.tweet_period).setVisibility(View.GONE);
            helper.getView(R.id.tweet_trademark).setVisibility(View.GONE);
            helper.getView(R.id.tv_bottom_1).setVisibility(View.GONE);
            helper.getView(R.id.tv_bottom_2).setVisibility(View.GONE);
            helper.getView(R.id.tv_bottom_3).setVisibility(View.GONE);
        }
    }

    /**
     * Returns the label of the first entry whose value equals value, from a dictionary stored by
     * SaveUtils under the key title. It returns an empty string if nothing is stored, the list is
     * null or no entry matches. value must not be null.
     */
    private String getEnumeration(String title, String value) {
        DictTypeListEntity dictTypeListEntity = SaveUtils.getObject(title, DictTypeListEntity.class);
        if (dictTypeListEntity != null && dictTypeListEntity.dictList != null) {
            for (DictEntity dictEntity : dictTypeListEntity.dictList) {
                if (value.equals(dictEntity.value)) {
                    return dictEntity.label;
                }
            }
        }
        return "";
    }

    /**
     * Matching is exact string equality: "5" gives 入库成功, while "8" or "05" falls to default and
     * gives 未知.
     */
    private String getStateName(String value) {
        String name ;
        switch (value) {
            //入库管理
            case "0":
                name = "待提交";
                break;
            case "1":
                name = "预约待审核";
                break;
            case "2":
                name = "预约审核通过";
                break;
            case "3":
                name = "预约审核不通过";
                break;
            case "4":
                name = "入库待审核";
                break;
            case "5":
                name = "入库成功";
                break;
            case "6":
                name = "入库审核不通过";
                break;
            //出库管理
            case "7":
                name = "出库成功";
                break;
            default:
                name = "未知";
                break;
        }
        return name;
    }
}
