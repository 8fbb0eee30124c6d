/*
 * Opens the Intercom help center for a guest, fetching its id from the support repository once and
 * reusing it on later calls. open registers a lifecycle observer whose start launches openSuspend
 * in a scope made for that call. openSuspend logs in, takes the first repository result, stores
 * the id, records the login screen as current, then opens the help center in another coroutine
 * context.
 */
package com.prilaria.domain.usecase

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import dt.AppSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.f1_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield
import tp.SupportRepository
import us.IntercomManager

class OpenSupportHelpCenterForGuest(
    private val repo: SupportRepository,
    private val intercomManager: IntercomManager
) {
    // Cached after the first successful fetch so later calls open the help center directly.
    private var helpCenterId = ""

    fun open(lifecycle: Lifecycle) {
        if (helpCenterId.isNotEmpty()) {
            intercomManager.openHelpCenter(helpCenterId)
            return
        }

        // Each call without a cached id builds its own scope and observer, so repeated calls can
        // run fetches side by side.
        val scope = CoroutineScope(f1_2.b())
        // The fetch runs while the owner is started and is cancelled when it stops.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                scope.launch {
                    openSuspend()
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                scope.cancel()
            }
        })
    }

    suspend fun openSuspend() {
        intercomManager.ensureLoggedIn()
        val result = repo.fetchHelpCenterId().first()
        // A failed result stores nothing, so the next open call fetches again.
        if (!result.isSuccess()) return

        helpCenterId = result.getData() ?: ""

        // This suspension point lets a cancellation from onStop end the work before the screen is
        // recorded and the help center opens.
        yield()
        AppSession.getInstance().setCurrentScreen(AppSession.Screen.LOGIN_SCREEN.screenName())

        withContext(f1_2.c()) {
            intercomManager.openHelpCenter(helpCenterId)
        }
    }
}
