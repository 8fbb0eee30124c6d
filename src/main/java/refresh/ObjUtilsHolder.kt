package refresh

import app.common.Utils
/**
 * Holds an instance of Utils.
 */
class ObjUtilsHolder(private val objUtils: Utils)
