/*
 * Reads and writes logging data kept as View tags under fixed keys: a VisualElement model, a
 * Snapshot, a ViewResolver handler and a FrameworkKey result. getModel returns the model with an
 * index, taken from the view or its nearest tagged ancestor, folded into its NavigationSession.
 * getLegacyResult builds on getModel, adds a toggle coordinate for the three ToggleLogging
 * layouts, and asks an EventDispatcher to resolve the element against the view's Snapshot. The
 * setters only write tags. The getters cast, so a tag holding another type throws
 * ClassCastException.
 */
package com.google.android.libraries.navigation.internal.views3;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CompoundButton;

import com.google.android.apps.gmm.base.logging.ToggleLoggingLayouts.ToggleLoggingFrameLayout;
import com.google.android.apps.gmm.base.logging.ToggleLoggingLayouts.ToggleLoggingLinearLayout;
import com.google.android.apps.gmm.base.logging.ToggleLoggingLayouts.ToggleLoggingRelativeLayout;
import com.google.android.libraries.navigation.internal.ids.TagIds;
import com.google.android.libraries.navigation.internal.origin.Source;
import com.google.android.libraries.navigation.internal.sessions.EventDispatcher;
import com.google.android.libraries.navigation.internal.sessions.FrameworkKey;
import com.google.android.libraries.navigation.internal.sessions.Snapshot;
import com.google.android.libraries.navigation.internal.sessions.ViewResolver;
import com.google.android.libraries.navigation.internal.visualelement2.VisualElement;
import com.google.android.libraries.navigation.internal.visualelement2.VisualElementBuilder;
import com.google.android.libraries.navigation.internal.yg.a_2;
import com.google.android.libraries.navigation.internal.yg.an_2;
import com.google.android.libraries.navigation.internal.yg.ao_2;
import com.google.android.libraries.navigation.internal.yg.as_2;
import com.google.android.libraries.navigation.internal.protos.SerializableNumberedEnum;
import com.google.android.libraries.navigation.internal.messages8.Coordinate;
import com.google.android.libraries.navigation.internal.messages8.CoordinateBuilder;
import com.google.android.libraries.navigation.internal.messages8.CoordinateKind;
import com.google.android.libraries.navigation.internal.messages8.Dimension;
import com.google.android.libraries.navigation.internal.messages8.NavigationSession;
import com.google.android.libraries.navigation.internal.messages8.PreferencesBuilder;
import com.google.android.libraries.navigation.internal.messages8.TimingBuilder;
import com.prilaria.R;

public final class ViewTags {
   public static final int modelTagKey;
   public static final int snapshotTagKey;
   /**
    * Package-private, unlike the other keys; in this class only getHandler reads it.
    */
   static final int handlerTagKey;
   public static final int resultTagKey;

   static {
      modelTagKey = TagIds.visualElementTag;
      snapshotTagKey = TagIds.snapshotTag;
      handlerTagKey = R.animator.appbar_elevation;
      resultTagKey = TagIds.resultTag;
   }

   /**
    * Returns null when no snapshot tag was set; getLegacyResult replaces that null with
    * Snapshot.empty.
    */
   public static Snapshot getSnapshot(View view) {
      return (Snapshot)view.getTag(snapshotTagKey);
   }

   public static ViewResolver getHandler(View view) {
      return (ViewResolver)view.getTag(handlerTagKey);
   }

   public static VisualElement getModel(View view) {
      // A null model short-circuits the rest: the method returns null without looking for an
      // index.
      VisualElement element = (VisualElement)view.getTag(modelTagKey);
      VisualElement result = element;
      if(element != null) {
         // The index comes from the view itself or from its nearest tagged ancestor.
         Integer index = (Integer)view.getTag(TagIds.indexTag);
         ViewParent parent = view.getParent();

         // Each pass reads the index tag of the current parent when it is a View, then moves one
         // level up; non-View parents are passed over. Example: an untagged view whose parent is
         // untagged and whose grandparent is tagged 4 gets index 4.
         while(parent != null && index == null) {
            Integer parentIndex = index;
            if(parent instanceof View) {
               parentIndex = (Integer)((View)parent).getTag(TagIds.indexTag);
            }

            parent = parent.getParent();
            index = parentIndex;
         }

         // When no index exists anywhere up the chain, the original element is returned unchanged.
         if(index != null) {
            PreferencesBuilder sessionBuilder;
            // The two branches differ only in whether the element's current session is handed to
            // the session builder.
            if(element.getSession() == null) {
               sessionBuilder = (PreferencesBuilder)NavigationSession.defaultInstance.q();
            } else {
               NavigationSession session = element.getSession();
               sessionBuilder = (PreferencesBuilder)NavigationSession.defaultInstance.r(session);
            }

            VisualElementBuilder elementBuilder = VisualElement.toBuilder(element);
            TimingBuilder dimensionBuilder = (TimingBuilder)Dimension.defaultInstance.q();
            int value = index.intValue();
            if(!dimensionBuilder.b.G()) {
               dimensionBuilder.x();
            }

            Dimension dimension = (Dimension)dimensionBuilder.b;
            // Index 3, for example, yields a Dimension whose value is 3 and whose bitField has its
            // lowest bit set.
            dimension.bitField |= 1;
            dimension.value = value;
            Dimension builtDimension = (Dimension)dimensionBuilder.v();
            if(!sessionBuilder.b.G()) {
               sessionBuilder.x();
            }

            NavigationSession sessionMessage = (NavigationSession)sessionBuilder.b;
            // getClass throws NullPointerException when builtDimension is null, before it is
            // stored as the route.
            builtDimension.getClass();
            sessionMessage.route = builtDimension;
            // ORing Integer.MIN_VALUE sets only bit 31 of sessionId and leaves the other bits as
            // they were.
            sessionMessage.sessionId |= Integer.MIN_VALUE;
            NavigationSession builtSession = (NavigationSession)sessionBuilder.v();
            elementBuilder.setSession(builtSession);
            // The result is the element rebuilt with the new session; the tag itself is not
            // rewritten.
            result = elementBuilder.build();
         }
      }

      return result;
   }

