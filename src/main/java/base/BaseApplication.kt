package base

import android.app.Application

/**
 * The Application base of PrilariaApp; PrilariaApp only calls the framework's own
 * attachBaseContext, onCreate and onTrimMemory through it.
 */
open class BaseApplication : Application()
