/*
 * One check of whether a hit tester's touch hits an item at a given scale.
 */
package com.google.android.libraries.navigation.internal.routeoverlay;

public interface HitTest {
   boolean test(HitTester hitTester, float scale);
}
