/*
 * Subclass of ClientConfig that adds no members and keeps all the behaviour it inherits.
 */
package com.google.android.libraries.navigation.internal.apiimpl;

import com.google.android.libraries.navigation.internal.api.ClientConfig;

public class ApiClientBase extends ClientConfig {

}
