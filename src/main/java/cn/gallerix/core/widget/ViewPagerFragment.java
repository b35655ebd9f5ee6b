package cn.gallerix.core.widget;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base of fragments that may live in a ViewPager. A pager adapter tells each page whether it is
 * the one shown through setUserVisibleHint; a fragment added outside a pager never gets that call
 * and keeps the default hint (visible). Once the view exists, the current hint is handed to
 * setUserVisibleHint, so subclasses that load lazily on a visible hint (BaseFragment.lazyLoad)
 * also load when no pager is involved.
 */
public abstract class ViewPagerFragment extends Fragment {
    /** The fragment's inflated view, set by the subclass in onCreateView. */
    protected View rootView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUserVisibleHint(getUserVisibleHint());
    }
}
