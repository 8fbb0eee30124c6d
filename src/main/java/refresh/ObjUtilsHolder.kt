package refresh

import app.common.Utils as AppUtils
/**
 * Holds an instance of AppUtils.
 */
class ObjUtilsHolder(private val objUtils: AppUtils)
