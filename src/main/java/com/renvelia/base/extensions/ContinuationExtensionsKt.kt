package com.renvelia.base.extensions

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * [resumeIfActive] imitates [CancellableContinuation.resume]
 * but performs a [CancellableContinuation.isActive] check before calling [CancellableContinuation.resume].
 * The continuation is resumed ONLY if it is still active.
 */
internal fun <T> CancellableContinuation<T>.resumeIfActive(value: T) {
    // Resuming a continuation that was already cancelled or resumed is skipped, so a late or
    // second result is dropped instead of throwing.
    if (this.isActive) this.resume(value)
}
