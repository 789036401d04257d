// Stand-in for cn.jpush.android.service.JCommonService (the JPush push SDK's service), which no
// registry reached here serves. The app's jpush/MyJCommonService extends it; it binds to nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
