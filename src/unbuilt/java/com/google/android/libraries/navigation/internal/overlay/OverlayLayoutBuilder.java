/*
 * Describes, as a tree of ClassViewFactory nodes, the overlay view hierarchy for one
 * ElementContext: an outer FrameLayout wraps a container, which wraps a clickable frame holding a
 * button frame with two layered image slots. Each node lists its attributes and its child
 * factories together in one ViewAttribute array. Dynamic values come from provider objects that
 * all share one ElementAdapter, so every binding reads the same ElementContext during evaluation.
 * Sizes, margins and gravities that are not bound are fixed in the tree itself.
 */
package com.google.android.libraries.navigation.internal.overlay;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.libraries.navigation.internal.ah.ActionBinder;
import com.google.android.libraries.navigation.internal.actions.Actions;
import com.google.android.libraries.navigation.internal.binding.BindingProvider;
import com.google.android.libraries.navigation.internal.binding.LayoutFactory;
import com.google.android.libraries.navigation.internal.binding.ListenerFactory;
import com.google.android.libraries.navigation.internal.binding.PropertyBinder;
import com.google.android.libraries.navigation.internal.binding.ViewProperties;
import com.google.android.libraries.navigation.internal.binding.XmlAttribute;
import com.google.android.libraries.navigation.internal.element.ElementContext;
import com.google.android.libraries.navigation.internal.legacy.Gravities;
import com.google.android.libraries.navigation.internal.resource.DimensionValue;
import com.google.android.libraries.navigation.internal.viewbinding.ActionBindingProvider;
import com.google.android.libraries.navigation.internal.viewbinding.BackgroundProvider;
import com.google.android.libraries.navigation.internal.viewbinding.ButtonHeightProvider;
import com.google.android.libraries.navigation.internal.viewbinding.ButtonWidthProvider;
import com.google.android.libraries.navigation.internal.viewbinding.CenterScaleProvider;
import com.google.android.libraries.navigation.internal.viewbinding.ContentDescriptionProvider;
import com.google.android.libraries.navigation.internal.viewbinding.DelegateProvider;
import com.google.android.libraries.navigation.internal.viewbinding.DoubleLeaveAction;
import com.google.android.libraries.navigation.internal.viewbinding.DoubleLeaveAction2;
import com.google.android.libraries.navigation.internal.viewbinding.EventForwarder;
import com.google.android.libraries.navigation.internal.viewbinding.FadeUtils;
import com.google.android.libraries.navigation.internal.viewbinding.FalseProvider;
import com.google.android.libraries.navigation.internal.viewbinding.FloatProvider;
import com.google.android.libraries.navigation.internal.viewbinding.GravityEndAction;
import com.google.android.libraries.navigation.internal.viewbinding.GravityEndProvider;
import com.google.android.libraries.navigation.internal.viewbinding.HiddenSpecProvider;
import com.google.android.libraries.navigation.internal.viewbinding.ImageSourceProvider;
import com.google.android.libraries.navigation.internal.viewbinding.LongClickProvider;
import com.google.android.libraries.navigation.internal.viewbinding.ObjectProvider;
import com.google.android.libraries.navigation.internal.viewbinding.OneFloatProvider;
import com.google.android.libraries.navigation.internal.viewbinding.TrueProvider;
import com.google.android.libraries.navigation.internal.viewbinding.TrueSetter;
import com.google.android.libraries.navigation.internal.viewbinding.ZeroFloatProvider;
import com.google.android.libraries.navigation.internal.views2.ClassViewFactory;
import com.google.android.libraries.navigation.internal.views.TransitionSpec;
import com.google.android.libraries.navigation.internal.views2.ViewAttribute;
import com.google.android.libraries.navigation.internal.views2.ViewFactory;

/** Builds the overlay layout bound to an {@code ElementContext}. */
public class OverlayLayoutBuilder extends LayoutFactory<ElementContext> {
  /**
   * Zero, assigned in the static block rather than at declaration, so it is not a compile-time
   * constant, and reading it, as ElementAdapter.adapt does, initializes this class first.
   */
  public static final int INITIAL_INDEX;

  static {
    INITIAL_INDEX = 0;
  }

