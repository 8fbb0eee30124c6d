/*
 * Keeps one ConfigTask per config.f() key. computeIfAbsent creates each one at most once, and a
 * null config throws IllegalArgumentException.
 */
package app.tasks

import com.clevertap.android.sdk.CleverTapInstanceConfig
import java.util.concurrent.ConcurrentHashMap

object ConfigTaskCache {

    private val tasks = ConcurrentHashMap<String, ConfigTask>()

    fun getOrCreate(config: CleverTapInstanceConfig?) : ConfigTask {
        if (config == null) {
            throw IllegalArgumentException("Can't create task for null config")
        }
        return tasks.computeIfAbsent(config.f()) { key ->
            ConfigTask(config)
        }
    }
}
