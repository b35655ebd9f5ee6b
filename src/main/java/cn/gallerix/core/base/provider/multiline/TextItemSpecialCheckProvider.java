/*
 * Renders the opening sentence of a flying-inspection notice from a list item whose title holds
 * '#'-separated fields. Only the "content" page is drawn. There the two extra text views are
 * hidden, and tvTitle gets the inspectors, dates and the fixed "飞行检查。" ending, colored through
 * StringDesignUtil.getSpanned.
 */
package cn.gallerix.core.base.provider.multiline;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import cn.gallerix.core.R;
import cn.gallerix.core.bean.EditMultipleEntity;
import cn.gallerix.core.widget.SpannableStringUtils;
import cn.gallerix.core.widget.text.StringDesignUtil;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;

/**
 * Provider for view type 1002, sharing its layout with the multiline check provider.
 */
public class TextItemSpecialCheckProvider extends BaseItemProvider<EditMultipleEntity, BaseViewHolder> {

    @Override
    public int viewType() {
        return 1002;
    }

    @Override
    public int layout() {
        return R.layout.item_text_multiline_show_view_check;
    }

    @Override
    public void convert(BaseViewHolder helper, EditMultipleEntity item, int position) {
        // the title carries the '#'-separated fields shown in the text
        String[] strings = item.title.split("#");
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvTitlePoint = helper.getView(R.id.tvTitlePoint);
        TextView tvTitleNormal = helper.getView(R.id.tvTitleNormal);
        // The split above has no limit, so trailing empty fields are dropped. The title therefore
        // needs a non-empty fifth field: "a#b#c#d#" yields four entries, and reading index 4 would
        // fail. The page must be non-null. On any other page convert sets nothing, so the views
        // keep whatever a previous bind left in them.
        if (item.page.equals("content")) {
            // GONE rather than INVISIBLE, so the hidden views take no space in the row.
            tvTitlePoint.setVisibility(View.GONE);
            tvTitleNormal.setVisibility(View.GONE);
            String srtPersonnel = strings[0];
            String dateStart = strings[1];
            String dateEnd = strings[2];
            String dutyStatus = strings[3];
            String confirmWord = strings[4];
            // In edit mode the dutyStatus field is left out, and the text ends right after
            // dateEnd.
            if (item.isEdit) {
                Spanned spanned = StringDesignUtil.getSpanned(SpannableStringUtils.getBuilder(srtPersonnel).append(" 检查人员 ")
                                .append(dateStart)
                                .append(" 根据《中华人民共和国食品安全法》及其实施条例、《食品生产经营监督检查管理办法》的规定，于 ")
                                .append(dateEnd).append(" 对你单位进行了")
                                .append("飞行检查。")
                                .create().toString(),
                        new String[]{"检查人员", "根据《中华人民共和国食品安全法》及其实施条例、《食品生产经营监督检查管理办法》的规定，于", "对你单位进行了"},
                        new String[]{"#333333", "#333333", "#333333"});
                tvTitle.setText(spanned);
            } else {
                // In read-only mode dateEnd "至" dutyStatus is shown as a range, which adds "至" to
                // the colored phrases.
                Spanned spanned = StringDesignUtil.getSpanned(SpannableStringUtils.getBuilder(srtPersonnel).append(" 检查人员 ")
                                .append(dateStart)
                                .append(" 根据《中华人民共和国食品安全法》及其实施条例、《食品生产经营监督检查管理办法》的规定，于 ")
                                .append(dateEnd).append(" 至 ")
                                .append(dutyStatus).append(" 对你单位进行了 ")
                                .append("飞行检查。")
                                .create().toString(),
                        new String[]{"检查人员", "根据《中华人民共和国食品安全法》及其实施条例、《食品生产经营监督检查管理办法》的规定，于", "至", "对你单位进行了"},
                        new String[]{"#333333", "#333333", "#333333", "#333333"});
                tvTitle.setText(spanned);
            }
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, EditMultipleEntity data, int position) {
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, EditMultipleEntity data, int position) {
        // The long press is consumed here, matching the multiline check provider.
        return true;
    }
}
