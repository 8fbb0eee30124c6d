/*
 * The two states a shift day can be in: blocked or active.
 */
package com.prilaria.bean.dradelin

enum class ShiftDayState {
    BLOCKED,
    ACTIVE
}
