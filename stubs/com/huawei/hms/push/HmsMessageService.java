// Stands in for Huawei Push Kit's HmsMessageService (com.huawei.hms:push is not served). Without HMS
// Core nothing delivers messages or tokens, so the callbacks are never called; the service itself
// runs like any Android service.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class HmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    public void onNewToken(String token, Bundle bundle) {
    }
}
