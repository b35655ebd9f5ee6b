/*
 * Grid adapter for the common-function shortcuts. Each cell shows a title, an icon found by name
 * among the app's mipmap resources, and a badge carrying the entry's count. The list is a public
 * field held by reference, so a caller can change it and then refresh the grid.
 */
package cn.gallerix.market.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;
import cn.gallerix.market.R;
import cn.gallerix.market.bean.CommonFunEntity;

import java.util.List;

public class CommonFunAdapter extends BaseAdapter {

    private Context context;
    /*数据*/
    public List<CommonFunEntity> list;
    /*布局加载器*/
    private LayoutInflater layoutInflater;

    public CommonFunAdapter(Context context, List<CommonFunEntity> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //读取对应位置的数据
        CommonFunEntity commonFunEntity = list.get(position);
        // Stays null only if no inflater exists; the constructor always sets one.
        View itemView = null;
        // 初始化界面
        if (layoutInflater != null) {

            // Badge rule below: a count of exactly the string "0" hides the badge, and any other
            // string, such as "12", is shown as the badge text.
            itemView = layoutInflater.inflate(R.layout.item_common_fun_list, null);
            //找到图标区域
            BGABadgeImageView iconImage = itemView.findViewById(R.id.iv_gridview);
            //找到文字区域
            TextView textView = itemView.findViewById(R.id.tv_gridview);
            //填充内容
            textView.setText(commonFunEntity.getTitle());
            //打标红点
            if (commonFunEntity.getNum().equals("0"))
                iconImage.hiddenBadge();
            else
                iconImage.showTextBadge(commonFunEntity.getNum());
            //加载图标
            Resources resources = context.getResources();
            // getIdentifier maps the entity's ico name to a mipmap id in this package and returns
            // 0 when no resource has that name.
            int alertIcon = resources.getIdentifier(commonFunEntity.getIco(), "mipmap", context.getPackageName());
            iconImage.setImageResource(alertIcon);
        }
        return itemView;
    }


}
