/*
 * Holds a single static key, built once from a fixed name string.
 */
package com.google.android.libraries.navigation.internal.vz;

import com.google.android.libraries.navigation.internal.aew.h_2;

public final class RpcKeys {
	public static final h_2 CONSTANT_RPC_PATH_KEY =
			h_2.a("com.google.android.libraries.grpc.CallOptionsKeys.CONSTANT_RPC_PATH_KEY");
}
