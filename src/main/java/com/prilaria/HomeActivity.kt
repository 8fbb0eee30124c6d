package com.prilaria

import android.os.Bundle
import app.data.repository.SessionDataSource
import app.di.ServiceLocator
import app.graphql.BaseActivity
import app.location.EarlyCaptureLocation
import app.settings.AppSettingsCache

/**
 * The home screen the start routes to (SplashActivity, StartActivity, MainActivity). Its
 * dependencies come from the home component (HomeActivityFieldSetter); isVisible and isConnected
 * are read by the XMPP connection and the connectivity action.
 */
class HomeActivity : BaseActivity() {

    @JvmField
    var appSettingsCache: AppSettingsCache? = null

    @JvmField
    var earlyCaptureLocation: EarlyCaptureLocation? = null

    @JvmField
    var sessionDataSource: SessionDataSource? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ServiceLocator.appComponent().apiBuilder().create().inject(this)
    }

    override fun onResume() {
        super.onResume()
        isVisible = true
    }

    override fun onPause() {
        isVisible = false
        super.onPause()
    }

    companion object {
        @JvmStatic
        var isVisible: Boolean? = null

        @JvmStatic
        var isConnected: Boolean = true
    }
}
