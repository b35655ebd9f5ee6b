/*
 * Assigns each of OneTicketPassActivity's nine view fields from the given root view by resource
 * id. findRequiredViewAsType fails when an id is absent or its view is not of the expected class,
 * and the error names the field. The activity's layout must therefore define every one of these
 * ids with matching view types, or opening the screen fails at binding time.
 */
package cn.gallerix.coldchain.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gallerix.coldchain.R;

public class OneTicketPassActivity_ViewBinding implements Unbinder {
    public OneTicketPassActivity_ViewBinding(OneTicketPassActivity target, View source) {
        // The list field binds to seller_list_view, an id that does not follow the field's name.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.seller_list_view, "field 'mRecyclerView'", RecyclerView.class);
        target.purchase_name = Utils.findRequiredViewAsType(source, R.id.purchase_name, "field 'purchase_name'", TextView.class);
        target.purchase_addr = Utils.findRequiredViewAsType(source, R.id.purchase_addr, "field 'purchase_addr'", TextView.class);
        target.purchase_tel = Utils.findRequiredViewAsType(source, R.id.purchase_tel, "field 'purchase_tel'", TextView.class);
        target.purchase_date = Utils.findRequiredViewAsType(source, R.id.purchase_date, "field 'purchase_date'", TextView.class);
        target.bill_no_tv = Utils.findRequiredViewAsType(source, R.id.bill_no_tv, "field 'bill_no_tv'", TextView.class);
        target.supply_name = Utils.findRequiredViewAsType(source, R.id.supply_name, "field 'supply_name'", TextView.class);
        target.supply_addr = Utils.findRequiredViewAsType(source, R.id.supply_addr, "field 'supply_addr'", TextView.class);
        target.supply_tel = Utils.findRequiredViewAsType(source, R.id.supply_tel, "field 'supply_tel'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
