/*
 * Factory functions that build the broadcast, location and Utils objects used in the location
 * wiring; none of them caches its result.
 */
package app.di3

import android.content.Context
import app.common.Utils
import com.prilaria.utils.PrilariaApp
import app.broadcast.Broadcaster
import app.broadcast.BroadcastSender
import app.broadcast.LocationBroadcastReceiver
import app.broadcast.LocalBroadcastReceiverFlowableFactory
import app.location4.LocationStore

object ServiceProvidersModule {
    /**
     * Each call builds a new Utils on the application context rather than reusing one.
     */
    fun provideUtils(): Utils {
        return Utils(PrilariaApp.getContext())
    }

    fun provideLocationProvider(context: Context): Broadcaster {
        return BroadcastSender(context)
    }

    fun provideLocationService(context: Context): LocationBroadcastReceiver {
        return LocalBroadcastReceiverFlowableFactory(context)
    }


    /**
     * Returns the LocationStore held by the given Utils instead of creating one.
     */
    fun provideLocInfo(utils: Utils): LocationStore {
        return utils.locInfo
    }
}
