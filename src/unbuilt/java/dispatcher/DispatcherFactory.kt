package dispatcher

import app.common.Utils as AppUtils

/** Builds the dispatcher connection of the kind the dispatcher_v2_anycable flag selects. */
object DispatcherFactory {

    @JvmStatic
    fun create(anycable: Boolean, objUtils: AppUtils, listener: DispatcherListener?): Dispatcher =
        if (anycable) ActionCableManager(objUtils, listener) else PusherManager(objUtils, listener)
}
