/*
 * Creates ButlerChatViewModel for ViewModelProvider, handing it the repository, session holder,
 * utilities, preferences and optional navigation source held by this factory. A request for any
 * other class throws IllegalArgumentException.
 */
package app.butler

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics.Analytics
import app.common.Utils
import app.session.UuidHolder
import butler.repository.ButlerChatRepository
import com.prilaria.utils.AppPrefs

class ButlerChatViewModelFactory(
    private val butlerChatRepository: ButlerChatRepository,
    private val sessionManager: UuidHolder,
    private val utils: Utils,
    private val userUtils: AppPrefs,
    private val navigationSource: Analytics.NavigationSource?
) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Arguments are forwarded in constructor order; navigationSource may be null and is passed
        // through unchanged.
        return if (modelClass.isAssignableFrom(ButlerChatViewModel::class.java)) {
            ButlerChatViewModel(
                butlerChatRepository,
                sessionManager,
                utils,
                userUtils,
                navigationSource
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
