/*
 * Extends FilterBase with a single visibility query.
 */
package com.google.android.libraries.navigation.internal.label2;

public interface LabelFilter extends FilterBase {
   boolean isVisible();
}
