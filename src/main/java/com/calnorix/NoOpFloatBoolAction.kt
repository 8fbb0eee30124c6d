/*
 * Singleton callback taking a Float and a finished flag, ignoring both arguments.
 */
package com.calnorix

internal object NoOpFloatBoolAction : (Float, Boolean) -> Unit {
    override fun invoke(value: Float, isFinished: Boolean) {
    }
}
