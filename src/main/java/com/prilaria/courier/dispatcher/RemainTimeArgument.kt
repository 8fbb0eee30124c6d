package com.prilaria.courier.dispatcher

import androidx.fragment.app.Fragment

class RemainTimeArgument(
    private val fragment: Fragment,
    private val key: String,
    private val default: Int?,
) : () -> Int {

    // Falls back to the default when the argument is missing or not an Int.
    override fun invoke(): Int {
        // A missing or non-Int value falls back to the default.
        val value = fragment.arguments?.get(key) as? Int ?: default
        // With no value and no default, throws with the key as the message.
        return value ?: throw IllegalArgumentException(key)
    }
}
