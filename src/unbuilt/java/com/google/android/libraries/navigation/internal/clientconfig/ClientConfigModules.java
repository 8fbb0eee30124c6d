/*
 * Holds one GrpcConfigModuleFactory, created once when the class loads, for callers to share.
 */
package com.google.android.libraries.navigation.internal.clientconfig;

public final class ClientConfigModules {
    public final static GrpcConfigModuleFactory GRPC_CONFIG_MODULE_FACTORY = new GrpcConfigModuleFactory();
}
