/*
 * Binds attribute values to Android views, switching on the attribute key's enum type and ordinal
 * and then on the runtime types of the bound view and value. Method a applies a value and returns
 * true when it handled the pair, false otherwise. Method b undoes the bindings that need explicit
 * teardown. Helpers c, d and e carry logic shared by several keys: c applies orientation or list
 * settings, d rewrites and attaches tracking data, and e manages a per-view listener. The static
 * listener f and key a are shared by every instance and drive the translation binding; the tracker
 * g receives each view that d touches.
 */
package com.google.android.libraries.navigation.internal.ag;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.apps.gmm.base.views.core.ExpandableTextView;
import com.google.android.apps.gmm.base.views.linear.CircularMaskedLinearLayout;
import com.google.android.apps.gmm.base.views.linear.ClippingLinearLayout;
import com.google.android.apps.gmm.base.views.linear.CompactMultiTextLinearLayout;
import com.google.android.apps.gmm.base.views.linear.EllipsizingListLayout;
import com.google.android.apps.gmm.base.views.listview.EllipsizedList;
import com.google.android.apps.gmm.base.views.scrollview.GmmHorizontalScrollView;
import com.google.android.apps.gmm.base.views.squeezedlabel.SqueezedLabelView;
import com.google.android.apps.gmm.base.views.textview.ConstrainedTextView;
import com.google.android.apps.gmm.base.views.textview.ShortVersionEllipsizingTextView;
import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.util.s_2;
import com.google.android.libraries.navigation.internal.ju.n_2;
import com.google.android.libraries.navigation.internal.jz.ab_2;
import com.google.android.libraries.navigation.internal.jz.i_2;
import com.google.android.libraries.navigation.internal.jz.y_2;
import com.google.android.libraries.navigation.internal.jz.z_2;
import com.google.android.libraries.navigation.internal.binding.bq_2;
import com.google.android.libraries.navigation.internal.binding.cf_2;
import com.google.android.libraries.navigation.internal.binding.ck_2;
import com.google.android.libraries.navigation.internal.binding.cn_2;
import com.google.android.libraries.navigation.internal.binding.cw_2;
import com.google.android.libraries.navigation.internal.binding.m_2;
import com.google.android.libraries.navigation.internal.resource.ap_2;
import com.google.android.libraries.navigation.internal.resource.t_2;
import com.google.android.libraries.navigation.internal.yg.as_2;
import com.google.android.libraries.navigation.internal.protos.bf_2;
import com.google.android.libraries.navigation.internal.protos.bg_2;
import com.google.android.libraries.navigation.internal.protos.bi_2;
import com.google.android.libraries.navigation.internal.protos.cd_2;

/**
 * Attribute handler that overrides a to bind values and b to unbind them, returning true only for
 * the key, view and value combinations it recognises.
 */
@Deprecated
public final class f_2 extends com.google.android.libraries.navigation.internal.mp.a_2 {
   /**
    * Key under which case 109 stores the translation Number on the binding; the same key is
    * cleared with null when that binding is removed.
    */
   public static final bq_2 a;
   /**
    * One listener instance shared by all views bound under ordinal 109, so the same object can be
    * added and later removed by reference.
    */
   private static final View.OnLayoutChangeListener f;
   public final n_2 b;
   public final com.google.android.libraries.navigation.internal.hr.f_2 c;
   /**
    * Messages sent to this handler are dispatched on the main thread, whichever thread created the
    * handler.
    */
   public final Handler d = new e_2(Looper.getMainLooper());
   /**
    * Tracker that d registers each view with after it attaches or clears tracking data.
    */
   private final com.google.android.libraries.navigation.internal.af.a_2 g;

   static {
      // These static writes run once when the class is loaded and change cf_2's shared flags for
      // all of its users, not just this handler.
      cf_2.a = false;
      cf_2.b = true;
      f = new b_2();
      a = new bq_2();
   }

