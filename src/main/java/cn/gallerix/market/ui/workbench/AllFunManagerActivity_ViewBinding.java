/*
 * Binder that looks up the scroll view, drag tip, drag grid and function list in the activity's
 * layout and assigns them to the activity's fields, failing at construction if an id is missing or
 * has the wrong type; unbind does nothing, so the fields keep their views.
 */
package cn.gallerix.market.ui.workbench;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.market.supervision.jiangxi.R;
import cn.gallerix.market.widget.dragview.DragForScrollView;
import cn.gallerix.market.widget.dragview.DragGridView;

public class  AllFunManagerActivity_ViewBinding implements Unbinder {
    public  AllFunManagerActivity_ViewBinding( AllFunManagerActivity target, View source) {
        target.svIndex = Utils.findRequiredViewAsType(source, R.id.sv_index, "field 'svIndex'", DragForScrollView.class);
        target.tvDragTip = Utils.findRequiredViewAsType(source, R.id.tv_drag_tip, "field 'tvDragTip'", TextView.class);
        target.dragGridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'dragGridView'", DragGridView.class);
        target.rvFunList = Utils.findRequiredViewAsType(source, R.id.rv_fun_list, "field 'rvFunList'", RecyclerView.class);

    }

    @Override
    public void unbind() {
    }
}
