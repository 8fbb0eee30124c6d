/*
 * Supplies a raw List of items with no element type fixed here.
 */
package com.google.android.libraries.navigation.internal.sessions;

import java.util.List;

public interface ItemList {
   List getItems();
}
