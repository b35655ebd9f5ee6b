/*
 * Drives one page of a multi-step wholesale-market inspection form, shown as a RecyclerView of
 * WholesaleCheckTable rows. The rows come from CheckFormBuilder, either from a blank template or
 * from a saved result bean, and the adapter's list is kept in `tables`. Row widgets report changes
 * back through event-bus events tagged with this fragment's TAG. onClickEvent sends them on to
 * handlers that copy answers into the list, show, hide or reset dependent rows at fixed indexes,
 * and open selection popups. Next validates the rows, packs them into a WholesaleCompanyResultBean
 * and posts it to the host page; Previous posts the company bean or a step number back.
 */
package cn.gallerix.business.dailysupervision.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.gallerix.business.dailysupervision.R;
import cn.gallerix.business.dailysupervision.adapter.WholesaleCheckAdapter;
import cn.gallerix.business.dailysupervision.api.SupervisionApi;
import cn.gallerix.business.dailysupervision.bean.ProductCodeBean;
import cn.gallerix.business.dailysupervision.bean.WholesaleCheckTable;
import cn.gallerix.business.dailysupervision.bean.WholesaleCompanyListBean;
import cn.gallerix.business.dailysupervision.bean.WholesaleCompanyResultBean;
import cn.gallerix.business.dailysupervision.bean.WholesaleTableRecordBean;
import cn.gallerix.business.dailysupervision.builder.CheckFormBuilder;
import cn.gallerix.business.dailysupervision.ui.check.CheckDialogBottom;
import cn.gallerix.business.dailysupervision.ui.check.CheckDialogBottomMultipleChoice;
import cn.gallerix.business.dailysupervision.ui.check.CheckProductDialog;
import cn.gallerix.core.base.eventbus.Event;
import cn.gallerix.core.base.eventbus.EventBusUtils;
import cn.gallerix.core.base.eventbus.EventCode;
import cn.gallerix.core.base.mvp.BaseFragment;
import cn.gallerix.core.base.mvp.BasePresenter;
import cn.gallerix.core.base.mvp.BaseResBean;
import cn.gallerix.core.bean.CommonMenu;
import cn.gallerix.core.net.BaseHttpObserver;
import cn.gallerix.core.widget.manager.ScrollSpeedLinearLayoutManger;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Every row handler treats a row's list index and its `position` field as the same number, so the
 * template must keep rows in index order.
 */
