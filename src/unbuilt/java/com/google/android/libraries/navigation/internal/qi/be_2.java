/*
 * Callback that receives a single string value; at_2 implements it.
 */
package com.google.android.libraries.navigation.internal.qi;

interface be_2 {
    void a(String value);
}
