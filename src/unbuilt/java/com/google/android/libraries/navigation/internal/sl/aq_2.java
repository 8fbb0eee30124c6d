/*
 * Package-private empty class whose only member is an explicit public no-argument constructor.
 */
package com.google.android.libraries.navigation.internal.sl;

final class aq_2 {
    public aq_2() {
    }
}
