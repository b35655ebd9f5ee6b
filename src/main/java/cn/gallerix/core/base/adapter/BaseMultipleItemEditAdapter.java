/*
 * Feeds a RecyclerView of form rows built from EditMultipleEntity items through the BRVAH
 * multi-provider adapter. Each item's type field is passed straight through as its view type. The
 * library hands the row to the registered provider with the matching view type, and that provider
 * supplies the layout and binding. The int constants are the type values an entity may carry, laid
 * out in blocks by hundreds from the 90s up to the 2000s.
 */
package cn.gallerix.core.base.adapter;

import cn.gallerix.core.base.provider.CheckBoxItemProvider;
import cn.gallerix.core.base.provider.FileUploadItemProvider;
import cn.gallerix.core.base.provider.ImageSingleItemProvider;
import cn.gallerix.core.base.provider.RadioGroupItemProvider;
import cn.gallerix.core.base.provider.RadioGroupRiskItemProvider;
import cn.gallerix.core.base.provider.RadioGroupTitleItemProvider;
import cn.gallerix.core.base.provider.SwitchItemProvider;
import cn.gallerix.core.base.provider.edit.ChooseItemSingleProvider;
import cn.gallerix.core.base.provider.edit.ChooseItemSingleRightProvider;
import cn.gallerix.core.base.provider.edit.ChooseItemTimeProvider;
import cn.gallerix.core.base.provider.edit.ImageItemProvider;
import cn.gallerix.core.base.provider.edit.TextItemButtonFullProvider;
import cn.gallerix.core.base.provider.edit.TextItemButtonProvider;
import cn.gallerix.core.base.provider.edit.TextItemEditProvider;
import cn.gallerix.core.base.provider.edit.TextItemLookButtonProvider;
import cn.gallerix.core.base.provider.edit.TextItemMultilineEditProvider;
import cn.gallerix.core.base.provider.edit.TextItemMultilineShowProvider;
import cn.gallerix.core.base.provider.edit.TextItemShowChooseProvider;
import cn.gallerix.core.base.provider.edit.TextItemShowProvider;
import cn.gallerix.core.base.provider.edit.TextItemShowSelfProvider;
import cn.gallerix.core.base.provider.edit.TextItemTitleEditCenterProvider;
import cn.gallerix.core.base.provider.edit.TextItemTitleEditProvider;
import cn.gallerix.core.base.provider.edit.TextItemTitleEditSSProvider;
import cn.gallerix.core.base.provider.edit.TextItemTitleShowProvider;
import cn.gallerix.core.base.provider.multiline.TextItemMultilineShowCheckProvider;
import cn.gallerix.core.base.provider.multiline.TextItemSpecialCheckProvider;
import cn.gallerix.core.base.provider.radio.RadioGroupHorizontalItemProvider;
import cn.gallerix.core.base.provider.radio.RadioGroupListItemProvider;
import cn.gallerix.core.base.provider.radio.RadioGroupLongItemProvider;
import cn.gallerix.core.bean.EditMultipleEntity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;

import java.util.List;

public class BaseMultipleItemEditAdapter extends MultipleItemRvAdapter<EditMultipleEntity, BaseViewHolder> {
    /**
     * 展示
     */
    public static final int TYPE_TEXT_SHOW = 90;
    /**
     * Rows below 100 sit next to the base show type 90. Values must stay distinct across the whole
     * set, because each view type selects a single provider.
     */
    public static final int TYPE_TEXT_SHOW_SELF = 91;
    public static final int TYPE_TEXT_SHOW_CHOOSE = 92;
    /**
     * 编辑
     */
    public static final int TYPE_TEXT_EDIT = 100;
    /**
     * Values 100 and 101 come first, with the title variants filling 200 to 203.
     */
    public static final int TYPE_TEXT_MULTILINE_EDIT = 101;
    public static final int TYPE_TEXT_TITLE = 200;
    public static final int TYPE_TEXT_TITLE_SHOW = 201;
    public static final int TYPE_TEXT_TITLE_CENTER_SHOW = 202;
    public static final int TYPE_TEXT_TITLE_SS = 203;
    /**
     * The 300, 400 and 500 blocks follow; no constant here uses 600.
     */
    public static final int TYPE_TEXT_TIME = 300;
    public static final int TYPE_IMAGE_UPLOAD = 400;
    public static final int TYPE_IMAGE_SINGLE_UPLOAD = 401;
    public static final int TYPE_CHOOSE_SINGLE = 500;
    public static final int TYPE_CHOOSE_TIGHT_SINGLE = 501;
    public static final int TYPE_SWITCH = 700;

