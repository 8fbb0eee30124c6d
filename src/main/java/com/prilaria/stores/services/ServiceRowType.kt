/*
 * Distinguishes the three service-tile rows for span sizing and adapter setup.
 */
package com.prilaria.stores.services

sealed class ServiceRowType {
    object FirstRow : ServiceRowType()
    object SecondRow : ServiceRowType()
    object ThirdRow : ServiceRowType()
}
