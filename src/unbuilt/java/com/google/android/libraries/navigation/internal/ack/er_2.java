/*
 * Holds twelve static final values, each built once when the class initializes by a static call on
 * bk_2. Each call pairs the default instance of one message type with a default of eq_2 or ex_2
 * and a distinct integer. Ten of them use the seven-argument bk_2.t with null in the fourth slot,
 * and two of them, g and h, use the five-argument bk_2.J. Building them reads the static a of
 * gc_2, ao_2, ed_2, dt_2, dp_2, fe, ez_2, jh_2, eq_2 and ex_2, so first use of er_2 also starts
 * initialization of each of those classes.
 */
package com.google.android.libraries.navigation.internal.ack;

public final class er_2 {
  /**
   * The MESSAGE constant comes from ado.eu_2, not from the eu_2 verifier in this package; the two
   * share only a simple name.
   */
  public static final com.google.android.libraries.navigation.internal.ado.bj_2 a =
      com.google.android.libraries.navigation.internal.ado.bk_2.t(
      gc_2.a, eq_2.a, eq_2.a, null, 493613012,
          com.google.android.libraries.navigation.internal.ado.eu_2.MESSAGE, eq_2.class);
  public static final com.google.android.libraries.navigation.internal.ado.bj_2 b =
      com.google.android.libraries.navigation.internal.ado.bk_2.t(
      ao_2.a, eq_2.a, eq_2.a, null, 168744373,
          com.google.android.libraries.navigation.internal.ado.eu_2.MESSAGE, eq_2.class);
  public static final com.google.android.libraries.navigation.internal.ado.bj_2 c =
      com.google.android.libraries.navigation.internal.ado.bk_2.t(
      ed_2.a, eq_2.a, eq_2.a, null, 168744374,
          com.google.android.libraries.navigation.internal.ado.eu_2.MESSAGE, eq_2.class);
  public static final com.google.android.libraries.navigation.internal.ado.bj_2 d =
      com.google.android.libraries.navigation.internal.ado.bk_2.t(
      dt_2.a, eq_2.a, eq_2.a, null, 182849961,
          com.google.android.libraries.navigation.internal.ado.eu_2.MESSAGE, eq_2.class);
  public static final com.google.android.libraries.navigation.internal.ado.bj_2 e =
      com.google.android.libraries.navigation.internal.ado.bk_2.t(
      dp_2.a, eq_2.a, eq_2.a, null, 168744375,
          com.google.android.libraries.navigation.internal.ado.eu_2.MESSAGE, eq_2.class);
  public static final com.google.android.libraries.navigation.internal.ado.bj_2 f =
      com.google.android.libraries.navigation.internal.ado.bk_2.t(
      fe.a, eq_2.a, eq_2.a, null, 168744376,
          com.google.android.libraries.navigation.internal.ado.eu_2.MESSAGE, eq_2.class);
  /**
   * Unlike the bk_2.t fields, g and h pass a single eq_2 default and no null argument; f, g and h
   * all pair with fe.a, each with its own number.
   */
  public static final com.google.android.libraries.navigation.internal.ado.bj_2 g =
      com.google.android.libraries.navigation.internal.ado.bk_2.J(fe.a,
          eq_2.a, 230980158, com.google.android.libraries.navigation.internal.ado.eu_2.MESSAGE,
          eq_2.class);
  public static final com.google.android.libraries.navigation.internal.ado.bj_2 h =
      com.google.android.libraries.navigation.internal.ado.bk_2.J(fe.a,
          eq_2.a, 502655809, com.google.android.libraries.navigation.internal.ado.eu_2.MESSAGE,
          eq_2.class);
  /**
   * In every field the second and third arguments and the trailing class name the same type; i
   * uses eq_2 for all three, while j and k switch all three to ex_2.
   */
  public static final com.google.android.libraries.navigation.internal.ado.bj_2 i =
      com.google.android.libraries.navigation.internal.ado.bk_2.t(
      ez_2.a, eq_2.a, eq_2.a, null, 25000000,
          com.google.android.libraries.navigation.internal.ado.eu_2.MESSAGE, eq_2.class);
  public static final com.google.android.libraries.navigation.internal.ado.bj_2 j =
      com.google.android.libraries.navigation.internal.ado.bk_2.t(ez_2.a,
          ex_2.a, ex_2.a, null, 25000001,
          com.google.android.libraries.navigation.internal.ado.eu_2.MESSAGE, ex_2.class);
  public static final com.google.android.libraries.navigation.internal.ado.bj_2 k =
      com.google.android.libraries.navigation.internal.ado.bk_2.t(ez_2.a,
          ex_2.a, ex_2.a, null, 25000002,
          com.google.android.libraries.navigation.internal.ado.eu_2.MESSAGE, ex_2.class);
  public static final com.google.android.libraries.navigation.internal.ado.bj_2 l =
      com.google.android.libraries.navigation.internal.ado.bk_2.t(
      jh_2.a, eq_2.a, eq_2.a, null, 168744377,
          com.google.android.libraries.navigation.internal.ado.eu_2.MESSAGE, eq_2.class);
}