    /**
     * Radio group variants take 800 to 805 and the check box takes 900. A new variant needs a free
     * value so it cannot collide with an existing provider.
     */
    public static final int TYPE_GROUP_RADIO = 800;
    public static final int TYPE_GROUP_RADIO_TITLE = 801;
    public static final int TYPE_GROUP_RADIO_LIST = 802;
    public static final int TYPE_GROUP_RADIO_RISK = 803;
    public static final int TYPE_GROUP_RADIO_LONG = 804;
    public static final int TYPE_GROUP_RADIO_HORIZONTAL_LIST = 805;
    public static final int TYPE_CHECK_BOX = 900;

    /**
     * Multiline rows use 1000 to 1002, then upload and button rows start at 2000. entity.type must
     * hold one of these exact numbers, not a small code, because getViewType does no translation.
     */
    public static final int TYPE_TEXT_MULTILINE_SHOW = 1000;
    public static final int TYPE_TEXT_MULTILINE_SHOW_CHECK = 1001;
    public static final int TYPE_TEXT_MULTILINE_SHOW_SPECIAL = 1002;
    public static final int TYPE_FILE_UPLOAD = 2000;
    public static final int TYPE_BUTTON = 2001;
    public static final int TYPE_LOOK_BUTTON = 2002;
    public static final int TYPE_BUTTON_FULL = 2003;

    /**
     * finishInitialize must run after super. It lets the library create its provider delegate,
     * call registerItemProvider and set up each provider before any row is bound.
     */
    public BaseMultipleItemEditAdapter(List<EditMultipleEntity> data) {
        super(data);
        finishInitialize();
    }

    @Override
    protected int getViewType(EditMultipleEntity editMultipleEntity) {
        return editMultipleEntity.type;
    }

    /**
     * Called by the library from finishInitialize. Each provider carries its own view type, layout
     * and binding, so a new constant above takes effect only once a provider for that value is
     * registered here. Twenty-nine providers are registered, equal in count to the constants.
     */
    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new TextItemShowProvider());
        mProviderDelegate.registerProvider(new TextItemShowSelfProvider());
        mProviderDelegate.registerProvider(new TextItemShowChooseProvider());
        mProviderDelegate.registerProvider(new TextItemEditProvider());
        mProviderDelegate.registerProvider(new TextItemMultilineEditProvider());
        mProviderDelegate.registerProvider(new TextItemTitleEditProvider());
        mProviderDelegate.registerProvider(new TextItemTitleEditCenterProvider());
        mProviderDelegate.registerProvider(new TextItemTitleShowProvider());
        mProviderDelegate.registerProvider(new TextItemTitleEditSSProvider());
        mProviderDelegate.registerProvider(new ImageItemProvider());
        mProviderDelegate.registerProvider(new ImageSingleItemProvider());
        mProviderDelegate.registerProvider(new ChooseItemTimeProvider());
        mProviderDelegate.registerProvider(new ChooseItemSingleProvider());
        mProviderDelegate.registerProvider(new SwitchItemProvider());
        mProviderDelegate.registerProvider(new RadioGroupItemProvider());
        mProviderDelegate.registerProvider(new ChooseItemSingleRightProvider());
        mProviderDelegate.registerProvider(new RadioGroupTitleItemProvider());
        mProviderDelegate.registerProvider(new RadioGroupListItemProvider());
        mProviderDelegate.registerProvider(new RadioGroupRiskItemProvider());
        mProviderDelegate.registerProvider(new RadioGroupLongItemProvider());
        mProviderDelegate.registerProvider(new RadioGroupHorizontalItemProvider());
        mProviderDelegate.registerProvider(new CheckBoxItemProvider());
        mProviderDelegate.registerProvider(new TextItemMultilineShowProvider());
        mProviderDelegate.registerProvider(new TextItemMultilineShowCheckProvider());
        mProviderDelegate.registerProvider(new TextItemSpecialCheckProvider());
        mProviderDelegate.registerProvider(new FileUploadItemProvider());
        mProviderDelegate.registerProvider(new TextItemButtonProvider());
        mProviderDelegate.registerProvider(new TextItemLookButtonProvider());
        mProviderDelegate.registerProvider(new TextItemButtonFullProvider());
    }
}
