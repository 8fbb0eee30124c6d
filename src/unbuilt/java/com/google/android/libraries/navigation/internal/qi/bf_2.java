/*
 * Callback that receives a byte array; as_2 implements it.
 */
package com.google.android.libraries.navigation.internal.qi;

interface bf_2 {
    void a(byte[] value);
}
