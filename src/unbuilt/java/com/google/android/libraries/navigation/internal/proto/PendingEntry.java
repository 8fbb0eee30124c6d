/*
 * Mutable holder pairing a DrawCommand with start and end integer fields.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.navigation.internal.ops.DrawCommand;

final class PendingEntry {
   DrawCommand target;
   int end;
   int start;
}
