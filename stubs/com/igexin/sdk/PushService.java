// Stand-in for the Getui push SDK's PushService (a push service, not rebuilt; written from the app's calls):
// the long-running service that would hold the push connection; here it connects nowhere.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