   /**
    * as_2.q receives the payload before the element null check, so it runs even when element is
    * null. A null element returns null; any other element is rebuilt with its payload replaced.
    */
   public static VisualElement withPayload(VisualElement element, SerializableNumberedEnum payload) {
      as_2.q(payload);
      if(element == null) {
         element = null;
      } else {
         VisualElementBuilder builder = VisualElement.toBuilder(element);
         builder.payload = payload;
         element = builder.build();
      }

      return element;
   }

   public static void setSnapshot(View view, Snapshot snapshot) {
      view.setTag(snapshotTagKey, snapshot);
   }

   /**
    * source only reaches as_2.q; the tag stores key alone, and a null key is stored as null.
    */
   public static void setResult(Source source, View view, FrameworkKey key) {
      as_2.q(source);
      view.setTag(resultTagKey, key);
   }

   public static void setModel(View view, VisualElement element) {
      // When an_2.a(element, VisualElement.ignored) is true, the tag is left as it was, so any
      // earlier model stays readable through getModel.
      if(!an_2.a(element, VisualElement.ignored)) {
         view.setTag(modelTagKey, element);
      }

   }

   @Deprecated
   public static FrameworkKey getLegacyResult(EventDispatcher dispatcher, View view) {
      // getModel is used so the element already carries any index found in the view tree.
      VisualElement element = getModel(view);
      FrameworkKey result;
      // The ignored case and a missing model both return FrameworkKey.defaultKey without calling
      // the dispatcher.
      if(an_2.a(element, VisualElement.ignored)) {
         result = FrameworkKey.defaultKey;
      } else if(element == null) {
         result = FrameworkKey.defaultKey;
      } else {
         ao_2 toggleState;
         // Only the three ToggleLogging layout types are searched for a CompoundButton. Every
         // other view keeps a_2.a and skips the coordinate step.
         if(!(view instanceof ToggleLoggingRelativeLayout) && !(view instanceof ToggleLoggingLinearLayout) && !(view instanceof ToggleLoggingFrameLayout)) {
            toggleState = a_2.a;
         } else {
            // Depth 2 reaches the view itself, its children and its grandchildren.
            toggleState = findToggleState(view, 2);
         }

         VisualElement logged = element;
         if(toggleState.g()) {
            boolean checked = ((Boolean)toggleState.c()).booleanValue();
            VisualElementBuilder builder = VisualElement.toBuilder(element);
            CoordinateBuilder coordinateBuilder = (CoordinateBuilder)Coordinate.defaultInstance.q();
            int kind;
            // A checked button maps to CoordinateKind.toggledOn and an unchecked one to
            // toggledOff.
            if(checked) {
               kind = CoordinateKind.toggledOn;
            } else {
               kind = CoordinateKind.toggledOff;
            }

            if(!coordinateBuilder.b.G()) {
               coordinateBuilder.x();
            }

            Coordinate coordinate = (Coordinate)coordinateBuilder.b;
            // The stored number is kind minus one. A kind of 0 throws NullPointerException before
            // anything is written.
            int number = kind - 1;
            if(kind == 0) {
               throw null;
            }

            coordinate.longitude = number;
            // The lowest bit of latitude is set along with the longitude value.
            coordinate.latitude |= 1;
            builder.coordinate = (Coordinate)coordinateBuilder.v();
            logged = builder.build();
         }

         Snapshot tagged = getSnapshot(view);
         Snapshot snapshot;
         // A view without a snapshot tag is resolved against Snapshot.empty, so resolve never gets
         // null from here.
         if(tagged == null) {
            snapshot = Snapshot.empty;
         } else {
            snapshot = tagged;
         }

         result = dispatcher.resolve(snapshot, logged);
      }

      return result;
   }

   // Looks for a CompoundButton in the view or its descendants, at most depth - 1 levels down.
   private static ao_2 findToggleState(View view, int depth) {
      Object state;
      int childDepth;
      // A CompoundButton at the current level ends the search at once, whatever the remaining
      // depth.
      if(view instanceof CompoundButton) {
         state = ao_2.i(((CompoundButton)view).isChecked());
      } else {
         childDepth = depth - 1;
         // Children are searched in index order, depth first, and the first subtree yielding a
         // state ends the loop, so earlier children take precedence. A negative childDepth, a
         // non-ViewGroup or no match gives a_2.a.
         if(childDepth >= 0 && view instanceof ViewGroup) {
            int child = 0;

            while(true) {
               ViewGroup group = (ViewGroup)view;
               if(child >= group.getChildCount()) {
                  break;
               }

               ao_2 childState = findToggleState(group.getChildAt(child), childDepth);
               if(childState.g()) {
                  state = childState;
                  return (ao_2)state;
               }

               ++child;
            }
         }

         state = a_2.a;
      }

      return (ao_2)state;
   }
}
