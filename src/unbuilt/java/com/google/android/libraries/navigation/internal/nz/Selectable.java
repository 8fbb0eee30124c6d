/*
 * A drawable object that can be selected and can take a FullConfig as its click handler.
 */
package com.google.android.libraries.navigation.internal.nz;

public interface Selectable extends Drawable2 {
     void select();

     void setOnClickListener(FullConfig config);
}
