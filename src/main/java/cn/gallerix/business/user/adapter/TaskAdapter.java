/*
 * Renders task rows whose icon and title depend only on the kind fixed when the adapter is built,
 * not on the row's data.
 */
package cn.gallerix.business.user.adapter;

import cn.gallerix.business.user.R;
import cn.gallerix.business.user.bean.TaskEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Rows of the to-do list (no kind) and of the warning lists: the kind picks each row's icon and
 * label, 10001 证照过期, 10002 设备, 10003 智能抓拍 (the categories WarningListActivity offers).
 */
public class TaskAdapter extends BaseQuickAdapter<TaskEntity, BaseViewHolder> {
    public static final int TYPE_LICENCE = 10001;
    public static final int TYPE_SPECIAL = 10002;
    public static final int TYPE_AI = 10003;

    /**
     * Set once in the constructor, so every row of one adapter gets the same icon and title.
     */
    private final int type;

    public TaskAdapter() {
        // Kind 0 matches none of the constants and falls through to the default to-do style.
        this(0);
    }

    public TaskAdapter(int type) {
        // Starts with no data; rows are supplied later through the base adapter.
        super(R.layout.item_layout_user_task, null);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskEntity item) {
        switch (type) {
            case TYPE_LICENCE:
                helper.setImageResource(R.id.iv_task_icon, R.mipmap.icon_warning_licence);
                helper.setText(R.id.tv_task_title, "证照过期");
                break;
            case TYPE_SPECIAL:
                helper.setImageResource(R.id.iv_task_icon, R.mipmap.icon_warning_special);
                helper.setText(R.id.tv_task_title, "设备");
                break;
            case TYPE_AI:
                helper.setImageResource(R.id.iv_task_icon, R.mipmap.icon_warning_ai);
                helper.setText(R.id.tv_task_title, "智能抓拍");
                break;
            // Any kind other than the three constants gets the generic icon and label.
            default:
                helper.setImageResource(R.id.iv_task_icon, R.mipmap.icon_warning);
                helper.setText(R.id.tv_task_title, "待办事项");
                break;
        }
    }
}
