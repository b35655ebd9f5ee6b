/*
 * Presenter base that holds its view through a WeakReference, so the presenter never keeps the
 * view alive. attachView sets the reference, and detachView clears it. getView returns null before
 * attach, after detach or once the view is collected. The lifecycle provider and the context are
 * set only by the two-argument constructor.
 */
package cn.gallerix.core.base.mvp;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class BasePresenter<V> {
    protected Reference<V> mViewRef;
    private LifecycleProvider<ActivityEvent> provider;// 生命周期提供者
    public BaseActivity mContext;//上下文

    public BasePresenter() {

    }

    public BasePresenter(LifecycleProvider<ActivityEvent> provider, BaseActivity context) {
        this.provider = provider;
        this.mContext = context;
    }

    public void attachView(V view) {
        mViewRef = new WeakReference<V>(view);
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    public LifecycleProvider<ActivityEvent> getProvider() {
        return provider;
    }

    public V getView() {
        return mViewRef != null ? mViewRef.get() : null;
    }

    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }
}
