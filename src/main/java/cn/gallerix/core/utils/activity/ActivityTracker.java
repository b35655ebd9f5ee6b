/*
 * Keeps a process-wide stack of weak references to activities, newest on top, and finishes or
 * looks them up by instance, by class or by stack position. Entries arrive through add and leave
 * through remove. These are called directly or, once beginTrackingIfPossible has registered
 * lifecycle callbacks on the Application, on each activity's creation and destruction; endTracking
 * unregisters those callbacks. Weak references let a collected activity's entry stay behind as a
 * cleared reference, so lookups skip such entries and some loops prune them. All state lives in
 * the single static instance returned by get.
 */
package cn.gallerix.core.utils.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Stack;

public class ActivityTracker {
  private static final ActivityTracker INSTANCE = new ActivityTracker();
  /**
   * Index 0 is the bottom and the last pushed entry is the top; entries may hold null once their
   * activity is collected.
   */
  private final Stack<WeakReference<Activity>> mActivityStack = new Stack<>();
  /**
   * Non-null only while lifecycle callbacks are registered; it blocks a second registration.
   */
  private AutoTracker mTracker;

  private ActivityTracker() {

  }

  public static ActivityTracker get() {
    return INSTANCE;
  }

  /**
   * 添加Activity
   */
  public void add(Activity activity) {
    if (activity == null) {
      return;
    }
    // No duplicate check: adding the same activity twice gives two entries, and remove or
    // finish(Activity) drops only the one nearest the bottom.
    mActivityStack.push(new WeakReference<>(activity));
  }

  /**
   * 开始跟踪app内的Activity
   */
  public boolean beginTrackingIfPossible(Application application) {
    // Returns false without registering again; endTracking must run before tracking can restart.
    if (mTracker != null) {
      return false;
    }
    AutoTracker tracker = AutoTracker.newInstanceIfPossible(application, this);
    // A null result means the API level is below ICE_CREAM_SANDWICH, so nothing is tracked and
    // false is returned.
    if (tracker == null) {
      return false;
    }
    tracker.register();
    mTracker = tracker;
    return true;
  }

  /**
   * 关闭对app内的Activity跟踪
   */
  public boolean endTracking() {
    AutoTracker tracker = mTracker;
    if (tracker != null) {
      tracker.unregister();
      mTracker = null;
      return true;
    } else {
      return false;
    }
  }

  /**
   * 结束指定的Activity
   * @param activity 待结束的Activity
   */
  public void finish(Activity activity) {
    if (activity == null) {
      return;
    }

    // Matches by identity; the loop breaks right after the removal, so the iterator is never
    // advanced over the changed list.
    for (WeakReference<Activity> ref : mActivityStack) {
      if (activity == ref.get()) {
        mActivityStack.remove(ref);
        activity.finish();
        break;
      }
    }
  }

  /**
   * 结束最靠近栈顶的一个指定类的Activity
   * @param cls 待结束的Activity类
   */
  public void finish(Class<?> cls) {
    if (cls == null) {
      return;
    }
    // Scans from the top down and drops cleared references on the way; removing index i leaves
    // lower indices unchanged, so the countdown stays valid. Example: with [A, null, B] and cls of
    // A, B is skipped, the null entry at 1 is removed, then A at 0 is finished.
    for (int i = mActivityStack.size() - 1; i >= 0; i--) {
      Activity activity = mActivityStack.get(i).get();
      if (activity == null) {
        mActivityStack.remove(i);
      } else if (cls.equals(activity.getClass())) {
        // Delegating removes the entry from the stack before the activity is finished.
        finish(activity);
        return;
      }
    }
  }

  /**
   * 结束所有Activity
   */
  public void finishAll() {
    // Pops from the top down, so activities are finished newest first and cleared entries are
    // discarded too.
    while (!mActivityStack.isEmpty()) {
      WeakReference<Activity> ref = mActivityStack.pop();
      if (ref == null) {
        break;
      }
      Activity activity = ref.get();
      if (activity != null) {
        activity.finish();
      }
    }
  }

