/*
 * Binds a date-field row made of a title, a required-field marker and a content TextView that
 * shows the stored date or a hint. When isCanClick is set, tapping the content builds a fresh
 * picker through TimeUtil and shows it. The chosen date is written to data.content as yyyy-MM-dd,
 * and the entity is posted under data.page. Rows that are not clickable have their listener
 * cleared, and viewType() returns the literal 300.
 */
package cn.gallerix.core.base.provider.edit;

import android.view.View;
import android.widget.TextView;

import cn.gallerix.core.R;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.utils.StringUtil;
import cn.gallerix.core.utils.TimeUtil;

import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

import java.util.Date;

public class ChooseItemTimeProvider extends BaseItemProvider<EditMultipleEntity, BaseViewHolder> {

    /**
     * Shared by all rows and replaced on each tap. The callbacks reach the picker through this
     * field, not through a local.
     */
    TimePickerView pickerTime;

    //item布局
    @Override
    public int layout() {
        return R.layout.item_text_time_view;
    }

    //数据填充
    @Override
    public void convert(BaseViewHolder holder, EditMultipleEntity data, int position) {
        //内容
        holder.setText(R.id.tvTitle, data.title + "：");
        if (data.isMust) {
            holder.getView(R.id.tvRed).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tvRed).setVisibility(View.GONE);
        }
        TextView tvContent = (TextView) holder.getView(R.id.tvContent);
        // Every 至 is removed from the hint text only, while tvTitle keeps the full title.
        tvContent.setHint("请选择" + data.title.replace("至", ""));
        if (StringUtil.isEmptyStr(data.content)) {
            tvContent.setText("");
        } else {
            tvContent.setText(data.content);
        }
        if (data.isCanClick) {
            tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new picker is built on each tap, so its callbacks always write into the
                    // entity of the row that was tapped.
                    pickerTime = TimeUtil.initCustomTimePicker(data.activity,
                            "请选择日期",
                            false,
                            false,
                            !data.isChoose,
                            new TimeUtil.CallBack() {
                                @Override
                                public void onBtnOrderSelect() {
                                    // On confirm, the picker closes first and returnData then
                                    // passes the current wheel value on. The image path only
                                    // dismisses, so no date is written.
                                    pickerTime.dismiss();
                                    pickerTime.returnData();
                                }

                                @Override
                                public void onImageViewSelect() {
                                    pickerTime.dismiss();
                                }

                                @Override
                                public void onTimeSelect(Date date, int year, int month, int day, int hour, int minute, int second) {
                                    // Only year, month and day are kept; any time of day from the
                                    // picker is dropped.
                                    data.content = TimeUtil.msToString(date.getTime(), "yyyy-MM-dd");
                                    // 更新当前item数据
                                    EventBusUtils.sendEvent(new Event<>(data.page, data));
                                }
                            });
                    pickerTime.show();
                }
            });
        } else {
            // The listener is cleared because row views are recycled and may still hold a listener
            // from a clickable row.
            tvContent.setOnClickListener(null);
        }
    }

    //单击事件
    @Override
    public void onClick(BaseViewHolder helper, EditMultipleEntity data, int position) {

    }

    //长按事件
    @Override
    public boolean onLongClick(BaseViewHolder helper, EditMultipleEntity data, int position) {
        return true;
    }

    @Override
    public int viewType() {
        // The literal must not collide with any view-type constant in BaseMultipleItemEditAdapter.
        return 300;
    }
}
