package reflect

import io.branch.referral.PrefHelper

/**
 * Check if a class is available at runtime or not.
 * @param className Name of the class to checked.
 * @return Result as a boolean.
 */
fun isClassAvailable(className: String): Boolean {
	return try {
		// Class.forName also initializes the class, so its static initializers run on a successful
		// check.
		Class.forName(className)
		true
	} catch (e: ClassNotFoundException) {
		PrefHelper.Debug("Could not find $className. If expected, import the dependency into your app.")
		false
	}
}
