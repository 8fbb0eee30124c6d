package dispatcher

import app.common.Utils

/** Builds the dispatcher connection of the kind the dispatcher_v2_anycable flag selects. */
object DispatcherFactory {

    @JvmStatic
    fun create(anycable: Boolean, objUtils: Utils, listener: DispatcherListener?): Dispatcher =
        if (anycable) ActionCableManager(objUtils, listener) else PusherManager(objUtils, listener)
}
