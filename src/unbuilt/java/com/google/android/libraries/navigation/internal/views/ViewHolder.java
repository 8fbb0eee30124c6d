/*
 * Holds one mutable view reference in a public field.
 */
package com.google.android.libraries.navigation.internal.views;

import android.view.View;

public class ViewHolder {

  public View view;
}