  /**
   * 结束除指定类外的所有Activity
   */
  public void finishAllExclude(Class<?> cls) {
    if (cls == null) {
      return;
    }
    // Only exact class equality spares an activity, so subclasses of cls are finished. Each finish
    // removes an entry for that activity, and entries above i were already visited, so the
    // countdown still reaches every entry.
    for (int i = mActivityStack.size() - 1; i >= 0; i--) {
      Activity activity = mActivityStack.get(i).get();
      if (activity == null) {
        mActivityStack.remove(i);
      } else if (!cls.equals(activity.getClass())) {
        finish(activity);
      }
    }
  }

  /**
   * 结束栈顶Activity以下的所有Activity(保留最顶部的)
   */
  public void finishExcludeTop() {
    Activity top;
    if (mActivityStack.isEmpty()) {
      return;
    }
    // If the top reference is cleared, nothing is finished even when older activities are alive.
    top = tryGetTopActivity();
    if (top == null) {
      return;
    }
    // Walks bottom to top using the iterator's own remove; cleared references are dropped as well,
    // so only entries for top remain.
    for (Iterator<WeakReference<Activity>> it = mActivityStack.iterator(); it.hasNext(); ) {
      Activity next = it.next().get();
      if (next == top) {
        // 忽略top
        continue;
      }
      it.remove();
      if (next != null) {
        next.finish();
      }
    }
  }

  /**
   * 结束栈顶的Activity
   */
  public void finishTop() {
    if (mActivityStack.isEmpty()) {
      return;
    }
    // Pops even when the reference is cleared, so a collected top entry is discarded without
    // finishing the entry below it.
    Activity activity = mActivityStack.pop().get();
    if (activity != null) {
      activity.finish();
    }
  }

  /**
   * Returns the topmost live activity whose class equals cls exactly, or null; unlike
   * finish(Class), it leaves cleared entries in place. A null cls throws once a live entry is
   * reached.
   */
  public Activity getActivity(Class<?> cls) {
    if (mActivityStack.isEmpty()) {
      return null;
    }
    for (int i = mActivityStack.size() - 1; i >= 0; i--) {
      Activity activity = mActivityStack.get(i).get();
      if (activity != null && cls.equals(activity.getClass())) {
        return activity;
      }
    }
    return null;
  }

  /**
   * Stops at the first identity match, so a duplicated activity keeps its other entries.
   */
  public void remove(Activity activity) {
    if (activity == null) {
      return;
    }
    for (WeakReference<Activity> ref : mActivityStack) {
      if (activity == ref.get()) {
        mActivityStack.remove(ref);
        break;
      }
    }
  }

  /**
   * 获取栈顶Activity
   */
  public Activity tryGetTopActivity() {
    if (mActivityStack.isEmpty()) {
      return null;
    }
    // Returns null when the top reference is cleared rather than searching lower entries.
    WeakReference<Activity> ref = mActivityStack.peek();
    return ref != null ? ref.get() : null;
  }

  /**
   * Picks a lifecycle-callback implementation for the running API level; only ICE_CREAM_SANDWICH
   * and above get one.
   */
  private static abstract class AutoTracker {
    static AutoTracker newInstanceIfPossible(
        Application application,
        ActivityTracker tracker) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
        return new AutoTrackerICSAndBeyond(application, tracker);
      } else {
        return null;
      }
    }

    public abstract void register();

    public abstract void unregister();

    private static class AutoTrackerICSAndBeyond extends AutoTracker {
      private final Application mApplication;
      private final ActivityTracker mTracker;
      /**
       * A single callbacks object per instance lets unregister remove exactly what register
       * installed.
       */
      private final Application.ActivityLifecycleCallbacks mLifecycleCallbacks
          = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
          // Pushing at creation makes stack order follow creation order, not which activity is in
          // front.
          mTracker.add(activity);
          // 设置所有Activity的屏幕常亮
          activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
          mTracker.remove(activity);
        }


        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
      };

      AutoTrackerICSAndBeyond(Application application, ActivityTracker activityTracker) {
        mApplication = application;
        mTracker = activityTracker;
      }

      @Override
      public void register() {
        mApplication.registerActivityLifecycleCallbacks(mLifecycleCallbacks);
      }

      @Override
      public void unregister() {
        mApplication.unregisterActivityLifecycleCallbacks(mLifecycleCallbacks);
      }
    }
  }
}
