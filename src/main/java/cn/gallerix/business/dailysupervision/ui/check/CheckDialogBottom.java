/*
 * Bottom popup that lists CommonMenu items as single-choice rows. Tapping a row clears the choose
 * flag on every item, sets it on the tapped one and stores it as selectedMenu. Submit hands that
 * item to the listener and dismisses, or shows a toast if nothing was tapped. Cancel just
 * dismisses. The choose flags are written on the caller's own list items, so they persist after
 * the popup closes.
 */
package cn.gallerix.business.dailysupervision.ui.check;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.core.bean.CommonMenu;
import cn.gallerix.core.widget.manager.ScrollSpeedLinearLayoutManger;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

import priv.songxusheng.easyadapter.EasyAdapter;

@SuppressLint("ViewConstructor")
public class CheckDialogBottom extends BottomPopupView {

  /**
   * Same list object the caller passed in, not a copy; choose flags change on its items in place.
   */
  private final List<CommonMenu> menus;
  private SingleChoiceListener listener;
  /**
   * Stays null until a row is tapped, even if an item arrived with choose already true, so Submit
   * then refuses.
   */
  private CommonMenu selectedMenu;
  private EasyAdapter<CommonMenu> adapter;

  public CheckDialogBottom(Context context, List<CommonMenu> data, SingleChoiceListener listener) {
    super(context);
    this.menus = data;
    this.listener = listener;

  }

  private void onCancelClick(View v) {
    dialog.dismiss();
  }

  private void onSubmitClick(View v) {
    if (selectedMenu == null) {
      ToastUtils.showShort("请选择一项");
      return;
    }
    // The listener may be null here, since setOnItemClickListener can replace it after
    // construction.
    if (listener != null) {
      listener.onItemSelected(selectedMenu);
    }
    dialog.dismiss();
  }

  @Override
  protected int getImplLayoutId() {
    return R.layout.base_recycler_wra;
  }

  @Override
  protected PopupAnimator getPopupAnimator() {
    return super.getPopupAnimator();
  }


  @Override
  protected void initPopupContent() {
    super.initPopupContent();

    RecyclerView recyclerView = findViewById(R.id.recyclerView);
    // 初始化按钮

    findViewById(R.id.cancel).setOnClickListener(this::onCancelClick);

    LinearLayoutManager layoutManager = new ScrollSpeedLinearLayoutManger(getContext());
    layoutManager.setOrientation(RecyclerView.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);

    findViewById(R.id.submit).setOnClickListener(this::onSubmitClick);

    adapter = new EasyAdapter<>(getContext(), R.layout.dialog_check_radio, menus, new EasyAdapter.Converter<CommonMenu>() {
      @SuppressLint("NotifyDataSetChanged")
      @Override
      public void convert(priv.songxusheng.easyadapter.EasyViewHolder holder, final CommonMenu commonMenu, int position) {
        // When StringUtils.isEmpty(name) holds, "无" is written to tv_text instead of item_dalytab_tv.
        if (!StringUtils.isEmpty(commonMenu.name)) {
          holder.setText2(R.id.item_dalytab_tv, commonMenu.name);
        } else {
          holder.setText2(R.id.tv_text, "无");
        }
        CheckBox checkBox = (CheckBox) holder.getView(R.id.checkBox);
        // Each bind redraws the checkbox from the item's choose flag, so the flags are the only
        // selection state the rows show.
        checkBox.setChecked(commonMenu.choose);
        holder.itemView.setOnClickListener(v -> selectMenu(commonMenu, v));
      }

      @SuppressLint("NotifyDataSetChanged")
      private void selectMenu(CommonMenu menu, View v) {
        // Clearing every flag before setting the tapped one leaves at most one item chosen.
        for (int i = 0; i < menus.size(); i++) {
          menus.get(i).choose = false;
        }
        menu.choose = true;
        selectedMenu = menu;
        // A full rebind is needed because the previously chosen row, wherever it is, must be
        // unchecked too.
        adapter.notifyDataSetChanged();
      }
    });
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter);
  }

  public void setOnItemClickListener(SingleChoiceListener listener) {
    this.listener = listener;
  }

  public interface SingleChoiceListener {
    void onItemSelected(CommonMenu menu);
  }

}
