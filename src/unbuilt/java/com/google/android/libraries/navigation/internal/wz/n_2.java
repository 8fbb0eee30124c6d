/*
 * Interface that gives an ag_2 for an account and a tag string.
 */
package com.google.android.libraries.navigation.internal.wz;

public interface n_2 {
    ag_2 c(com.google.android.libraries.navigation.internal.wu.v_2 account, String tag);
}
