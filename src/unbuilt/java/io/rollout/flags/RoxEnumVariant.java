package io.rollout.flags;

import io.rollout.client.Freeze;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Json
 *
 * <pre>
 *
 * //Code example:
 *
 *     public static class RoxEnumTest  {
 *       private RoxEnumVariant&lt;ABTestEnum&gt; enumVariant;
 *
 *       private static enum ABTestEnum {
 *         Value1,
 *         Value2,
 *         Value3;
 *       }
 *
 *       public RoxEnumTest(){
 *         enumVariant = new RoxEnumVariant&lt;ABTestEnum&gt;(ABTestEnum.Value1);
 *       }
 *     }
 *
 * //in json config:
 *
 *   "RoxEnumTest": {
 *         "enumVariant": {
 *           "treatments": {
 *             "Value2": {
 *               "startTime": -1,
 *               "endTime": -1,
 *               "enabled": true,
 *               "conditions": [
 *                 {
 *                   "expression": "Rollout.com.mobile.versionAndBuild == \"1.0 (27)\"",
 *                   "propagate": true
 *                 }
 *               ]
 *             }
 *           },
 *           "defaultTreatment": "Value1"
 *         }
 *       },
 *
 * </pre>
 *
 * @param <T> an enum
 */
public class RoxEnumVariant<T extends Enum<T>> extends BaseEnumVariant<T> {


  /**
   * Options are every constant name of the enum. The raw variant gets the default UntilForeground
   * freeze, which setFreeze may later replace.
   */
  public RoxEnumVariant(T defaultValue) {
    Set<String> valuesSet = initValues(defaultValue);
    rawVariant = new RoxVariant(defaultValue.name(), valuesSet.toArray(new String[valuesSet.size()]));
  }

  /**
   * An explicit freeze is kept, because setFreeze leaves non-default freezes alone.
   */
  public RoxEnumVariant(T defaultValue, Freeze freeze) {
    Set<String> valuesSet = initValues(defaultValue);
    rawVariant = new RoxVariant(defaultValue.name(), valuesSet.toArray(new String[valuesSet.size()]), freeze);
  }

  /**
   * Assigns defaultValue and values as a side effect, so it must run before rawVariant is built.
   * It returns the map's key set.
   */
  private Set<String> initValues(T defaultValue) {
    this.defaultValue = defaultValue;
    this.values = new HashMap<String, T>();

    // getDeclaringClass gives the enum type even for constants with bodies, whose getClass is a
    // subclass.
    Class<T> enumClass = (Class<T>) this.defaultValue.getDeclaringClass();
    T[] items = enumClass.getEnumConstants();

    for (final T cType : items) {
      this.values.put(cType.name(), cType);
    }

    return this.values.keySet();
  }

  public T getValue() {
    String value = rawVariant.value();
    // A raw value matching no constant name exactly, case included, yields the default.
    if (values.containsKey(value)) {
      return values.get(value);
    }
    return defaultValue;
  }

  public T peek() {
    // Same lookup as getValue, but through peek.
    String value = rawVariant.peek();
    if (values.containsKey(value)) {
      return values.get(value);
    }
    return defaultValue;
  }

  public void unfreeze() {
    // Passes UntilLaunch, so the frozen value is dropped only if that level is at most the
    // variant's freeze level.
    rawVariant.unfreeze(Freeze.UntilLaunch);
  }
}
