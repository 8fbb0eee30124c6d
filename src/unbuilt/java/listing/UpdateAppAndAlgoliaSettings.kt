package listing

import t30.F

class UpdateAppAndAlgoliaSettings(
    private val appSettingsRepository: AppSettingsRepository
) {
    /**
     * Starts from observeSettings and chains observeUpdates through t30.F.
     */
    operator fun invoke() = appSettingsRepository.observeSettings().F {
        appSettingsRepository.observeUpdates()
    }
}
