/*
 * Turns a RestrictionMessage into a LabelRestriction that pairs the message with a predicate over
 * ServiceStatus items. Only a mapped case of 5 gets a real test. That test calls fu_2.n once on
 * the message's items and matches an item whose label-restriction extension value is non-zero and
 * among those items. Any other non-zero case gets NeverMatchPredicate, and case 0 throws.
 */
package com.google.android.libraries.navigation.internal.label;

import com.google.android.libraries.navigation.internal.messages5.Extensions;
import com.google.android.libraries.navigation.internal.messages5.ServiceStatus;
import com.google.android.libraries.navigation.internal.messages6.CaseKind;
import com.google.android.libraries.navigation.internal.messages6.ItemsMessage;
import com.google.android.libraries.navigation.internal.messages6.RestrictionMessage;
import com.google.android.libraries.navigation.internal.messages7.RestrictionExtensionValue;
import com.google.android.libraries.navigation.internal.ado.bj_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.yg.at_2;
import com.google.android.libraries.navigation.internal.yi.fu_2;

/**
 * Configuration for whether a label has restrictions when it should be shown.
 */
public abstract class LabelRestriction {

  /**
   * Returns a LabelRestriction object from the given RestrictionMessage.
   */
  public static LabelRestriction create(RestrictionMessage restrictionProto) {
    int restrictionCase = CaseKind.forNumber(restrictionProto.restrictionCase);
    // A mapped case of 0 throws a NullPointerException with no message before any predicate is
    // built.
    if (restrictionCase == 0) {
      throw new NullPointerException();
    }
    final at_2 shouldRestrictPredicate;
    // Switching on the case minus one puts case 5 under label 4. All other cases fall to the
    // default.
    switch (restrictionCase - 1) {
      case 4:
        // Checks the raw field separately, and when it is not 5, ItemsMessage.DEFAULT_INSTANCE is
        // used instead of the stored value.
        ItemsMessage messageDefinition = restrictionProto.restrictionCase == 5 ? (ItemsMessage) restrictionProto.restrictionValue : ItemsMessage.DEFAULT_INSTANCE;
        // fu_2.n is called once, when the restriction is created, and the lambda captures its
        // result rather than the message.
        fu_2 itemsIdKey = fu_2.n(messageDefinition.items);
        shouldRestrictPredicate =
            item -> {
              ServiceStatus itemProto = (ServiceStatus) item;
              // Reads the label restriction extension, falling back to its default value.
              bj_2 extension = bk_2.s(Extensions.LABEL_RESTRICTION);
              itemProto.h(extension);
              Object stored = itemProto.A.k(extension.d);
              long value = ((RestrictionExtensionValue) (stored == null ? extension.b : extension.c(stored))).value;
              // A value of 0 never matches, even if 0 is among the items. For example, a value of
              // 42 matches only when 42 is among the items.
              return value != 0 && itemsIdKey.contains(value);
            };
        break;
      default:
        shouldRestrictPredicate = new NeverMatchPredicate();
    }
    // Each call makes a new lambda or NeverMatchPredicate, and neither overrides equals. So two
    // restrictions created from the same message are not equal to each other.
    return new LabelRestrictionValue(shouldRestrictPredicate, restrictionProto);
  }

  /**
   * Returns a function that tests whether the ServiceStatus should be restricted.
   */
  public abstract at_2 getShouldRestrictPredicate();

  /**
   * Gets the restriction proto.
   */
  public abstract RestrictionMessage getRestrictionProto();

}
