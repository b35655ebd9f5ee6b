/*
 * Shows each MenuTab as a name and an icon in item_user_classify_layout. The icon resource is
 * resolved locally from the tab's appIconUrl.
 */
package cn.gallerix.business.userprofile.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.gallerix.business.userprofile.R;
import cn.gallerix.core.bean.MenuTab;
import cn.gallerix.core.utils.ImageLoader;
import cn.gallerix.core.utils.ResourceUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 *
 * 描述：个人中心-分类item展示
 */
public class UserClassifyAdapter extends BaseQuickAdapter<MenuTab, BaseViewHolder> {

    private final Context context;

    public UserClassifyAdapter(Context context) {
        super(R.layout.item_user_classify_layout, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MenuTab tab) {
        holder.setText(R.id.name, tab.getAppName());
        ImageView img = holder.getView(R.id.img);
        // An empty URL is passed. appIconUrl is turned into a mipmap id by
        // ResourceUtil.getMipmapId instead of being handed over as a URL.
        ImageLoader.loadImg(
                context,
                "",
                ResourceUtil.getMipmapId(tab.getAppIconUrl()),
                img);

    }
}
