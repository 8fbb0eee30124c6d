/*
 * Interface with one method that returns a long, which b_2 fills with a time reading.
 */
package com.google.android.libraries.navigation.internal.nd;

public interface a_2 {
   long a();
}
