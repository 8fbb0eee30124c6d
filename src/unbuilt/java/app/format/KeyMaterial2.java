/*
 * Key specification built from a user id and a rounds parameter spec.
 */
package app.format;

import java.security.spec.KeySpec;

public class KeyMaterial2
  implements KeySpec
{
  public KeyMaterial2(byte[] userid,
     RoundsParameterSpec password)
  {
  }

}
