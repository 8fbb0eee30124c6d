/*
 * Lists the three states a step can be in.
 */
package com.prilaria.bean

enum class StepStatus {
    PENDING, IN_PROGRESS, COMPLETED
}
