package com.prilaria.utils.push

import android.os.Bundle
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage
import app.push.PushNotificationHandler
import app.push.PushProvider

/**
 * Receives Huawei push callbacks and forwards message data and new tokens to one handler, tagging
 * each with the Huawei provider. The handler is created in onCreate, so it must exist before any
 * callback uses it.
 */
class MyHuaweiMessagingService : HmsMessageService() {

    private lateinit var pushNotificationHandler: PushNotificationHandler

    override fun onCreate() {
        super.onCreate()
        pushNotificationHandler = PushNotificationHandler(this)
    }

    override fun onMessageReceived(message: RemoteMessage?) {
        // A null message passes null data on to the handler.
        pushNotificationHandler.onMessageReceived(message?.dataOfMap, PushProvider.HUAWEI)
    }

    override fun onNewToken(token: String?) {
        super.onNewToken(token)
        // Null or empty tokens stop here and never reach the handler.
        if (token.isNullOrEmpty()) return
        pushNotificationHandler.onTokenReceived(token, PushProvider.HUAWEI)
    }

    /**
     * This overload also carries a bundle and gets the same token handling.
     */
    override fun onNewToken(token: String?, bundle: Bundle?) {
        super.onNewToken(token, bundle)
        if (token.isNullOrEmpty()) return
        pushNotificationHandler.onTokenReceived(token, PushProvider.HUAWEI)
    }
}