   public f_2(n_2 host, com.google.android.libraries.navigation.internal.hr.f_2 resolver,
         com.google.android.libraries.navigation.internal.af.a_2 tracker) {
      this.b = host;
      this.c = resolver;
      as_2.q(tracker);
      this.g = tracker;
   }

   // Applies an integer layout value to the list views that support it.
   private static boolean c(Object value, View view) {
      // Only the exact value 1 sets F1 to true; any other integer, such as 0 or 2, sets it to
      // false.
      if (view instanceof EllipsizingListLayout && value instanceof Integer) {
         ((EllipsizingListLayout)view).F1 = (Integer)value == 1;
         return true;
      } else if (view instanceof RecyclerView && value instanceof Integer) {
         RecyclerView.LayoutManager layoutManager = ((RecyclerView)view).getLayoutManager();
         // Only this layout manager type can change orientation here; a RecyclerView with any
         // other manager is reported as not handled.
         if (layoutManager instanceof com.google.android.libraries.navigation.internal.ar.a_2) {
            com.google.android.libraries.navigation.internal.ar.a_2 manager = (com.google.android.libraries.navigation.internal.ar.a_2)layoutManager;
            int orientation = (Integer)value;
            // When the orientation is unchanged nothing is reset, yet the binding still counts as
            // handled. On a change, c is reset to 0, the OrientationHelper is rebuilt for the new
            // axis so measurements follow it, and a layout pass is requested.
            if (manager.a != orientation) {
               manager.c = 0;
               manager.a = orientation;
               manager.b = OrientationHelper.createOrientationHelper(manager, orientation);
               manager.requestLayout();
            }

            return true;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   // Stores the value on the view and registers the view with the tracker.
   private final boolean d(Object value, View view) {
      // Accepts only ab_2 or null. Null, or an ab_2 whose k() is false, becomes null, which clears
      // the data attached to the view. In every accepted case the view is still registered with
      // the tracker and the method returns true.
      if (value instanceof ab_2 || value == null) {
         ab_2 result;
         if (value != null) {
            result = (ab_2)value;
            if (result.k()) {
               // The incoming value is not written to directly; a builder derived from it is
               // edited and a new ab_2 is built from it at the end.
               y_2 builder = ab_2.b(result);
               z_2 source = builder.h;
               // The stored number is this type value minus one. For example, a type of 3 is
               // written as 2 into both the bg_2 and bi_2 sub-messages below.
               int type = com.google.android.libraries.navigation.internal.yz.n_2.b;
               com.google.android.libraries.navigation.internal.if_.b_2 registry = ((i_2)source).d;
               bk_2 defaultMessage = bg_2.a;
               // Looks up any existing bg_2 in the source's registry. If none is found, editing
               // starts from the default instance; otherwise a builder is seeded with the existing
               // message, so fields not written here are kept.
               bk_2 existing = (bg_2)com.google.android.libraries.navigation.internal.if_.b_2.e(registry, (di_2)defaultMessage.H(7), defaultMessage);
               bd_2 messageBuilder;
               if (existing == null) {
                  messageBuilder = (bf_2)defaultMessage.q();
               } else {
                  bd_2 copyBuilder = (bd_2)existing.H(5);
                  copyBuilder.z(existing);
                  messageBuilder = (bf_2)copyBuilder;
               }

               bd_2 typeBuilder = (com.google.android.libraries.navigation.internal.yz.a_2)com.google.android.libraries.navigation.internal.yz.b_2.a.q();
               // A builder whose G() is false cannot be written yet, so x() is called first. The
               // same check precedes every field write below.
               if (!typeBuilder.b.G()) {
                  typeBuilder.x();
               }

               com.google.android.libraries.navigation.internal.yz.b_2 typeInfo = (com.google.android.libraries.navigation.internal.yz.b_2)typeBuilder.b;
               int number = type - 1;
               // A type of zero is rejected with a NullPointerException before any number is
               // written; the same check guards the second write.
               if (type == 0) {
                  throw null;
               }

               typeInfo.c = number;
               // Setting bit 1 marks field c as present, so the number is kept even when it is
               // zero.
               typeInfo.b |= 1;
               com.google.android.libraries.navigation.internal.yz.b_2 builtType = (com.google.android.libraries.navigation.internal.yz.b_2)typeBuilder.v();
               if (!messageBuilder.b.G()) {
                  messageBuilder.x();
               }

               bg_2 message = (bg_2)messageBuilder.b;
               builtType.getClass();
               message.f = builtType;
               // Bit 0x10 marks f as present in the bg_2 message.
               message.d |= 0x10;
               // The updated bg_2 replaces the one held by the outer builder, and the details
               // builder is then edited in place.
               builder.f((bg_2)messageBuilder.v());
               bd_2 detailsBuilder = builder.d;
               bd_2 detailTypeBuilder = (com.google.android.libraries.navigation.internal.yz.c_2)com.google.android.libraries.navigation.internal.yz.d_2.a.q();
               if (!detailTypeBuilder.b.G()) {
                  detailTypeBuilder.x();
               }

               com.google.android.libraries.navigation.internal.yz.d_2 detailType = (com.google.android.libraries.navigation.internal.yz.d_2)detailTypeBuilder.b;
               if (type == 0) {
                  throw null;
               }

               detailType.c = number;
               detailType.b |= 1;
               com.google.android.libraries.navigation.internal.yz.d_2 builtDetailType = (com.google.android.libraries.navigation.internal.yz.d_2)detailTypeBuilder.v();
               if (!detailsBuilder.b.G()) {
                  detailsBuilder.x();
               }

               bi_2 details = (bi_2)detailsBuilder.b;
               bi_2 defaultDetails = bi_2.a;
               builtDetailType.getClass();
               details.f = builtDetailType;
               // Integer.MIN_VALUE sets only the top bit (bit 31), which marks the details field f
               // as present.
               details.b |= Integer.MIN_VALUE;
               result = builder.a();
            } else {
               result = null;
            }
         } else {
            result = null;
         }

         // Attaches the result, or clears it when null, before registering the view with the
         // tracker. b later undoes both steps for ordinals 110 and 111.
         com.google.android.libraries.navigation.internal.js.d_2.g(view, result);
         this.g.a(view);
         return true;
      } else {
         return false;
      }
   }

   // Sets or clears the listener registered for the view.
   private final void e(Object value, View view) {
      // Gets the listener collection for this view and sets or replaces the entry under key
      // af.e_2.a. A non-null value is wrapped with this handler and the view in a d_2; null
      // removes the entry. b calls this with null when ordinal 151 is unbound.
      cn_2 listeners = cn_2.a(view);
      if (value != null) {
         listeners.c(com.google.android.libraries.navigation.internal.af.e_2.a, new d_2(this, view, value));
      } else {
         listeners.c(com.google.android.libraries.navigation.internal.af.e_2.a, null);
      }
   }

   /**
    * Three key families are recognised: ah.c_2, mp.e_2 and mw.b_2. Inside each, a case returns
    * true only for the view and value types it supports, and breaks to the final false otherwise.
    * Any other key type also returns false.
    */
   @Override
   public final boolean a(cw_2 key, Object value, ck_2 binding) {
      View view = binding.c;
      if (!(key instanceof com.google.android.libraries.navigation.internal.ah.c_2)) {
         if (key instanceof com.google.android.libraries.navigation.internal.mp.e_2) {
            switch (((com.google.android.libraries.navigation.internal.mp.e_2)key).ordinal()) {
               case 119:
                  // The ap_2 value is resolved against the view's context. For views that are not
                  // of the two listed types the key is reported as unhandled.
                  if (value instanceof ap_2) {
                     ((ap_2)value).c(view.getContext());
                     if (view instanceof com.google.android.apps.gmm.base.views.scrollview.d_2) {
                        throw null;
                     } else if (view instanceof com.google.android.libraries.navigation.internal.aq.b_2) {
                        throw null;
                     }

                     return false;
                  }
                  break;
               case 123:
                  if (view instanceof com.google.android.libraries.navigation.internal.aq.b_2 && value instanceof ap_2) {
                     ((ap_2)value).c(view.getContext());
                     throw null;
                  }
                  break;
               // Always handled: a non-null value installs a listener and null removes it.
               case 151:
                  this.e(value, view);
                  return true;
               case 164:
                  // The same orientation and list helper also serves mw.b_2 ordinal 21.
                  return c(value, view);
            }
         } else if (key instanceof com.google.android.libraries.navigation.internal.mw.b_2) {
            switch (((com.google.android.libraries.navigation.internal.mw.b_2)key).ordinal()) {
               case 0:
                  if (!(view instanceof ConstrainedTextView) || !(value instanceof com.google.android.libraries.navigation.internal.my.b_2)) {
                     break;
                  }

                  throw null;
               case 21:
                  return c(value, view);
            }
         }
      } else {
         switch (((com.google.android.libraries.navigation.internal.ah.c_2)key).ordinal()) {
            case 5:
               // The Boolean is turned into a te.a_2 whose b and a fields fill F1 and G1. G1 is
               // later read by case 25 to choose the line limit.
               if (view instanceof ExpandableTextView && value != null) {
                  ExpandableTextView textView = (ExpandableTextView)view;
                  te.a_2 state = new te.a_2((Boolean)value);
                  textView.F1 = state.b;
                  textView.G1 = state.a;
                  return true;
               }
               break;
            case 11:
               if (view instanceof com.google.android.libraries.navigation.internal.aq.a_2) {
                  if (value instanceof Number) {
                     ((Number)value).floatValue();
                     throw null;
                  }

                  return true;
               }
               break;
            case 15:
               if (view instanceof CircularMaskedLinearLayout && value instanceof Integer) {
                  CircularMaskedLinearLayout layout = (CircularMaskedLinearLayout)view;
                  // The value is a color resource id and is resolved to a color. When the color is
                  // unchanged the method returns early; otherwise b is reset to null along with
                  // the new color.
                  int color = layout.getResources().getColor((Integer)value);
                  if (layout.G1 == color) {
                     return true;
                  }

                  layout.G1 = color;
                  layout.b = null;
                  return true;
               }
               break;
            case 16:
               if (view instanceof CircularMaskedLinearLayout) {
                  CircularMaskedLinearLayout layout = (CircularMaskedLinearLayout)view;
                  int size;
                  // The size comes either from an ap_2 resolved with the view's context or from a
                  // raw Integer taken as pixels. Any other value, including null, throws
                  // IllegalArgumentException with the value in the message. No relayout is
                  // requested here.
                  if (value instanceof ap_2) {
                     size = ((ap_2)value).d(view.getContext());
                  } else {
                     if (!(value instanceof Integer)) {
                        throw new IllegalArgumentException("Unable to resolve dimension pixel size: ".concat(String.valueOf(value)));
                     }

                     size = (Integer)value;
                  }

                  layout.H1 = size;
                  return true;
               }
               break;
            case 17:
            case 108:
               if (view instanceof com.google.android.libraries.navigation.internal.as.a_2) {
                  m_2.aY(value, view);
                  throw null;
               }
               break;
            case 25:
               // A null value leaves the view unchanged but still counts as handled.
               if (!(view instanceof ExpandableTextView)) {
                  break;
               }

               if (value != null) {
                  ExpandableTextView textView = (ExpandableTextView)view;
                  textView.H1 = (Integer)value;
                  // When G1 is true the line limit is lifted, otherwise H1 applies. For example, a
                  // value of 3 gives setMaxLines(3) when G1 is false; when G1 is true it gives
                  // Integer.MAX_VALUE, and H1 keeps 3 for later.
                  textView.setMaxLines(true == textView.G1 ? Integer.MAX_VALUE : textView.H1);
                  textView.requestLayout();
                  return true;
               }

               return true;
            case 28:
               if (value instanceof com.google.android.libraries.navigation.internal.ap.a_2) {
                  if (view instanceof com.google.android.libraries.navigation.internal.ace.a_2) {
                     int measure = ((com.google.android.libraries.navigation.internal.ap.a_2)value).a;
                     throw null;
                  }

                  if (view instanceof com.google.android.libraries.navigation.internal.acf.a_2) {
                     int measure = ((com.google.android.libraries.navigation.internal.ap.a_2)value).a;
                     throw null;
                  }
               }
               break;
            case 29:
               if (view instanceof SqueezedLabelView) {
                  // Null is handled without change. A non-null value must be an ap_2, or the cast
                  // throws ClassCastException.
                  if (value == null) {
                     return true;
                  }

                  ((SqueezedLabelView)view).setDesiredTextSize(((ap_2)value).a(view.getContext()));
                  return true;
               }
               break;
            case 32:
               if (view instanceof com.google.android.libraries.navigation.internal.ao.b_2) {
                  if (value != null) {
                     Long number = (Long)value;
                  }

                  throw null;
               }
               break;
            case 33:
               // Integer values only. EllipsizedList also requests layout and a redraw, while
               // EllipsizingListLayout only gets its field set.
               if (!(value instanceof Integer)) {
                  break;
               }

               if (view instanceof EllipsizedList) {
                  EllipsizedList list = (EllipsizedList)view;
                  list.G1 = (Integer)value;
                  list.requestLayout();
                  list.invalidate();
                  return true;
               }

               if (view instanceof EllipsizingListLayout) {
                  ((EllipsizingListLayout)view).G1 = (Integer)value;
                  return true;
               }
               break;
            case 34:
               if (view instanceof com.google.android.apps.gmm.base.views.listview.a_2) {
                  if (value != null) {
                     Boolean flag = (Boolean)value;
                     throw null;
                  }

                  return true;
               }
               break;
            case 35:
               if (!(view instanceof com.google.android.apps.gmm.base.views.textview.c_2)) {
                  break;
               }

               if (value instanceof CharSequence || value == null) {
                  throw null;
               }
               break;
            case 36:
               if (view instanceof ExpandableTextView && value != null) {
                  ((ExpandableTextView)view).setExpanded$ar$ds((Boolean)value);
                  return true;
               }
               break;
            case 37:
               // Null restores the ConstrainedTextView.I1 default instead of leaving the previous
               // value.
               if (!(view instanceof ConstrainedTextView)) {
                  break;
               }

               if (value != null) {
                  ((ConstrainedTextView)view).H1 = (we.a_2)value;
                  return true;
               }

               ((ConstrainedTextView)view).H1 = ConstrainedTextView.I1;
               return true;
            case 46:
               if (!(value instanceof Boolean)) {
                  break;
               }

               // Applies to any view type: the Boolean is stored as a tag under the key
               // ClippingLinearLayout.I1.
               view.setTag(ClippingLinearLayout.I1, (Boolean)value);
               return true;
            case 53:
               if (!(view instanceof EllipsizedList)) {
                  break;
               }

               // Null is handled without change; otherwise the ap_2 is resolved with the view's
               // context to give the spacing between items.
               if (value == null) {
                  return true;
               }

               ((EllipsizedList)view).setMarginBetweenItems(((ap_2)value).c(view.getContext()));
               return true;
            case 55:
               if (view instanceof com.google.android.apps.gmm.base.views.textview.c_2 && (value instanceof CharSequence || value == null)) {
                  throw null;
               }
               break;
            case 57:
               // Works for any view: the holder is given a reference to the view being bound.
               if (value instanceof com.google.android.libraries.navigation.internal.ke.a_2) {
                  com.google.android.libraries.navigation.internal.ke.a_2 holder = (com.google.android.libraries.navigation.internal.ke.a_2)value;
                  holder.a = view;
                  return true;
               }
               break;
            case 63:
               // The Integer is used as a tag key with the value true. Android throws
               // IllegalArgumentException for keys that are not application resource ids. Any
               // non-Integer value, including null, is still reported as handled.
               if (value instanceof Integer) {
                  view.setTag((Integer)value, true);
                  return true;
               }

               return true;
            case 64:
            case 67:
               if (view instanceof com.google.android.apps.gmm.base.views.textview.a_2 && value instanceof Integer) {
                  throw null;
               }
               break;
            case 65:
               if (!(view instanceof CompactMultiTextLinearLayout)) {
                  break;
               }

               // In this case and in 66, 68 and 69, null is a handled no-op and a non-null value
               // is cast to the expected type.
               if (value == null) {
                  return true;
               }

               ((CompactMultiTextLinearLayout)view).setMaxLinesInTotal((Integer)value);
               return true;
            case 66:
               if (!(view instanceof CompactMultiTextLinearLayout)) {
                  break;
               }

               if (value == null) {
                  return true;
               }

               ((CompactMultiTextLinearLayout)view).setMaxLinesPerView((Integer)value);
               return true;
            case 68:
               if (!(view instanceof SqueezedLabelView)) {
                  break;
               }

               if (value == null) {
                  return true;
               }

               ((SqueezedLabelView)view).setMinScaleX((Float)value);
               return true;
            case 69:
               if (!(view instanceof SqueezedLabelView)) {
                  break;
               }

               if (value == null) {
                  return true;
               }

               ((SqueezedLabelView)view).setMinTextSize(((ap_2)value).d(view.getContext()));
               return true;
            case 70:
               // The value is ignored. Any view is mirrored horizontally (scaleX -1) when s_2.d
               // reports true for it, and reset to 1 otherwise.
               float scaleX;
               if (s_2.d(view)) {
                  scaleX = -1.0F;
               } else {
                  scaleX = 1.0F;
               }

               view.setScaleX(scaleX);
               return true;
            case 79: {
               // Unlike e, this case uses b on the listener collection with the same key, and the
               // c_2 wrapper also captures the binding. The click listener is replaced with a new
               // a_2 even when the value is null.
               cn_2 listeners = cn_2.a(view);
               if (value != null) {
                  listeners.b(com.google.android.libraries.navigation.internal.af.e_2.a, new c_2(this, view, value, binding));
               } else {
                  listeners.b(com.google.android.libraries.navigation.internal.af.e_2.a, null);
               }

               view.setOnClickListener(new a_2(this));
               return true;
            }
            case 81:
               if (view instanceof com.google.android.libraries.navigation.internal.ao.b_2 && value instanceof com.google.android.libraries.navigation.internal.ao.a_2) {
                  throw null;
               }
               break;
            case 82:
               if (view instanceof ShortVersionEllipsizingTextView) {
                  ShortVersionEllipsizingTextView textView = (ShortVersionEllipsizingTextView)view;
                  // A CharSequence is used as is, a t_2 is resolved with the view's context, and
                  // null clears the text. Any other type returns false.
                  if (!(value instanceof CharSequence)) {
                     if (value != null) {
                        if (!(value instanceof t_2)) {
                           return false;
                        }

                        textView.setOriginalText(((t_2)value).b(view.getContext()));
                        return true;
                     }

                     value = null;
                  }

                  textView.setOriginalText((CharSequence)value);
                  return true;
               }
               break;
            case 84:
               if (value instanceof Boolean) {
                  boolean clipping = (Boolean)value;
                  int clippingTag = ClippingLinearLayout.I1;
                  // The clipping flag goes into new ue.b_2 params built from the view's current
                  // layout params, or fresh params when it has none. Setting them replaces the
                  // view's layout params.
                  ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                  ue.b_2 params;
                  if (layoutParams == null) {
                     params = new ue.b_2();
                  } else {
                     params = new ue.b_2(layoutParams);
                  }

                  params.a = clipping;
                  view.setLayoutParams(params);
                  return true;
               }
               break;
            case 95:
               if (view instanceof com.google.android.libraries.navigation.internal.as.a_2 && (value instanceof com.google.android.libraries.navigation.internal.as.b_2 || value == null)) {
                  throw null;
               }
               break;
            case 96:
               if (view instanceof com.google.android.apps.gmm.base.views.scrollview.c_2 && value instanceof ve.b_2) {
                  throw null;
               }

               // Only a ve.a_2 value is stored on GmmHorizontalScrollView; the field is set
               // directly with no relayout.
               if (view instanceof GmmHorizontalScrollView && value instanceof ve.a_2) {
                  ((GmmHorizontalScrollView)view).b = (ve.a_2)value;
                  return true;
               }
               break;
            case 98:
               if (!(view instanceof ShortVersionEllipsizingTextView)) {
                  break;
               }

               // A CharSequence or null is accepted; any other type falls through to false.
               if (!(value instanceof CharSequence)) {
                  if (value != null) {
                     break;
                  }

                  value = null;
               }

               ((ShortVersionEllipsizingTextView)view).F1 = (CharSequence)value;
               // forceLayout only marks the view to be re-measured on the next layout pass; it
               // does not schedule one.
               view.forceLayout();
               return true;
            case 100:
               if (view instanceof com.google.android.apps.gmm.base.views.textview.c_2 && value instanceof Boolean) {
                  ((Boolean)value).booleanValue();
                  throw null;
               }
               break;
            case 106:
               if (view instanceof com.google.android.libraries.navigation.internal.ao.b_2) {
                  m_2.aY(value, view);
                  throw null;
               }
               break;
            case 109: {
               // Null undoes the binding: the shared listener is removed, the stored number is
               // cleared and translationY returns to 0.
               if (value == null) {
                  view.removeOnLayoutChangeListener(f);
                  binding.o(a, null);
                  view.setTranslationY(0.0F);
                  return true;
               }

               if (!(value instanceof Number)) {
                  break;
               }

               // The number is stored on the binding before the listener is called directly with
               // all bounds zero, so its effect does not wait for the next real layout change.
               View.OnLayoutChangeListener listener = f;
               view.addOnLayoutChangeListener(listener);
               binding.o(a, (Number)value);
               listener.onLayoutChange(view, 0, 0, 0, 0, 0, 0, 0, 0);
               return true;
            }
            case 110:
               return this.d(value, view);
            case 111:
               // The pair's first element must be an ab_2 or null, and its second a cd_2. The two
               // are combined by js.d_2.d and passed to d like a plain case 110 value. Any other
               // shape returns false.
               if (value instanceof com.google.android.libraries.navigation.internal.yg.ap_2) {
                  com.google.android.libraries.navigation.internal.yg.ap_2 pair = (com.google.android.libraries.navigation.internal.yg.ap_2)value;
                  Object first = pair.a;
                  Object second = pair.b;
                  Object route = null;
                  if (!(first instanceof ab_2)) {
                     if (first != null) {
                        break;
                     }
                  } else {
                     route = first;
                  }

                  if (second instanceof cd_2) {
                     return this.d(com.google.android.libraries.navigation.internal.js.d_2.d((ab_2)route, (cd_2)second), view);
                  }
               }
               break;
         }
      }

      // Reached for an unknown key or ordinal, or an unsupported view or value type.
      return false;
   }

   /**
    * Removes bindings for the keys that leave listeners or tracking state on the view, and returns
    * false for all other keys.
    */
   @Override
   public final boolean b(cw_2 key, ck_2 binding) {
      View view = binding.c;
      if (key instanceof com.google.android.libraries.navigation.internal.mp.e_2) {
         if (((com.google.android.libraries.navigation.internal.mp.e_2)key).ordinal() == 151) {
            this.e(null, view);
            return true;
         }
      } else if (key instanceof com.google.android.libraries.navigation.internal.ah.c_2) {
         int ordinal = ((com.google.android.libraries.navigation.internal.ah.c_2)key).ordinal();
         // Reverses d: the view is passed to the static af.a_2.b, and its attached tracking data
         // is set to null.
         if (ordinal == 110 || ordinal == 111) {
            com.google.android.libraries.navigation.internal.af.a_2.b(view);
            com.google.android.libraries.navigation.internal.js.d_2.g(view, null);
            return true;
         }
      }

      return false;
   }
}
