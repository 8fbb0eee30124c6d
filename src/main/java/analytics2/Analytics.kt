/*
 * Holds one Analytics per instance name, created on the first request for that name, each with its
 * own EventRouter for channel dispatch.
 */
package analytics2

class Analytics {
    companion object {
        private val LOCK: Any = Any()
        private val instances: MutableMap<String, Analytics> = mutableMapOf()

        fun getInstance(instanceName: String): Analytics {
            return synchronized(LOCK) {
                instances.getOrPut(instanceName) { Analytics() }
            }
        }
    }

    val eventHandler: EventHandler = EventRouter()
}
