/*
 * Declares callbacks for an application's attachBaseContext, onCreate and onTerminate stages.
 */
package cn.gallerix.core.base.callback;

import android.app.Application;
import android.content.Context;

public interface IAppLife {
    void attachBaseContext(Context base);

    void onCreate(Application application);

    void onTerminate(Application application);
}
