/*
 * Declares an empty final class that has no members and no behavior.
 */
package com.prilaria.stores;

public final class StoresPlaceholderThree {
}
