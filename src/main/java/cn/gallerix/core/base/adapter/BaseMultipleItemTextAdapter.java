/*
 * Adapts TextMultipleEntity items to a RecyclerView through the BRVAH multi-provider adapter. Each
 * item's small type code becomes a view type that picks one of five registered text-row providers.
 */
package cn.gallerix.core.base.adapter;

import cn.gallerix.core.base.provider.TextItemForthProvider;
import cn.gallerix.core.base.provider.TextItemLabelProvider;
import cn.gallerix.core.base.provider.TextItemProvider;
import cn.gallerix.core.base.provider.TextItemThreeProvider;
import cn.gallerix.core.base.provider.TextItemTitleProvider;
import cn.gallerix.core.bean.TextMultipleEntity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import java.util.List;

public class BaseMultipleItemTextAdapter extends MultipleItemRvAdapter<TextMultipleEntity, BaseViewHolder> {

    public static final int TYPE_TEXT = 100;
    public static final int TYPE_TEXT_TITLE = 200;
    public static final int TYPE_TEXT_THREE = 300;
    public static final int TYPE_TEXT_FORTH = 400;
    public static final int TYPE_TEXT_LABEL = 1000;

    /**
     * finishInitialize runs after super so the library registers the providers below before rows
     * are bound.
     */
    public BaseMultipleItemTextAdapter(List<TextMultipleEntity> data) {
        super(data);
        finishInitialize();
    }

    @Override
    protected int getViewType(TextMultipleEntity entity) {
        switch (entity.type) {
            case 1:
                return TYPE_TEXT;
            case 2:
                return TYPE_TEXT_TITLE;
            case 3:
                return TYPE_TEXT_THREE;
            case 4:
                return TYPE_TEXT_FORTH;
            case 10:
                return TYPE_TEXT_LABEL;
        }
        return 0;
    }

    /**
     * Each provider handles the view type of one translated code.
     */
    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new TextItemProvider());
        mProviderDelegate.registerProvider(new TextItemTitleProvider());
        mProviderDelegate.registerProvider(new TextItemThreeProvider());
        mProviderDelegate.registerProvider(new TextItemForthProvider());
        mProviderDelegate.registerProvider(new TextItemLabelProvider());
    }
}
