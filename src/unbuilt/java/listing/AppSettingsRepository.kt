package listing

import com.prilaria.bean.algolia.AppSettingsBean

/**
 * Exposes settings and a separate update signal as t30.i_2 streams.
 */
interface AppSettingsRepository {
    fun observeUpdates(): t30.i_2<Unit>
    fun observeSettings(): t30.i_2<AppSettingsBean>
}