public class WholesaleCheckTableFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.base_layout_bottom_button)
    LinearLayout base_layout_bottom_button;

    /**
     * Company picked on the previous step, set through setCompanyData; its id is used for the
     * record lookup and its fields are copied into the result on save.
     */
    private WholesaleCompanyListBean companyListBean;
    /**
     * Saved result passed in through the "bean" argument; when present the table is built from it
     * instead of the blank template.
     */
    private WholesaleCompanyResultBean companyResultBean;
    /**
     * True while a new inspection is being filled in; it also selects which row set isOptionalItem
     * uses and whether Previous asks for confirmation.
     */
    private boolean isAddData = true;
    /**
     * When true, an existing result is being changed, so validateAndSave writes into
     * companyResultBean instead of a new bean.
     */
    private boolean isEdit = false;
    private WholesaleCheckAdapter adapter;
    /**
     * Same list the adapter holds, reassigned from adapter.getData() after each load and at the
     * start of validateAndSave, so writes here show up in the adapter.
     */
    private List<WholesaleCheckTable> tables;

    /**
     * Returns to the previous step by posting the company bean with position 0; with no company
     * selected nothing is sent.
     */
    private void sendCompanyBack() {
        if (companyListBean == null) {
            return;
        }
        companyListBean.position = 0;
        EventBusUtils.sendEvent(new Event<>("WholesaleCheckFragmentActivity", EventCode.DATA_INTENT, companyListBean));
    }

    /**
     * Called from onItemClick's fallback branch on the UI thread, after the answer was copied into
     * the list; no payload, so the whole row is rebound.
     */
    private void refreshItem(WholesaleCheckTable data) {
        adapter.notifyItemChanged(data.position);
    }

    private void refreshItemAt(WholesaleCheckTable data) {
        adapter.notifyItemChanged(data.position);
    }

    /**
     * Rebinds the first row's index with the second row passed as the change payload.
     */
    private void refreshItemPair(WholesaleCheckTable data1, WholesaleCheckTable data2) {
        adapter.notifyItemChanged(data1.position, data2);
    }

    /**
     * Looks up the row by list index and scrolls to its stored position; validateAndSave uses it
     * to bring the first missing required row into view.
     */
    private void scrollToItem(int i) {
        WholesaleCheckTable data = tables.get(i);
        mRecyclerView.scrollToPosition(data.position);
    }

    /**
     * Applies a title row's yes/no answer to every row after it up to the next row whose type is
     * "title", or to the end of the list. Non-optional rows take the answer itself as their
     * visibility flag, so an answer of "0" hides them. Optional rows are hidden unless the answer
     * is "1", and then they go back to their saved otherIsShow. Example: a title at 30 answered
     * "0", next title at 38, hides rows 31 to 37.
     */
    private void showChildItems(WholesaleCheckTable data) {
        int index = data.position + 1;
        // Defaults to the list size so the last section runs to the end when no later title
        // exists.
        int nextTitleIndex = tables.size();
        String answer = data.dictValue;
        for (int i = index; i < tables.size(); i++) {
            WholesaleCheckTable item = tables.get(i);
            if ("title".equals(item.type)) {
                nextTitleIndex = i;
                break;
            }
        }

        for (int i = index; i < nextTitleIndex; i++) {
            WholesaleCheckTable item = tables.get(i);
            if (isOptionalItem(item)) {
                if ("1".equals(answer)) {
                    //选是时恢复可选项的显示状态
                    item.isShow = item.otherIsShow;
                } else {
                    //其他可选项都不显示
                    item.isShow = "0";
                }
            } else {
                item.isShow = answer;
            }
            // The item itself is passed as payload; the scroll to the next title runs once for
            // each row in the section.
            adapter.notifyItemChanged(item.position, item);
            mRecyclerView.scrollToPosition(nextTitleIndex);
        }
    }

    /**
     * Decides which rows keep their own saved visibility when a section is reopened, instead of
     * simply copying the title's answer. In add mode these are rows whose label contains "其他" plus
     * rows 32 to 37 and 39 to 44. Otherwise rows 6, 25 and 28 are added to that set. Example: row
     * 25 in edit mode is optional, so a "1" on its title restores its otherIsShow instead of
     * forcing it visible.
     */
    private boolean isOptionalItem(WholesaleCheckTable item) {
        if (isAddData) {
            if (item.label.contains("其他") || item.position == 32 || item.position == 33 || item.position == 34 || item.position == 35
                    || item.position == 36 || item.position == 37 || item.position == 39 || item.position == 40 || item.position == 41 || item.position == 42
                    || item.position == 43 || item.position == 44) {
                return true;
            } else {
                return false;
            }
        } else {
            if (item.label.contains("其他") || item.position == 6 || item.position == 25 || item.position == 28 || item.position == 32 || item.position == 33 || item.position == 34 || item.position == 35
                    || item.position == 36 || item.position == 37 || item.position == 39 || item.position == 40 || item.position == 41 || item.position == 42
                    || item.position == 43 || item.position == 44) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Handles yes/no switch rows, event code 1. Each switch at 5, 24, 27, 31 or 38 makes the rows
     * that follow it required and visible on "1". On any other answer it hides them, makes them
     * optional and clears them. Adapter calls go through runOnUiThread. Answers at other positions
     * are ignored here.
     */
    private void onItemValueChanged(WholesaleCheckTable data) {
        if (data.position == 5) {
            // Copies the event's answer onto the row held in the list at index 5.
            WholesaleCheckTable table5 = tables.get(5);
            table5.answer = data.answer;
            mActivity.runOnUiThread(() -> {
                refreshItemPair(data, table5);
            });

            // Row 6 depends on switch 5; onCheckTypeChanged gets the switch row as its second
            // argument, and it also hides row 7 when the switch is not "1".
            WholesaleCheckTable table6 = tables.get(6);
            if ("1".equals(data.answer)) {
                table6.must = true;
                table6.isShow = "1";
                mActivity.runOnUiThread(() -> {
                    onCheckTypeChanged(table6, data);
                });
            } else {
                table6.must = false;
                table6.isShow = "0";
                // Clearing both answer and answerLabel means the required check in validateAndSave
                // sees row 6 as empty if it is shown again.
                table6.answer = null;
                table6.answerLabel = null;
                mActivity.runOnUiThread(() -> {
                    onCheckTypeChanged(table6, data);
                });
            }
        } else if (data.position == 24) {
            WholesaleCheckTable table24 = tables.get(24);
            table24.answer = data.answer;

            // Row 25 depends on switch 24 and is cleared on both branches, so turning the switch
            // on again always starts with an empty choice.
            WholesaleCheckTable table25 = tables.get(25);
            if ("1".equals(data.answer)) {

                table25.must = true;
                table25.isShow = "1";
                // Even on "1" the previous product choice is dropped.
                table25.answer = null;
                table25.answerLabel = null;
                mActivity.runOnUiThread(() -> {
                    onTraceSwitchChanged(data, table25);
                });
            } else {
                table25.must = false;
                table25.isShow = "0";
                table25.answer = null;
                table25.answerLabel = null;
                mActivity.runOnUiThread(() -> {
                    onTraceSwitchChanged(data, table25);
                });
            }
        } else if (data.position == 27) {
            WholesaleCheckTable table27 = tables.get(27);
            table27.answer = data.answer;

            // Row 28 follows switch 27 in the same way as 25 follows 24, and 29 is hidden by
            // onPlatformSwitchChanged when the switch is off.
            WholesaleCheckTable table28 = tables.get(28);
            if ("1".equals(data.answer)) {

                table28.must = true;
                table28.isShow = "1";
                table28.answer = null;
                table28.answerLabel = null;
                mActivity.runOnUiThread(() -> {
                    onPlatformSwitchChanged(data, table27, table28);
                });
            } else {
                table28.must = false;
                table28.isShow = "0";
                table28.answer = null;
                table28.answerLabel = null;
                mActivity.runOnUiThread(() -> {
                    onPlatformSwitchChanged(data, table27, table28);
                });
            }
        } else if (data.position == 31) {

            // Switch 31 controls the block 32 to 37. Rows 32 to 36 become required on "1" while 37
            // is only shown and its requirement is set later by onRationCheckMenuSelected.
            WholesaleCheckTable table32 = tables.get(32);
            WholesaleCheckTable table33 = tables.get(33);
            WholesaleCheckTable table34 = tables.get(34);
            WholesaleCheckTable table35 = tables.get(35);
            WholesaleCheckTable table36 = tables.get(36);
            WholesaleCheckTable table37 = tables.get(37);
            if ("1".equals(data.answer)) {

                table32.must = true;
                table33.must = true;
                table34.must = true;
                table35.must = true;
                table36.must = true;
                table37.must = false;

                table32.isShow = "1";
                table33.isShow = "1";
                table34.isShow = "1";
                table35.isShow = "1";
                table36.isShow = "1";
                table37.isShow = "1";
            } else {
                table32.must = false;
                table33.must = false;
                table34.must = false;
                table35.must = false;
                table36.must = false;
                table37.must = false;

                table32.isShow = "0";
                table33.isShow = "0";
                table34.isShow = "0";
                table35.isShow = "0";
                table36.isShow = "0";
                table37.isShow = "0";

                // Only answer is cleared here, not answerLabel.
                table32.answer = null;
                table33.answer = null;
                table34.answer = null;
                table35.answer = null;
                table36.answer = null;
                table37.answer = null;
            }

            // otherIsShow keeps the state just set, so showChildItems can restore it when the
            // section's title is answered "1".
            table32.otherIsShow = table32.isShow;
            table33.otherIsShow = table33.isShow;
            table34.otherIsShow = table34.isShow;
            table35.otherIsShow = table35.isShow;
            table36.otherIsShow = table36.isShow;
            table37.otherIsShow = table37.isShow;
            mActivity.runOnUiThread(() -> {
                refreshRationCheckItems(table32, table33, table34, table35, table36, table37);
            });
        } else if (data.position == 38) {

            // Switch 38 controls 39 to 44 exactly as switch 31 controls 32 to 37, with 44 shown
            // but not required until onQuickCheckMenuSelected marks it.
            WholesaleCheckTable table39 = tables.get(39);
            WholesaleCheckTable table40 = tables.get(40);
            WholesaleCheckTable table41 = tables.get(41);
            WholesaleCheckTable table42 = tables.get(42);
            WholesaleCheckTable table43 = tables.get(43);
            WholesaleCheckTable table44 = tables.get(44);
            if ("1".equals(data.answer)) {

                table39.must = true;
                table40.must = true;
                table41.must = true;
                table42.must = true;
                table43.must = true;
                table44.must = false;

                table39.isShow = "1";
                table40.isShow = "1";
                table41.isShow = "1";
                table42.isShow = "1";
                table43.isShow = "1";
                table44.isShow = "1";
            } else {
                table39.must = false;
                table40.must = false;
                table41.must = false;
                table42.must = false;
                table43.must = false;
                table44.must = false;

                table39.isShow = "0";
                table40.isShow = "0";
                table41.isShow = "0";
                table42.isShow = "0";
                table43.isShow = "0";
                table44.isShow = "0";

                table39.answer = null;
                table40.answer = null;
                table41.answer = null;
                table42.answer = null;
                table43.answer = null;
                table44.answer = null;
            }
            table39.otherIsShow = table39.isShow;
            table40.otherIsShow = table40.isShow;
            table41.otherIsShow = table41.isShow;
            table42.otherIsShow = table42.isShow;
            table43.otherIsShow = table43.isShow;
            table44.otherIsShow = table44.isShow;

            mActivity.runOnUiThread(() -> {
                refreshQuickCheckItems(table39, table40, table41, table42, table43, table44);
            });
        }
    }

    /**
     * Rebinds 32 to 37 by fixed index, each with its row as payload, after onItemValueChanged has
     * set their flags.
     */
    private void refreshRationCheckItems(WholesaleCheckTable table32, WholesaleCheckTable table33, WholesaleCheckTable table34, WholesaleCheckTable table35, WholesaleCheckTable table36, WholesaleCheckTable table37) {
        adapter.notifyItemChanged(32, table32);
        adapter.notifyItemChanged(33, table33);
        adapter.notifyItemChanged(34, table34);
        adapter.notifyItemChanged(35, table35);
        adapter.notifyItemChanged(36, table36);
        adapter.notifyItemChanged(37, table37);
    }

    private void refreshQuickCheckItems(WholesaleCheckTable table39, WholesaleCheckTable table40, WholesaleCheckTable table41, WholesaleCheckTable table42, WholesaleCheckTable table43, WholesaleCheckTable table44) {
        adapter.notifyItemChanged(39, table39);
        adapter.notifyItemChanged(40, table40);
        adapter.notifyItemChanged(41, table41);
        adapter.notifyItemChanged(42, table42);
        adapter.notifyItemChanged(43, table43);
        adapter.notifyItemChanged(44, table44);
    }

    /**
     * The first argument is row 6 and the second is the switch row from position 5. When that
     * switch is not "1", row 7 is hidden, made optional and cleared, so the "other" text below row
     * 6 cannot stay required.
     */
    private void onCheckTypeChanged(WholesaleCheckTable data, WholesaleCheckTable table5) {
        adapter.notifyItemChanged(6, data);
        if (!"1".equals(table5.answer)) {
            WholesaleCheckTable table7 = tables.get(7);
            table7.must = false;
            table7.isShow = "0";
            table7.answer = null;
            table7.answerLabel = null;
            adapter.notifyItemChanged(7, table7);
        }
    }

    /**
     * The switch row is rebound with the integer 24 as payload. Row 26 is cleared and hidden when
     * the switch is not "1", together with row 25.
     */
    private void onTraceSwitchChanged(WholesaleCheckTable data, WholesaleCheckTable table25) {
        adapter.notifyItemChanged(data.position, 24);
        adapter.notifyItemChanged(25, table25);
        if (!"1".equals(data.answer)) {
            WholesaleCheckTable table26 = tables.get(26);
            table26.must = false;
            table26.isShow = "0";
            table26.answer = null;
            adapter.notifyItemChanged(26, table26);
        }
    }

    /**
     * Same as onTraceSwitchChanged for the 27, 28 and 29 group, with row 27 passed as the switch
     * row's payload.
     */
    private void onPlatformSwitchChanged(WholesaleCheckTable data, WholesaleCheckTable table27, WholesaleCheckTable table28) {
        adapter.notifyItemChanged(data.position, table27);
        adapter.notifyItemChanged(28, table28);
        if (!"1".equals(data.answer)) {
            WholesaleCheckTable table29 = tables.get(29);
            table29.must = false;
            table29.isShow = "0";
            table29.answer = null;
            adapter.notifyItemChanged(29, table29);
        }
    }

    /**
     * Stores the single menu choice for row 36 as its label and value. Row 37 becomes visible and
     * required only when the chosen name contains "其他"; otherwise it is hidden and its answer set
     * to an empty string, which the required check treats as empty. Example: a menu named "其他方式"
     * shows 37 and makes it required.
     */
    private void onRationCheckMenuSelected(WholesaleCheckTable data, CommonMenu menu) {
        boolean isOther = menu.name.contains("其他");
        WholesaleCheckTable table36 = tables.get(36);
        table36.answerLabel = menu.name;
        table36.answer = menu.value;
        mActivity.runOnUiThread(() -> {
            refreshItemPair(data, table36);
        });
        //展开其他
        WholesaleCheckTable table37 = tables.get(37);
        // The requirement follows the menu choice, which overrides the false set when switch 31
        // turned on.
        table37.must = isOther;

        if (isOther) {
            table37.isShow = "1";
        } else {
            table37.isShow = "0";
            table37.answer = "";
        }
        // Saved so a later reopening of the section through showChildItems keeps 37 in the state
        // chosen here.
        table37.otherIsShow = table37.isShow;
        mActivity.runOnUiThread(() -> {
            refreshRationCheckOther(table37);
        });
    }

    private void refreshRationCheckOther(WholesaleCheckTable table37) {
        adapter.notifyItemChanged(37, table37);
    }

    /**
     * Same as onRationCheckMenuSelected for row 43 and its "other" row 44; it does not use the
     * clicked row and always writes to index 43.
     */
    private void onQuickCheckMenuSelected(CommonMenu menu) {
        boolean isOther = menu.name.contains("其他");
        WholesaleCheckTable table43 = tables.get(43);
        table43.answerLabel = menu.name;
        table43.answer = menu.value;
        mActivity.runOnUiThread(() -> {
            refreshQuickCheckItem(table43);
        });
        WholesaleCheckTable table44 = tables.get(44);
        table44.must = isOther;
        if (isOther) {
            table44.isShow = "1";
        } else {
            table44.isShow = "0";
            table44.answer = "";
        }
        table44.otherIsShow = table44.isShow;
        mActivity.runOnUiThread(() -> {
            refreshQuickCheckOther(table44);
        });
    }

    private void refreshQuickCheckItem(WholesaleCheckTable table43) {
        adapter.notifyItemChanged(43, table43);
    }

    private void refreshQuickCheckOther(WholesaleCheckTable table44) {
        adapter.notifyItemChanged(44, table44);
    }

    /**
     * Opens the selection popup for rows whose answer comes from a menu or a product list
     * (positions 28, 6, 25, 36, 43). Any other position copies the event's answer into the list
     * and rebinds the row. The popups are built so that back and outside touches do not close
     * them, they are not closed automatically, and they are destroyed on dismiss.
     */
    private void onItemClick(WholesaleCheckTable data) {
        if (data.position == 28) {
            XPopup.Builder builder = new XPopup.Builder(mActivity).dismissOnBackPressed(false).dismissOnTouchOutside(false).autoDismiss(false).isRequestFocus(false).isDestroyOnDismiss(true);
            BasePopupView popViewProductTab = new CheckProductDialog(mActivity, new CheckProductDialog.ProductSelectListener() {
                @Override
                public void onSelected(List<ProductCodeBean> beans) {
                    // Row 29 is required only if at least one chosen product type name contains
                    // "其他"; null names are skipped.
                    boolean isOther = false;
                    for (int i = 0; i < beans.size(); i++) {
                        ProductCodeBean bean = beans.get(i);
                        if (bean.typeName != null && bean.typeName.contains("其他")) {
                            isOther = true;
                            break;
                        }
                    }
                    // Names and codes are joined in selection order with commas, for example names
                    // A and B give "A,B"; an empty selection gives an empty string.
                    String productNames = beans.stream().map(item -> item.typeName).collect(Collectors.joining(","));
                    String productTypeCodes = beans.stream().map(item -> item.typeCode).collect(Collectors.joining(","));
                    WholesaleCheckTable table28 = tables.get(28);
                    table28.answerLabel = productNames;
                    table28.answer = productTypeCodes;
                    mActivity.runOnUiThread(() -> {
                        refreshProductItem(table28);
                    });

                    WholesaleCheckTable table29 = tables.get(29);
                    table29.must = isOther;
                    if (isOther) {
                        table29.isShow = "1";
                    } else {
                        table29.isShow = "0";
                        // When no "other" type is chosen, the free-text row is hidden and emptied
                        // so it is neither required nor saved with stale text.
                        table29.answer = "";
                    }
                    table29.otherIsShow = table29.isShow;
                    mActivity.runOnUiThread(() -> {
                        refreshProductOtherItem(table29);
                    });
                }

                private void refreshProductItem(WholesaleCheckTable table28) {
                    adapter.notifyItemChanged(28, table28);
                }

                private void refreshProductOtherItem(WholesaleCheckTable table29) {
                    adapter.notifyItemChanged(29, table29);
                }
            });
            // asCustom applies the builder's options to the popup before it is shown.
            builder.asCustom(popViewProductTab);
            popViewProductTab.show();
        } else if (data.position == 6) {
            // Multiple-choice menu for row 6, whose result is handled by onCheckTypesSelected.
            List<CommonMenu> checkTypes = CheckFormBuilder.buildDocTypeMenus(TAG, mActivity);
            XPopup.Builder builder = new XPopup.Builder(mActivity).dismissOnBackPressed(false).dismissOnTouchOutside(false).autoDismiss(false).isRequestFocus(false).isDestroyOnDismiss(true);
            BasePopupView checkDialogBottomMultipleChoice = new CheckDialogBottomMultipleChoice(mActivity, checkTypes, menus -> onCheckTypesSelected(menus));
            builder.asCustom(checkDialogBottomMultipleChoice);
            checkDialogBottomMultipleChoice.show();
        } else if (data.position == 25) {
            XPopup.Builder builder = new XPopup.Builder(mActivity).dismissOnBackPressed(false).dismissOnTouchOutside(false).autoDismiss(false).isRequestFocus(false).isDestroyOnDismiss(true);
            // Product picker for row 25, handled by onProductsSelected with the clicked row.
            BasePopupView popViewProductTab = new CheckProductDialog(mActivity, products -> {
                onProductsSelected(data, products);
            });
            builder.asCustom(popViewProductTab);
            popViewProductTab.show();
        } else if (data.position == 36) {
            // Rows 36 and 43 both use the disposal menu; the chosen entry goes to the matching
            // handler.
            List<CommonMenu> menus = CheckFormBuilder.buildDisposalMenus(TAG, mActivity);
            XPopup.Builder builder = new XPopup.Builder(mActivity).dismissOnBackPressed(false).dismissOnTouchOutside(false).autoDismiss(false).isRequestFocus(false).isDestroyOnDismiss(true);
            BasePopupView checkDialogBottom = new CheckDialogBottom(mActivity, menus, menu -> onRationCheckMenuSelected(data, menu));
            builder.asCustom(checkDialogBottom);
            checkDialogBottom.show();
        } else if (data.position == 43) {
            List<CommonMenu> menus = CheckFormBuilder.buildDisposalMenus(TAG, mActivity);
            XPopup.Builder builder = new XPopup.Builder(mActivity).dismissOnBackPressed(false).dismissOnTouchOutside(false).autoDismiss(false).isRequestFocus(false).isDestroyOnDismiss(true);
            BasePopupView checkDialogBottom = new CheckDialogBottom(mActivity, menus, menu -> onQuickCheckMenuSelected(menu));
            builder.asCustom(checkDialogBottom);
            checkDialogBottom.show();
        } else {
            // Fallback for plain rows: the answer is written into the list row at the event's
            // position before the rebind.
            WholesaleCheckTable item = tables.get(data.position);
            item.answer = data.answer;

            mActivity.runOnUiThread(() -> {
                refreshItem(data);
            });
        }
    }

    /**
     * Stores the chosen check types in row 6 as comma-joined names and values. Row 7 is shown and
     * required when any chosen name contains "其他"; otherwise it is hidden and both its answer and
     * label are set to empty strings. Example: choices named "甲" and "其他" give a label "甲,其他" and
     * a required row 7.
     */
    private void onCheckTypesSelected(List<CommonMenu> menus) {
        boolean isOther = false;
        for (int i = 0; i < menus.size(); i++) {
            CommonMenu bean = menus.get(i);
            if (bean.name.contains("其他")) {
                isOther = true;
                break;
            }
        }
        String shopTypeNames = menus.stream().map(item -> item.name).collect(Collectors.joining(","));
        String shopTypeValues = menus.stream().map(item -> item.value).collect(Collectors.joining(","));
        WholesaleCheckTable table6 = tables.get(6);
        table6.answerLabel = shopTypeNames;
        table6.answer = shopTypeValues;
        mActivity.runOnUiThread(() -> {
            refreshCheckTypeItem(table6);
        });


        WholesaleCheckTable table7 = tables.get(7);
        table7.must = isOther;

        if (isOther) {
            table7.isShow = "1";
        } else {
            table7.isShow = "0";
            table7.answer = "";
            table7.answerLabel = "";
        }
        table7.otherIsShow = table7.isShow;
        mActivity.runOnUiThread(() -> {
            refreshCheckTypeSubItem(table7);
        });
    }

    private void refreshCheckTypeItem(WholesaleCheckTable table6) {
        adapter.notifyItemChanged(6, table6);
    }

    private void refreshCheckTypeSubItem(WholesaleCheckTable table7) {
        adapter.notifyItemChanged(7, table7);
    }

    /**
     * Handles the product picker for row 25. Row 26 is marked editable, and it is shown and
     * required when a chosen type name contains "其他"; otherwise it is hidden and emptied. Then the
     * clicked row receives the comma-joined names as label and codes as answer. Row 26 is
     * refreshed before the product row.
     */
    private void onProductsSelected(WholesaleCheckTable data, List<ProductCodeBean> products) {
        boolean isOther = false;
        for (int i = 0; i < products.size(); i++) {
            ProductCodeBean bean = products.get(i);
            if (bean.typeName != null && bean.typeName.contains("其他")) {
                isOther = true;
                break;
            }
        }
        WholesaleCheckTable table26 = tables.get(26);
        // edit is set to true whatever the selection.
        table26.edit = true;
        table26.must = isOther;
        if (isOther) {
            table26.isShow = "1";
        } else {
            table26.isShow = "0";
            table26.answer = "";
        }
        table26.otherIsShow = table26.isShow;
        mActivity.runOnUiThread(() -> {
            refreshProductOther(table26);
        });

        String productNames = products.stream().map(item -> item.typeName).collect(Collectors.joining(","));
        String productTypeCodes = products.stream().map(item -> item.typeCode).collect(Collectors.joining(","));

        // Written through the clicked row's position, which is 25 when reached from onItemClick.
        WholesaleCheckTable table25 = tables.get(data.position);
        table25.answerLabel = productNames;
        table25.answer = productTypeCodes;
        mActivity.runOnUiThread(() -> {
            refreshProductList(data, table25);
        });

    }

    private void refreshProductOther(WholesaleCheckTable table26) {
        adapter.notifyItemChanged(26, table26);
    }

    private void refreshProductList(WholesaleCheckTable data, WholesaleCheckTable table25) {
        adapter.notifyItemChanged(data.position, table25);
    }

    /**
     * Checks run in order and the first failure shows a toast and returns. First every required
     * row must have a non-empty answer. Then switches 31 and 38 may not both be "0". Then, for
     * each switch that is "1", the sample count must not be "0" and the counts must satisfy dealt
     * ≤ failed ≤ samples. Only after that is the result bean filled and, if a company is set, sent
     * to the host page with position 2.
     */
    private void validateAndSave() {
        // Re-read so the checks see the adapter's current list.
        tables = adapter.getData();
        for (int i = 0; i < tables.size(); i++) {
            WholesaleCheckTable item = tables.get(i);
            if (item.must && StringUtils.isEmpty(item.answer)) {
                ToastUtils.showShort("请选择或填充" + item.label);
                // A copy of i is needed because the lambda can only capture a final or effectively
                // final variable.
                int index = i;
                mActivity.runOnUiThread(() -> {
                    scrollToItem(index);
                });
                return;
            }
        }

        // Both answers must be exactly "0"; an unanswered switch (null) does not trigger this
        // message.
        if ("0".equals(tables.get(31).answer) && "0".equals(tables.get(38).answer)) {
            ToastUtils.showShort("定量检测 - 快速检测二者不可都不填");
            mRecyclerView.scrollToPosition(38);
            return;
        }

        // Rows 32, 33 and 34 hold sample, failed and dealt counts. Example: 10, 3, 2 passes; 10,
        // 3, 4 fails on dealt > failed first; 2, 3, 1 fails on failed > samples.
        if ("1".equals(tables.get(31).answer)) {
            String rationCheckSampleNum = tables.get(32).answer;
            String rationCheckDealNum = tables.get(34).answer;
            String rationCheckDealOther = tables.get(33).answer;
            if ("0".equals(rationCheckSampleNum)) {
                ToastUtils.showShort("6.1.1定量检测样品数不能为0");
                return;
            }
            if (Integer.parseInt(rationCheckDealNum) > Integer.parseInt(rationCheckDealOther)) {
                ToastUtils.showShort("6.1.3定量检测已处置样品数量应该小于等于6.1.2不合格样品数");
                return;
            }
            if (Integer.parseInt(rationCheckDealOther) > Integer.parseInt(rationCheckSampleNum)) {
                ToastUtils.showShort("6.1.2不合格样品数应小于等于6.1.1定量检测样品数");
                return;
            }
        }

        // Rows 39, 40 and 41 are checked against each other in the same order as 32 to 34 above.
        if ("1".equals(tables.get(38).answer)) {
            String quickCheckDealNum = tables.get(41).answer;
            String quickCheckDealOther = tables.get(40).answer;
            String quickCheckSampleNum = tables.get(39).answer;
            if ("0".equals(quickCheckSampleNum)) {
                ToastUtils.showShort("6.2.1快速检测样品数不能为0");
                return;
            }
            if (Integer.parseInt(quickCheckDealNum) > Integer.parseInt(quickCheckDealOther)) {
                ToastUtils.showShort("6.2.3快速检测已处置样品数量应该小于等于6.2.2不合格样品数");
                return;
            }
            if (Integer.parseInt(quickCheckDealOther) > Integer.parseInt(quickCheckSampleNum)) {
                ToastUtils.showShort("6.2.2阳性样品数应小于等于6.2.1检测样品数");
                return;
            }
        }
        // In edit mode the saved bean is changed in place, so fields not written below keep their
        // saved values.
        WholesaleCompanyResultBean resultBean;
        if (isEdit) {
            resultBean = companyResultBean;
        } else {
            resultBean = new WholesaleCompanyResultBean();
        }
        // Each field is read from a fixed row index; moving a row in the template changes which
        // field gets its answer.
        resultBean.haveSafeDept = tables.get(1).answer;
        resultBean.haveSafeMan = tables.get(2).answer;
        resultBean.consistentWithSafeMan = tables.get(3).answer;

        resultBean.haveCheckRule = tables.get(5).answer;
        resultBean.checkContent = tables.get(6).answer;
        resultBean.checkContentOther = tables.get(7).answer;

        resultBean.admissionSellerNum = tables.get(9).answer;
        resultBean.sellRecordNum = tables.get(10).answer;
        resultBean.longSellRecordNum = tables.get(11).answer;
        resultBean.seasonSellRecordNum = tables.get(12).answer;
        resultBean.sellUnrecordNum = tables.get(13).answer;
        resultBean.longSellUnrecordNum = tables.get(14).answer;
        resultBean.seasonSellUnrecordNum = tables.get(15).answer;

        resultBean.safeSignedNum = tables.get(17).answer;
        resultBean.longSafeSignedNum = tables.get(18).answer;
        resultBean.seasonSafeSignedNum = tables.get(19).answer;
        resultBean.safeUnsignedNum = tables.get(20).answer;
        resultBean.longSafeUnsignedNum = tables.get(21).answer;
        resultBean.seasonSafeUnsignedNum = tables.get(22).answer;

        resultBean.selfTracePlat = tables.get(24).answer;
        resultBean.selfPlatformKindCode = tables.get(25).answer;
        resultBean.selfOtherPlants = tables.get(26).answer;

        resultBean.inLocalBuildPlatForm = tables.get(27).answer;
        resultBean.localPlatFormKindCode = tables.get(28).answer;
        resultBean.otherPlants = tables.get(29).answer;

        resultBean.rationCheck = tables.get(31).answer;
        resultBean.rationCheckNum = tables.get(32).answer;
        resultBean.rationCheckBadNum = tables.get(33).answer;
        resultBean.rationCheckDealNum = tables.get(34).answer;
        resultBean.rationCheckBadWeight = tables.get(35).answer;
        resultBean.rationCheckDealMethod = tables.get(36).answer;
        resultBean.otherRationCheckDealMethod = tables.get(37).answer;

        resultBean.quickCheck = tables.get(38).answer;
        resultBean.quickCheckNum = tables.get(39).answer;
        resultBean.quickCheckBadNum = tables.get(40).answer;
        resultBean.quickCheckDealNum = tables.get(41).answer;
        resultBean.quickCheckBadWeight = tables.get(42).answer;
        resultBean.quickCheckDealMethod = tables.get(43).answer;
        resultBean.otherQuickCheckDealMethod = tables.get(44).answer;

        new Bundle();
        // Company and address fields come from the selected company and its marketInfoExtVo;
        // without a company the filled bean is not sent anywhere.
        if (companyListBean != null) {
            WholesaleCompanyListBean.CompanyExtInto videoPlatCompanyExtInto = companyListBean.marketInfoExtVo;

            resultBean.entName = this.companyListBean.entName;
            resultBean.certType = videoPlatCompanyExtInto.certType;
            resultBean.uniscidorCerNo = this.companyListBean.licNo;
            resultBean.operateOrg = this.companyListBean.orgName;
            resultBean.operateOrgCode = this.companyListBean.regionCode;
            resultBean.operateOrgProvName = videoPlatCompanyExtInto.marketBusinessAddrssProvName;
            resultBean.operateOrgProvince = videoPlatCompanyExtInto.marketBusinessAddrssProvince;
            resultBean.operateOrgCityName = videoPlatCompanyExtInto.marketBusinessAddrssCityName;
            resultBean.operateOrgCity = videoPlatCompanyExtInto.marketBusinessAddrssCity;
            resultBean.operateOrgCountyName = videoPlatCompanyExtInto.marketBusinessAddrssCountyName;
            resultBean.operateOrgCounty = videoPlatCompanyExtInto.marketBusinessAddrssCounty;

            resultBean.insDate = videoPlatCompanyExtInto.checkTime;
            resultBean.entAddr = videoPlatCompanyExtInto.dom;
            resultBean.regionCode = this.companyListBean.regionCode;
            resultBean.isFullTimeStaff = videoPlatCompanyExtInto.isFullTimeStaff;
            resultBean.isHaveSafeDirector = videoPlatCompanyExtInto.isHaveSafeDirector;
            resultBean.entId = this.companyListBean.id;
            resultBean.entLinkman = this.companyListBean.contact;
            resultBean.entPhone = this.companyListBean.contactTel;
            resultBean.operatingStatus = videoPlatCompanyExtInto.operatingStatus;
            resultBean.marketName = videoPlatCompanyExtInto.marketName;

            // Position 2 goes out with the result in the same event channel that sendCompanyBack
            // uses with position 0.
            resultBean.position = 2;
            resultBean.companyEntity = this.companyListBean;
            EventBusUtils.sendEvent(new Event<>("WholesaleCheckFragmentActivity", EventCode.DATA_INTENT, resultBean));
        }
    }

    /**
     * Builds the rows from the saved result when one exists or edit mode is on; otherwise it uses
     * the blank template filled from the selected company. The id passed to the adapter is the
     * result's entId or the company's id. The adapter is created once and later reused with new
     * data, so loading again, as initView and fetchRecordThenLoad can both do, replaces the rows
     * instead of stacking adapters.
     */
    private void loadTableData() {
        List<WholesaleCheckTable> titles;
        String agentId = null;
        if (companyResultBean != null || isEdit) {
            agentId = companyResultBean.entId;
            titles = CheckFormBuilder.buildWholesaleTemplateWithResult(TAG, mActivity, companyResultBean, isEdit);
        } else {
            if (companyListBean != null) {
                agentId = companyListBean.id;
            }
            titles = CheckFormBuilder.buildWholesaleTemplate(TAG, mActivity, companyListBean);
        }
        if (adapter == null) {
            adapter = new WholesaleCheckAdapter(titles, TAG, agentId);
        } else {
            adapter.setOrgId(agentId);
            adapter.setNewData(titles);
        }
        // Every position is given the full row count as its span size.
        adapter.setSpanSizeLookup((layoutManager, position) -> {
            return titles.size();
        });
        mRecyclerView.setAdapter(adapter);
        // Points `tables` at the adapter's own list so index-based edits reach what is displayed.
        tables = adapter.getData();
    }

    /**
     * Labels the bottom buttons as previous and next steps and sets up a vertical list. When
     * newInstance supplied a saved result, its isAddData flag is taken and the table is loaded
     * right away.
     */
    @Override
    protected void initView(View view) {
        btnCancel.setText("上一步");
        btnConfirm.setText("下一步");
        LinearLayoutManager layout = new ScrollSpeedLinearLayoutManger(mActivity);
        layout.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layout);
        if (getArguments() != null) {
            companyResultBean = (WholesaleCompanyResultBean) getArguments().getSerializable("bean");
            if (companyResultBean != null) {
                isAddData = companyResultBean.isAddData;
                loadTableData();
            }
        }
    }

    /**
     * Loads the table directly when a saved result exists, edit mode is on, or no company is set.
     * Otherwise it first fetches the company's earlier record and copies its seller and signing
     * counts into the company bean, so the blank template can start from them. Failure or an empty
     * response still loads the table, only without those counts.
     */
    protected void fetchRecordThenLoad() {
        if (companyResultBean != null || isEdit || companyListBean == null) {
            loadTableData();
            return;
        }
        SupervisionApi.getInstance().getWholesaleTableRecord(companyListBean.id, new BaseHttpObserver<BaseResBean<WholesaleTableRecordBean>>() {
            @Override
            public void onFailure(int errorCode, String errorMsg) {
                loadTableData();
            }

            @Override
            public void onSuccess(BaseResBean<WholesaleTableRecordBean> bean) {
                if (bean != null && bean.getData() != null) {
                    WholesaleTableRecordBean recordBean = bean.getData();
                    companyListBean.consumersNum = recordBean.admissionSellerNum;
                    companyListBean.filedConsumersNum = recordBean.sellRecordNum;
                    companyListBean.longFiledConsumersNum = recordBean.longSellRecordNum;
                    companyListBean.seasonFiledConsumersNum = recordBean.seasonSellRecordNum;

                    companyListBean.securityConsumersNum = recordBean.safeSignedNum;
                    companyListBean.longSecurityConsumersNum = recordBean.longSafeSignedNum;
                    companyListBean.seasonSecurityConsumersNum = recordBean.seasonSafeSignedNum;
                    companyListBean.safeUnsignedNum = recordBean.safeUnsignedNum;
                    companyListBean.longSafeUnsignedNum = recordBean.longSafeUnsignedNum;
                    companyListBean.seasonSafeUnsignedNum = recordBean.seasonSafeUnsignedNum;
                }
                loadTableData();
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_wholesalecheck_table;
    }

    /**
     * Loading starts only after the base class's own initData.
     */
    @Override
    protected void initData() {
        super.initData();
        fetchRecordThenLoad();
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Next and Previous buttons. In add or edit mode Next validates and saves; otherwise it only
     * posts step 2. Previous in add mode asks for confirmation, because the page's data will be
     * lost, and then sends the company back; otherwise it posts step 0.
     */
    @Override
    @OnClick
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            if (isAddData || isEdit) {
                //触发校验
                btnConfirm.setFocusable(true);
                btnConfirm.setFocusableInTouchMode(true);
                btnConfirm.requestFocus();
                btnConfirm.requestFocusFromTouch();
                validateAndSave();
            } else {
                EventBusUtils.sendEvent(new Event<>("WholesaleCheckFragmentActivity", EventCode.DATA_INTENT, 2));
            }
        } else if (v.getId() == R.id.btn_cancel) {
            //返回上一页
            if (isAddData) {
                XPopup.Builder builder = new XPopup.Builder(mActivity).isDestroyOnDismiss(true);
                builder.asConfirm("提示", "返回上一步此页面数据将失去", "取消", "确定", () -> {
                    sendCompanyBack();
                }, null, false).show();
            } else {
                EventBusUtils.sendEvent(new Event<>("WholesaleCheckFragmentActivity", EventCode.DATA_INTENT, 0));
            }
        }
    }

    /**
     * Receives row events from the adapter; events for other pages or without a row are dropped.
     * Code 2 reveals or hides a section in every mode. Editing codes apply only in add or edit
     * mode: 1 for switches, 5 for menu rows, 3 for typed values, and any other code, including 2,
     * copies the answer into the list and rebinds the row.
     */
    @Override
    public void onClickEvent(Event event) {
        super.onClickEvent(event);
        if (event.getPage() == null || !event.getPage().equals(TAG)) {
            return;
        }
        WholesaleCheckTable data = (WholesaleCheckTable) event.getData();
        if (data == null) {
            return;
        }
        if (event.getCode() == 2) {
            showChildItems(data);
        }
        if (isAddData || isEdit) {
            if (event.getCode() == 1) {
                //单响应事件  马上刷新
                onItemValueChanged(data);
            } else if (event.getCode() == 5) {
                //项目打开选择菜单
                onItemClick(data);
            } else if (event.getCode() == 3) {
                // Row 13 is kept as the sum of rows 14 and 15, for example "3" and "4" give "7".
                // Nothing changes until both have a value, and the edited row's own answer is not
                // copied here.
                if (data.position == 14 || data.position == 15) {
                    WholesaleCheckTable item14 = tables.get(14);
                    WholesaleCheckTable item15 = tables.get(15);
                    if (StringUtils.isEmpty(item14.answer) || StringUtils.isEmpty(item15.answer)) {
                        return;
                    }
                    int item12 = Integer.parseInt(item14.answer) + Integer.parseInt(item15.answer);
                    WholesaleCheckTable item13 = tables.get(13);
                    item13.answer = String.valueOf(item12);
                    adapter.notifyItemChanged(13);
                } else {
                    // Typed values for other rows are copied into the list and the row is rebound
                    // directly, without runOnUiThread.
                    WholesaleCheckTable item = tables.get(data.position);
                    item.answer = data.answer;
                    adapter.notifyItemChanged(data.position);
                }
            } else {
                WholesaleCheckTable item = tables.get(data.position);
                item.answer = data.answer;

                mActivity.runOnUiThread(() -> {
                    refreshItemAt(data);
                });
            }
        }
    }

    /**
     * Entry point for the company chosen on the previous step. It takes the add and edit flags
     * from that bean and then fetches the earlier record or loads the table. It dereferences the
     * bean, so it must not be null.
     */
    public void setCompanyData(WholesaleCompanyListBean companyListBean) {
        this.companyListBean = companyListBean;
        isAddData = companyListBean.isAddData;
        isEdit = companyListBean.isEdit;

        fetchRecordThenLoad();
    }

    /**
     * Builds the fragment with a saved result stored under "bean", which initView reads back; a
     * null result leaves the fragment waiting for setCompanyData.
     */
    public static Fragment newInstance(WholesaleCompanyResultBean videoPlatCompanyResultBean) {
        Fragment f = new WholesaleCheckTableFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", videoPlatCompanyResultBean);
        f.setArguments(bundle);
        return f;
    }
}
