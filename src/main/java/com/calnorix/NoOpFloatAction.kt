/*
 * Singleton Float callback that ignores every value, reusable without allocating new lambdas.
 */
package com.calnorix

internal object NoOpFloatAction : (Float) -> Unit {
    override fun invoke(value: Float) {}
}
