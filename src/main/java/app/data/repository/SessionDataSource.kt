package app.data.repository

import app.base.ViewLifecycle

/**
 * This adds no members of its own beyond ViewLifecycle.
 */
interface SessionDataSource : ViewLifecycle<Any>
