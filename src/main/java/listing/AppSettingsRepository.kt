package listing

import com.prilaria.bean.algolia.AppSettingsBean
import kotlinx.coroutines.flow.Flow

/**
 * Exposes settings and a separate update signal as Flow streams.
 */
interface AppSettingsRepository {
    fun observeUpdates(): Flow<Unit>
    fun observeSettings(): Flow<AppSettingsBean>
}
