/*
 * Session data contract with no members beyond the ViewScreen view lifecycle.
 */
package app.data.repository

import app.base.ViewLifecycle
import app.base.ViewScreen

interface SessionDataSource : ViewLifecycle<ViewScreen>
