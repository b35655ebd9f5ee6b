/*
 * Renders a multi-line inspection notice from one list item by splitting the item's title on '#'
 * and placing the pieces between fixed Chinese phrases. For the "content" page it fills three text
 * views: an opening sentence, a key-items line and an ordinary-items line. Any other page gets a
 * single summary in the first view. Each built string goes through StringDesignUtil.getSpanned
 * together with the phrases to color, and the result is set on the view.
 */
package cn.gallerix.core.base.provider.multiline;

import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.gallerix.core.R;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.utils.Utils;
import cn.gallerix.core.widget.SpannableStringUtils;
import cn.gallerix.core.widget.text.StringDesignUtil;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * Item provider registered under view type 1001. Its only per-instance state is the span below;
 * convert reads nothing else from the provider.
 */
public class TextItemMultilineShowCheckProvider extends BaseItemProvider<EditMultipleEntity, BaseViewHolder> {
    /**
     * Span whose click handler does nothing. Its look comes from updateDrawState, so attaching it
     * only changes how the text is drawn.
     */
    ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {

        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The color is fetched through the global context on each draw.
            ds.setColor(Utils.getContext().getResources().getColor(R.color.blue));
            ds.setUnderlineText(false);
        }
    };

    @Override
    public int viewType() {
        // The adapter picks this provider by this number, so it must differ from every other
        // provider in the same adapter; the special-check provider uses 1002.
        return 1001;
    }

    @Override
    public int layout() {
        // The special-check provider shares this layout, so both can rely on tvTitle, tvTitlePoint
        // and tvTitleNormal.
        return R.layout.item_text_multiline_show_view_check;
    }

    @Override
    public void convert(BaseViewHolder helper, EditMultipleEntity item, int position) {
        // the title carries the '#'-separated fields shown in the text
        String[] strings = item.title.split("#", -1);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvTitlePoint = helper.getView(R.id.tvTitlePoint);
        TextView tvTitleNormal = helper.getView(R.id.tvTitleNormal);
        // page must be non-null. The "content" page reads indices 0-14, so it needs at least 15
        // fields; other pages need 5. The split keeps trailing empty fields, so a title ending
        // in empty fields still yields every field.
        if (item.page.equals("content")) {
            // These are made visible here because a view holder reused from the special-check
            // provider may have had them set to GONE.
            tvTitlePoint.setVisibility(View.VISIBLE);
            tvTitleNormal.setVisibility(View.VISIBLE);
            // Fields map by position. For example, index 7 feeds the key-item count and index 14
            // ends the ordinary-items line.
            String srtPersonnel = strings[0];
            String dateStart = strings[1];
            String dateEnd = strings[2];
            String dutyStatus = strings[3];
            String checkType = strings[4];
            String checkedTerm = strings[5];
            String markNum = strings[6];
            String markItem = strings[7];
            String markProblemNum = strings[8];
            String markProblem = strings[9];
            String commonNum = strings[10];
            String commonItem = strings[11];
            String commonProblemNum = strings[12];
            String commonProblem = strings[13];
            String confirmWord = strings[14];
            // The edit variant leaves out the "至" range and index 3. That is why its phrase list
            // has six entries where the read-only variant has seven.
            if (item.isEdit) {
                // Each array passed alongside the text has one entry per phrase, every one
                // "#333333". The inserted field values are not in the phrase list.
                Spanned spanned = StringDesignUtil.getSpanned(SpannableStringUtils.getBuilder(srtPersonnel).append(" 检查人员 ")
                                .append(dateStart)
                                .append(" 根据《中华人民共和国食品安全法》及其实施条例、《食品生产经营监督检查管理办法》的规定，于 ")
                                .append(dateEnd).append(" 对你单位进行了 ")
                                .append(checkType)
                                .append("。本次监督检查依据 ")
                                .append(checkedTerm)
                                .append(" 共检查了")
                                .append(markNum)
                                .append(" 项内容；其中：")
                                .create().toString(),
                        new String[]{"检查人员", "根据《中华人民共和国食品安全法》及其实施条例、《食品生产经营监督检查管理办法》的规定，于", "对你单位进行了", "。本次监督检查依据", "共检查了", "项内容；其中："},
                        new String[]{"#333333", "#333333", "#333333", "#333333", "#333333", "#333333"});
                tvTitle.setText(spanned);
            } else {
                // In read-only mode the sentence shows index 2 "至" index 3 as a range.
                Spanned spanned = StringDesignUtil.getSpanned(SpannableStringUtils.getBuilder(srtPersonnel).append(" 检查人员 ")
                                .append(dateStart)
                                .append(" 根据《中华人民共和国食品安全法》及其实施条例、《食品生产经营监督检查管理办法》的规定，于 ")
                                .append(dateEnd).append(" 至 ")
                                .append(dutyStatus).append(" 对你单位进行了 ")
                                .append(checkType).append("。本次监督检查依据 ")
                                .append(checkedTerm).append(" 共检查了")
                                .append(markNum).append(" 项内容；其中：")
                                .create().toString(),
                        new String[]{"检查人员", "根据《中华人民共和国食品安全法》及其实施条例、《食品生产经营监督检查管理办法》的规定，于", "至", "对你单位进行了", "。本次监督检查依据", "共检查了", "项内容；其中："},
                        new String[]{"#333333", "#333333", "#333333", "#333333", "#333333", "#333333", "#333333"});
                tvTitle.setText(spanned);
            }

            // The key-items line uses fields 7 to 9 and ends with index 10.
            Spanned spannedPoint = StringDesignUtil.getSpanned(SpannableStringUtils.getBuilder("重点项 ").append(markItem)
                            .append(" 项，项目序号分别是 ")
                            .append(markProblemNum)
                            .append(" ，发现问题 ")
                            .append(markProblem)
                            .append(" 项，项目序号分别是 ").append(commonNum)
                            .create().toString(),
                    new String[]{"重点项", "项，项目序号分别是", "，发现问题", "项，项目序号分别是"},
                    new String[]{"#333333", "#333333", "#333333", "#333333"});
            tvTitlePoint.setText(spannedPoint);

            // The ordinary-items line uses fields 11 to 13 and ends with index 14.
            Spanned spannedNormal = StringDesignUtil.getSpanned(SpannableStringUtils.getBuilder("一般项 ").append(commonItem)
                            .append(" 项，项目序号分别是 ")
                            .append(commonProblemNum)
                            .append(" ，发现问题 ")
                            .append(commonProblem)
                            .append(" 项，项目序号分别是 ").append(confirmWord)
                            .create().toString(),
                    new String[]{"一般项", "项，项目序号分别是", "，发现问题", "项，项目序号分别是"},
                    new String[]{"#333333", "#333333", "#333333", "#333333"});
            tvTitleNormal.setText(spannedNormal);

        } else {
            // Only five fields are used here. For example, "3#1#5#2#4,7" produces "本次检查发现不符合项 3
            // 项", then key items "1" with details "5", then ordinary items "2" numbered "4,7". The
            // "\r\n " sequences break the text into three lines inside tvTitle.
            Spanned spanned = StringDesignUtil.getSpanned("本次检查发现不符合项 " + strings[0] + " 项，其中：" + "\r\n " +
                            "重点项 " + strings[1] + " 项，"
                            + "需重点跟踪整改，项目序号及具体内容如下： " + strings[2] + "\r\n "
                            + "一般项 " + strings[3] + " 项，项目序号分别是： "
                            + strings[4],
                    new String[]{"本次检查发现不符合项", "项，其中：",
                            "重点项", "项，需重点跟踪整改，项目序号及具体内容如下：",
                            "一般项", "项，项目序号分别是："},
                    new String[]{"#333333", "#333333", "#333333", "#333333", "#333333", "#333333"});

            tvTitle.setText(spanned);

        }
    }

    /**
     * Taps on this row are ignored.
     */
    @Override
    public void onClick(BaseViewHolder helper, EditMultipleEntity data, int position) {
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, EditMultipleEntity data, int position) {
        // Returning true reports the long press as handled, so it is not passed on as a click.
        return true;
    }
}
