/*
 * Renders each TabTitleEntity as a titled section, setting up its nested RecyclerView according to
 * tabType. Type 1 uses a two-column grid of LicenceAdapter items that open a full-screen image
 * viewer on tap. Types 2 to 5 use a vertical list of RecordAdapter items, and type 9 a vertical
 * list of EvaluateAdapter reviews; types 6 to 8 only log the type. In each populated branch the
 * entity's list is handed to the child adapter as data after the adapter is attached.
 */
package cn.gallerix.business.brightkitchen.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.business.brightkitchen.R;
import cn.gallerix.business.brightkitchen.bean.TabTitleEntity;
import cn.gallerix.core.utils.SpacesItemDecoration;
import cn.gallerix.core.widget.GridDividerItemDecoration;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;

public class BrightTabChildAdapter extends BaseQuickAdapter<TabTitleEntity, BaseViewHolder> {
    /**
     * Overrides updateDrawState with an empty body so no default link colour or underline is
     * applied, and shows a short toast on click.
     */
    ClickableSpan viewMore = new ClickableSpan() {
        @Override
        public void updateDrawState(TextPaint ds) {

        }

        @Override
        public void onClick(View view) {
            ToastUtils.showShort("更多");
        }
    };

    private Context context;

    public BrightTabChildAdapter(Context context) {
        super(R.layout.item_layout_bright_tab_child, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TabTitleEntity item) {
        // Taps on the section title and the "more" view go to the parent list's item-child-click
        // listener.
        helper.addOnClickListener(R.id.tweetMore).addOnClickListener(R.id.tweetName);
        helper.setText(R.id.tweetName, item.title);
        RecyclerView recyclerView = helper.getView(R.id.childRecyclerView);
        int type = item.tabType;
        if (type == 1) {
            // The side spacers are made visible only in the grid branch.
            helper.getView(R.id.space_left).setVisibility(View.VISIBLE);
            helper.getView(R.id.space_right).setVisibility(View.VISIBLE);
            GridLayoutManager manager = new GridLayoutManager(context, 2);
            manager.setOrientation(RecyclerView.VERTICAL);
            GridDividerItemDecoration divider = new GridDividerItemDecoration(20);
            recyclerView.addItemDecoration(divider);
            recyclerView.setLayoutManager(manager);
            // Nested scrolling is off so the inner list moves with the outer scrolling container
            // instead of scrolling on its own.
            recyclerView.setNestedScrollingEnabled(false);
            LicenceAdapter licenceAdapter = new LicenceAdapter(item.tabType);
            recyclerView.setAdapter(licenceAdapter);
            recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String urs;
                    // Picks picPath1 for type 1 entries and picPath otherwise, reading the tapped
                    // position from the child adapter's current data.
                    if (item.tabType == 1) {
                        urs = licenceAdapter.getData().get(position).picPath1;
                    } else {
                        urs = licenceAdapter.getData().get(position).picPath;
                    }
                    // The tapped item's img view is given to the viewer as its source view.
                    ImageView newView = (ImageView) adapter.getViewByPosition(recyclerView, position, R.id.img);
                    new XPopup.Builder(context)
                            .asImageViewer(newView, urs, new com.lxj.xpopup.util.SmartGlideImageLoader())
                            .show();
                }
            });
            // Data is set after the adapter and touch listener are attached, so the grid renders
            // item.list.
            licenceAdapter.setNewData(item.list);
        } else if (type == 2 || type == 3 || type == 4 || type == 5) {
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.VERTICAL);
            SpacesItemDecoration decoration = new SpacesItemDecoration(20);
            recyclerView.addItemDecoration(decoration);
            recyclerView.setLayoutManager(manager);
            recyclerView.setNestedScrollingEnabled(false);
            RecordAdapter recordAdapter = new RecordAdapter(item.tabType);
            recyclerView.setAdapter(recordAdapter);
            recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
            recordAdapter.setNewData(item.list);
        } else if (type == 6) {
            // Types 6, 7 and 8 only log the type, so the nested RecyclerView keeps whatever layout
            // manager and adapter it already had.
            LogUtils.e(item.tabType + "");
        } else if (type == 7) {
            LogUtils.e(item.tabType + "");
        } else if (type == 8) {
            LogUtils.e(item.tabType + "");
        } else if (type == 9) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(RecyclerView.VERTICAL);
            SpacesItemDecoration decoration = new SpacesItemDecoration(20);
            recyclerView.addItemDecoration(decoration);
            recyclerView.setLayoutManager(manager);
            // Review rows slide in from the left when first shown.
            EvaluateAdapter commentAdapter = new EvaluateAdapter(1);
            commentAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
            recyclerView.setAdapter(commentAdapter);
            commentAdapter.setNewData(item.list);
        }
    }
}
