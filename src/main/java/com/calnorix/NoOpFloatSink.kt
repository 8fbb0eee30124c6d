/*
 * Singleton Float sink that drops each value, doing the same as NoOpFloatAction.
 */
package com.calnorix

internal object NoOpFloatSink : (Float) -> Unit {
    override fun invoke(value: Float) {}
}
