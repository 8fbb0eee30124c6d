/*
 * ItemList that also hands out ViewResolvers, per View or a default one.
 */
package com.google.android.libraries.navigation.internal.sessions;

import android.view.View;

public interface ListProvider extends ItemList {

   ViewResolver forView(View view);

   ViewResolver getDefault();
}
