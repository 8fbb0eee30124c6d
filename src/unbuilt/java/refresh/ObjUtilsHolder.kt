package refresh

import app.common.AppUtils

/**
 * Holds an instance of AppUtils.
 */
class ObjUtilsHolder(private val objUtils: AppUtils)
