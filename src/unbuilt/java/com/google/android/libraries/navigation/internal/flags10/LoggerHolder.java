/*
 * Holds the single logger instance that every LogTask writes to.
 */
package com.google.android.libraries.navigation.internal.flags10;

import com.google.android.libraries.navigation.internal.yk.j_2;

final class LoggerHolder {
    static final j_2 LOGGER = j_2.e("com.google.android.libraries.navigation.internal.wu.ag$a");
}
