package listing

import kotlinx.coroutines.flow.flatMapLatest

class UpdateAppAndAlgoliaSettings(
    private val appSettingsRepository: AppSettingsRepository
) {
    /**
     * Starts from observeSettings and chains observeUpdates through flatMapLatest.
     */
    operator fun invoke() = appSettingsRepository.observeSettings().flatMapLatest {
        appSettingsRepository.observeUpdates()
    }
}
