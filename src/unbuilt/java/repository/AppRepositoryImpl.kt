package repository

import app.settings.AppSettingsCache
import remote.RemoteService

/** The AppRepository ServiceModule.provideAppRepository builds from the remote service and the settings cache. */
class AppRepositoryImpl(
    private val remoteService: RemoteService,
    private val appSettingsCache: AppSettingsCache,
) : AppRepository
