/*
 * Abstract base layout for a prompt item of type T that decides which child layouts to add under
 * it. The m method is called with a node id: node 0 adds button children chosen from the item's
 * G() entries, and any other node id adds one TertiaryTextLayout per element of H(). The static
 * helpers build shadow modifiers and background specs. The static fields hold binding objects
 * shared by every subclass.
 */
package com.google.android.libraries.navigation.internal.prompt2;

import android.os.Build;

import com.google.android.libraries.navigation.internal.binding.bs_2;
import com.google.android.libraries.navigation.internal.binding.bt_2;
import com.google.android.libraries.navigation.internal.binding.cc_2;
import com.google.android.libraries.navigation.internal.binding.ch_2;
import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.views2.m_2;
import com.google.android.libraries.navigation.internal.resource.ah_2;
import com.google.android.libraries.navigation.internal.resource.ap_2;
import com.google.android.libraries.navigation.internal.resource.x_2;
import com.google.android.libraries.navigation.internal.uk.at$a;
import com.google.android.libraries.navigation.internal.uk.at$c;
import com.google.android.libraries.navigation.internal.uk.at$d;
import com.google.android.libraries.navigation.internal.uk.at$e;
import com.google.android.libraries.navigation.internal.uk.at$f;
import com.google.android.libraries.navigation.internal.prompt2.at_2;
import com.google.android.libraries.navigation.internal.prompt2.l_2;
import com.google.android.libraries.navigation.internal.um.c$b;
import com.google.android.libraries.navigation.internal.um.c$d;
import com.google.android.libraries.navigation.internal.yi.er_2;

import java.util.Iterator;

/**
 * Base layout for a prompt that adds its button and tertiary text child layouts.
 */
public abstract class AbstractItemLayout<T extends com.google.android.libraries.navigation.internal.um.c_2>
    extends bt_2<T>
    implements com.google.android.libraries.navigation.internal.xy.e_2 {

  public static final int defaultMode = 0;

  /**
   * Built once when the class loads, from the value 32, and shared by all subclasses.
   */
  static final ap_2 cornerRadius = com.google.android.libraries.navigation.internal.mz.a_2.h(32);

  static final dd_2 titleGetter = new l_2();

  protected static final dd_2 subtitleGetter =
      new com.google.android.libraries.navigation.internal.uk.b_2();

  protected static final com.google.android.libraries.navigation.internal.mp.c_2 styleProvider =
      new com.google.android.libraries.navigation.internal.uk.c_2();

  /** returns the ambient shadow modifier for this view */
  public static m_2 ambientShadowModifier() {
    // Outline shadow colors can only be set on Android API 28 and later, so older devices get
    // m_2.e instead of a shadow-color modifier.
    return Build.VERSION.SDK_INT >= 28
        ? ch_2.e(
        com.google.android.libraries.navigation.internal.mp.e_2.OUTLINE_AMBIENT_SHADOW_COLOR,
        new com.google.android.libraries.navigation.internal.aj.a_2(
            com.google.android.libraries.navigation.internal.y.a_2.a(),
            com.google.android.libraries.navigation.internal.y.a_2.q()))
        : m_2.e;
  }

  /** returns the spot shadow modifier for this view */
  public static m_2 spotShadowModifier() {
    // Same version check as ambientShadowModifier. This one targets the spot shadow color and
    // passes y.a_2.p() where the ambient version passes q().
    return Build.VERSION.SDK_INT >= 28
        ? ch_2.e(
        com.google.android.libraries.navigation.internal.mp.e_2.OUTLINE_SPOT_SHADOW_COLOR,
        new com.google.android.libraries.navigation.internal.aj.a_2(
            com.google.android.libraries.navigation.internal.y.a_2.a(),
            com.google.android.libraries.navigation.internal.y.a_2.p()))
        : m_2.e;
  }

  /** Builds a background spec in the given color. */
  public static ah_2 buildBackground(x_2 color) {
    // The given color is passed for both color arguments, along with a_2.f(0) and uu.a_2.b.
    // ContentShapeProvider builds the same spec from the settings' c() color.
    return com.google.android.libraries.navigation.internal.ai.b_2.d(
        color,
        color,
        com.google.android.libraries.navigation.internal.mz.a_2.f(0),
        com.google.android.libraries.navigation.internal.uu.a_2.b);
  }

  @Override
  public com.google.android.libraries.navigation.internal.ws.b_2 c() {
    // Not available on the base class; throws NullPointerException.
    throw null;
  }

  @Override
  protected final void m(int nodeId, cs_2 context, bs_2 collector) {
    // Unchecked cast: the context passed in must be the T this layout was declared for.
    T item = (T) context;
    item.N();
    // Node 0 gets the button children. Every other node id gets tertiary text rows.
    if (nodeId == 0) {
      // With zero or one G() entries, an at$e child bound to the whole item comes before the
      // per-entry children. For example, one entry yields at$e and then one per-entry child, two
      // children in all. With two or more entries, at$e is left out.
      if (item.G().size() < 2) {
        item.v().booleanValue();
        cc_2 buttonKind = at_2.b_5;
        collector.b(new at$e(), item);
      }
      // Each entry adds exactly one child, in G() order. A c$d entry gets at$f when q() is true
      // and at$c otherwise. Any other entry gets at$a when p() is true and at$d otherwise.
      for (c$b promptDetails : item.G()) {
        cc_2 buttonKind = at_2.b_5;
        if (promptDetails instanceof c$d) {
          final c$d prompt = (c$d) promptDetails;
          if (prompt.q()) {
            collector.b(new at$f(), prompt);
          } else {
            collector.b(new at$c(), prompt);
          }
        } else if (promptDetails.p()) {
          collector.b(new at$a(), promptDetails);
        } else {
          collector.b(new at$d(), promptDetails);
        }
      }
    } else {
      // H() must be an er_2 whose elements are am.c_2, or the casts throw ClassCastException. An
      // empty list adds no children.
      Iterator<?> iterator = ((er_2) item.H()).listIterator();
      while (iterator.hasNext()) {
        com.google.android.libraries.navigation.internal.am.c_2 child =
            (com.google.android.libraries.navigation.internal.am.c_2) iterator.next();
        // Each row gets its own layout instance, built with the parent item's s() value as its
        // enabled flag.
        collector.b(new TertiaryTextLayout(item.s()), child);
      }
    }
  }

}
