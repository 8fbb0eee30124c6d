/*
 * Holds static descriptors, each built once by bk_2.t when the class loads. Each call is given a
 * message default instance, a default value, an optional converter, a fixed integer, an eu_2 value
 * kind and the Java class of the value. Three descriptors hang off RouteRequest.defaultInstance,
 * one off RequestHeader and one off SessionState, so readers must pass the matching message type.
 */
package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.navigation.internal.ado.bj_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.eu_2;
import com.google.android.libraries.navigation.internal.ado.z_2;
import com.google.android.libraries.navigation.internal.messages5.RequestHeader;
import com.google.android.libraries.navigation.internal.messages5.RouteRequest;

public final class StyleDescriptors {

  /**
   * Int32 value on RequestHeader; when no value is set, 0 is used.
   */
  public static final bj_2 zOrderDescriptor = bk_2.t(
      RequestHeader.defaultInstance, 0, null,
      null, 152385273, eu_2.INT32, Integer.class);

  /**
   * The only descriptor with a converter: LabelOverlayMode.valueMap turns stored numbers back into
   * enum constants, and the default is LabelOverlayMode.DEFAULT.
   */
  public static final bj_2 labelModeDescriptor = bk_2.t(
      com.google.android.libraries.navigation.internal.messages5.SessionState.DEFAULT_INSTANCE,
      LabelOverlayMode.DEFAULT,
      null,
      LabelOverlayMode.valueMap,
      190163504,
      eu_2.ENUM,
      LabelOverlayMode.class);

  /**
   * This and styleExtraDescriptor are identical bytes descriptors on RouteRequest with default
   * z_2.b; only their integer argument differs.
   */
  public static final bj_2 stylePayloadDescriptor = bk_2.t(
      RouteRequest.defaultInstance,
      z_2.b,
      null,
      null,
      276118930,
      eu_2.BYTES,
      z_2.class);

  public static final bj_2 styleExtraDescriptor = bk_2.t(
      RouteRequest.defaultInstance,
      z_2.b,
      null,
      null,
      276601244,
      eu_2.BYTES,
      z_2.class);

  /**
   * Boolean on RouteRequest that reads as false when unset.
   */
  public static final bj_2 visibleDescriptor = bk_2.t(
      RouteRequest.defaultInstance,
      Boolean.FALSE,
      null,
      null,
      518695315,
      eu_2.BOOL,
      Boolean.class);
}
