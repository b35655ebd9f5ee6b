/*
 * Bottom popup that lists CommonMenu items as multi-choice rows. Each tap flips the item's choose
 * flag and adds it to or removes it from selectedMenus, which keeps tap order. Submit passes that
 * list to the listener and dismisses, or shows a toast when it is empty. Cancel just dismisses. As
 * in the single-choice popup, choose flags are set on the caller's own items.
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

import java.util.ArrayList;
import java.util.List;

import priv.songxusheng.easyadapter.EasyAdapter;

@SuppressLint("ViewConstructor")
public class CheckDialogBottomMultipleChoice extends BottomPopupView {
  private final List<CommonMenu> menus;
  private MultipleChoiceListener listener;
  /**
   * Starts empty, so items that arrive with choose true show as checked but are not included until
   * the user taps them twice.
   */
  private List<CommonMenu> selectedMenus = new ArrayList<>();
  private EasyAdapter<CommonMenu> adapter;

  public CheckDialogBottomMultipleChoice(Context context, List<CommonMenu> data, MultipleChoiceListener listener) {
    super(context);
    this.menus = data;
    this.listener = listener;

  }

  private void onCancelClick(View v) {
    dialog.dismiss();
  }

  private void onSubmitClick(View v) {
    // Submit needs at least one selection made in this popup; preselected items alone do not
    // count.
    if (selectedMenus == null || selectedMenus.size() == 0) {
      ToastUtils.showShort("请选择一项");
      return;
    }
    if (listener != null) {
      listener.onItemsSelected(selectedMenus);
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
        if (!StringUtils.isEmpty(commonMenu.name)) {
          holder.setText2(R.id.item_dalytab_tv, commonMenu.name);
        } else {
          holder.setText2(R.id.tv_text, "无");
        }
        CheckBox checkBox = (CheckBox) holder.getView(R.id.checkBox);
        checkBox.setChecked(commonMenu.choose);
        holder.itemView.setOnClickListener(v -> toggleMenu(checkBox, commonMenu, v));
      }

      @SuppressLint("NotifyDataSetChanged")
      private void toggleMenu(CheckBox checkBox, CommonMenu menu, View v) {

        // The row's checkbox, bound from choose, decides the direction. A preselected row is
        // therefore unchecked on its first tap, and the removal loop finds nothing to remove.
        if (checkBox.isChecked()) {
          menu.choose = false;
          for (int i = 0; i < selectedMenus.size(); i++) {
            // Matches by identity, and stops after removing the first match, since each item is
            // added at most once per check.
            if (selectedMenus.get(i) == menu) {
              selectedMenus.remove(i);
              break;
            }
          }
        } else {
          menu.choose = true;
          selectedMenus.add(menu);
        }
        // The whole list is rebound so the checkboxes follow the updated choose flags.
        adapter.notifyDataSetChanged();
      }
    });
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter);
  }

  public void setOnItemClickListener(MultipleChoiceListener listener) {
    this.listener = listener;
  }

  public interface MultipleChoiceListener {
    void onItemsSelected(List<CommonMenu> menus);  // 用于处理多选回调
  }
}
