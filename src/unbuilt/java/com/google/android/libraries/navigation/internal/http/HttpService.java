package com.google.android.libraries.navigation.internal.http;

import com.google.android.libraries.navigation.internal.service.RpcService;

/**
 * A service to execute http requests
 */
public interface HttpService extends RpcService {}