  /**
   * Builds a new tree on each call; because View.generateViewId runs here, each build gives the
   * button frame a fresh id that does not collide with other generated ids in the process.
   */
  @Override
  protected final ViewFactory createLayout() {
    // One adapter is shared by every provider below; it has no fields, so sharing it carries no
    // state between bindings.
    ElementAdapter elementAdapter = new ElementAdapter();
    // Container frame: its gravity, pre-draw callback and Y translation are bound from the
    // context, and its children are not clipped. Inside it sits the clickable frame, whose id,
    // content description, enabled state, click and long-click handlers and action binding all
    // come from the context, with long-clickable bound through FalseProvider. That frame holds the
    // button frame, sized by ButtonWidthProvider and ButtonHeightProvider and placed at END with
    // an 8 dp end margin and a 0 dp bottom margin. The button frame holds a frame with a bound
    // background around an image with a bound source, then a frame with bound alpha around a
    // centred image whose size, source and scale type are bound.
    ViewFactory container =
        new ClassViewFactory(
            FrameLayout.class,
            new ViewAttribute[] {
              ViewProperties.layoutHeight(-2),
              ViewProperties.layoutWidth(-2),
              ViewProperties.gravity(new GravityEndProvider(elementAdapter)),
              ViewProperties.clipChildren(false),
              new TransitionSpec(FadeUtils.CONTAINER_FADE),
              ViewProperties.onPreDrawApplyCallback(new FloatProvider(elementAdapter)),
              ViewProperties.translationY(new ZeroFloatProvider(elementAdapter)),
              new ClassViewFactory(
                  FrameLayout.class,
                  new ViewAttribute[] {
                    ViewProperties.minimumWidth(Gravities.getLengthSpec()),
                    ViewProperties.minimumHeight(Gravities.getLengthSpec()),
                    ViewProperties.layoutHeight(-2),
                    ViewProperties.layoutWidth(-2),
                    ViewProperties.gravity(new GravityEndAction(elementAdapter)),
                    ViewProperties.clipChildren(false),
                    PropertyBinder.bindAttribute(XmlAttribute.ID, new DelegateProvider(elementAdapter)),
                    ViewProperties.contentDescription(
                        new ContentDescriptionProvider(elementAdapter)),
                    ViewProperties.enabled(new TrueProvider(elementAdapter)),
                    ViewProperties.onClick(
                        Actions.wrap(new EventForwarder(elementAdapter))),
                    ViewProperties.clickable(new TrueSetter(elementAdapter)),
                    PropertyBinder.bindAttribute(
                        XmlAttribute.ON_LONG_CLICK,
                        new ListenerFactory(new LongClickProvider(elementAdapter))),
                    PropertyBinder.bindAttribute(XmlAttribute.LONG_CLICKABLE, new FalseProvider(elementAdapter)),
                    ActionBinder.ofProvider(new ActionBindingProvider(elementAdapter)),
                    ViewAttribute.NONE,
                    new ClassViewFactory(
                        FrameLayout.class,
                        new ViewAttribute[] {
                          ViewProperties.id(View.generateViewId()),
                          new TransitionSpec(FadeUtils.BUTTON_FADE),
                          ViewProperties.clipChildren(false),
                          ViewProperties.width(new ButtonWidthProvider(elementAdapter)),
                          ViewProperties.height(
                              new ButtonHeightProvider(elementAdapter)),
                          ViewProperties.layoutGravity(Gravity.END),
                          ViewProperties.layoutMarginEnd(BindingProvider.of(DimensionValue.ofDipPixels(8))),
                          PropertyBinder.bindAttribute(XmlAttribute.LAYOUT_MARGIN_BOTTOM, BindingProvider.of(DimensionValue.ofDipPixels(0))),
                          new ClassViewFactory(
                              FrameLayout.class,
                              new ViewAttribute[] {
                                new ClassViewFactory(
                                    ImageView.class,
                                    new ViewAttribute[] {
                                      ViewProperties.src(new ImageSourceProvider(elementAdapter))
                                    }),
                                ViewProperties.background(new BackgroundProvider(elementAdapter))
                              }),
                          new ClassViewFactory(
                              FrameLayout.class,
                              new ViewAttribute[] {
                                PropertyBinder.bindAttribute(XmlAttribute.ALPHA, new OneFloatProvider(elementAdapter)),
                                new ClassViewFactory(
                                    ImageView.class,
                                    new ViewAttribute[] {
                                      ViewProperties.width(new DoubleLeaveAction(elementAdapter)),
                                      ViewProperties.height(new DoubleLeaveAction2(elementAdapter)),
                                      ViewProperties.layoutGravity(Gravity.CENTER),
                                      ViewProperties.onPreDrawApplyCallback(new HiddenSpecProvider(elementAdapter)),
                                      ViewProperties.src(new ObjectProvider(elementAdapter)),
                                      PropertyBinder.bindAttribute(XmlAttribute.SCALE_TYPE, new CenterScaleProvider(elementAdapter))
                                    })
                              })
                        }),
                    ViewAttribute.NONE
                  })
            });
    // Gives the container, after it is built, a fixed layer type value and a layout gravity that
    // pins it to the end and bottom of its parent, the two Gravity flags combined by bitwise OR.
    container.setChildren(
        PropertyBinder.setAttribute(XmlAttribute.LAYER_TYPE, 1),
        ViewProperties.layoutGravity(Gravity.END | Gravity.BOTTOM));
    // Outer root frame: the same wrap size values as the container, no child clipping, and the
    // container as its only child; this is the factory returned to the LayoutFactory base.
    return new ClassViewFactory(
        FrameLayout.class,
        new ViewAttribute[] {
          ViewProperties.layoutWidth(-2),
          ViewProperties.layoutHeight(-2),
          ViewProperties.clipChildren(false),
          container
        });
  }
}
