/*
 * Shows a centred popup listing TypeModel entries, marks one as selected by its value, and hands a
 * tapped row to a listener before closing. Callers use the three-argument constructor, then chain
 * setSelect, setSearch and setListener before the popup is created, because onCreate reads the
 * title, list, selected value and search flag only once. In search mode the keyboard's search key
 * narrows the rows by label. A tap clears any filter and dismisses the popup.
 */
package cn.gallerix.core.widget.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.gallerix.core.R;
import cn.gallerix.core.bean.TypeModel;
import cn.gallerix.core.widget.adapter.SelectPageAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

public class SelectPopup extends CenterPopupView {
    /**
     * Points at this popup so the anonymous click listener can pass the popup itself to onSelect.
     */
    SelectPopup mPopup;
    private Context context;
    private SelectPageAdapter mAdapter;
    private List<TypeModel> mList;
    private String title, select;
    private RecyclerView mRecyclerView;
    private TextView tv_title;
    private LinearLayout llSearch;
    private EditText etSearch;
    private boolean searchMode;
    private OnListener mListener;

    /**
     * Leaves context, title and mList unset; only the three-argument constructor fills them.
     */
    public SelectPopup(Context context) {
        super(context);
        mPopup = this;
    }

    public SelectPopup(Context context, String title, List<TypeModel> mList) {
        super(context);
        this.context = context;
        this.title = title;
        this.mList = mList;
        this.mPopup = this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.select_popup;
    }

    @Override
    protected int getMaxHeight() {
        // A fixed cap on the popup's height, whatever the screen size, so a long list scrolls
        // inside the RecyclerView.
        return 1400;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_title = findViewById(R.id.tv_title);
        llSearch = findViewById(R.id.ll_search);
        etSearch = findViewById(R.id.et_search);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mAdapter = new SelectPageAdapter();
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the list the adapter currently shows, so under a filter it is
                // the row in the filtered list, not in mList; the item passed to the listener
                // comes from that same list.
                mAdapter.setSelected(mAdapter.getItem(position).getValue());
                if (null != mListener) {
                    mListener.onSelect(mPopup, position, mAdapter.getItem(position));
                }
                // Clearing the field and restoring mList means the popup opens unfiltered the next
                // time it is shown.
                if (searchMode) {
                    etSearch.setText("");
                    doSearch("");
                }
                dismiss();
            }
        });
        etSearch.setHint("请输入关键字");
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action filters and hides the keyboard; other actions return
                // false so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //如果listData的关键字是etSearch的内容
                    doSearch(etSearch.getText().toString());
                    //隐藏软键盘
                    hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        // The preselected value reaches the adapter only here, so a setSelect call made after
        // creation has no effect on the list.
        mAdapter.setSelected(this.select);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
            tv_title.setVisibility(View.VISIBLE);
        }
        mAdapter.setNewData(mList);
        llSearch.setVisibility(searchMode ? View.VISIBLE : View.GONE);
    }

    private void doSearch(String filter) {
        // An empty filter restores the full list; otherwise a new list keeps the models whose
        // label contains the filter, case-sensitively, e.g. filter "ab" keeps "cab" but not "AB".
        if (TextUtils.isEmpty(filter)) {
            mAdapter.setNewData(mList);
            return;
        }
        List<TypeModel> models = new ArrayList<>();
        for (TypeModel model : mList) {
            if (model.getLabel().contains(filter)) {
                models.add(model);
            }
        }
        mAdapter.setNewData(models);
    }

    /**
     * Hides the soft keyboard through the view's window token, doing nothing when the view or the
     * input service is missing.
     */
    void hideKeyboard(View v) {
        if (v == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    public SelectPopup setListener(OnListener listener) {
        mListener = listener;
        return this;
    }

    public SelectPopup setSelect(String select) {
        this.select = select;
        return this;
    }

    /**
     * Controls whether onCreate shows the search row; it has to be set before the popup is
     * created.
     */
    public SelectPopup setSearch(boolean searchMode) {
        this.searchMode = searchMode;
        return this;
    }

    /**
     * Called once per tap, before the popup dismisses itself.
     */
    public interface OnListener {
        /**
         * 选择回调
         *
         * @param position 位置
         */
        void onSelect(BasePopupView popup, int position, TypeModel data);
    }
}
