/*
 * Forwards each application lifecycle callback, in list order, to every IAppLife that
 * ManifestParser builds from the given context.
 */
package cn.gallerix.core.base.app;

import android.app.Application;
import android.content.Context;

import cn.gallerix.core.base.callback.IAppLife;
import cn.gallerix.core.utils.ManifestParser;

import java.util.List;

/**
 * 管理 items 生命周期的类
 */
public class ApplicationDelegate implements IAppLife {

  private List<IAppLife> list;

  public ApplicationDelegate(Context context) {
    this.list = new ManifestParser(context).parse();
  }

  @Override public void attachBaseContext(Context base) {
    // A null or empty list makes each callback do nothing.
    if (list != null && list.size() > 0) {
      for (IAppLife appLife : list) {
        appLife.attachBaseContext(base);
      }
    }
  }

  @Override public void onCreate(Application application) {
    if (list != null && list.size() > 0) {
      for (IAppLife appLife : list) {
        appLife.onCreate(application);
      }
    }
  }

  @Override public void onTerminate(Application application) {
    if (list != null && list.size() > 0) {
      for (IAppLife appLife : list) {
        appLife.onTerminate(application);
      }
    }
    // Once terminated the list is dropped, so any later callback does nothing.
    list = null;
  }
}
