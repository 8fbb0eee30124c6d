/*
 * Produces renderers for callout labels on map objects. create takes a label from the base factory
 * through obtainLabel. It picks either the plain callout renderer type or the over-placemarks type
 * from the callout options extension on the map object's message. It then initializes the renderer
 * with the caller's arguments plus the shared EmptyTag. newLabel makes the base factory's new
 * labels LabelRenderer instances, which the cast in create expects.
 */
package com.google.android.libraries.navigation.internal.label2;

import android.content.res.Resources;

import com.google.android.libraries.geo.mapcore.renderer.RendererType;
import com.google.android.libraries.navigation.internal.gesture.TextPainter;
import com.google.android.libraries.navigation.internal.icons.IconSet;
import com.google.android.libraries.navigation.internal.labeling.LabelCategory;
import com.google.android.libraries.navigation.internal.labeling.LabelContext;
import com.google.android.libraries.navigation.internal.nz.MapObjectView;
import com.google.android.libraries.navigation.internal.messages.ExtensibleMessage;
import com.google.android.libraries.navigation.internal.messages.ExtensionHandle;
import com.google.android.libraries.navigation.internal.messages.MessageLite;
import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.messages5.TiePoint;
import com.google.android.libraries.navigation.internal.messages6.CalloutOptions;
import com.google.android.libraries.navigation.internal.messages6.ExtensionDescriptors;
import com.google.android.libraries.navigation.internal.options.LabelOptions;
import com.google.android.libraries.navigation.internal.paint.PaintSet;
import com.google.android.libraries.navigation.internal.paint.SlotSet;
import com.google.android.libraries.navigation.internal.proto.BaseOverlay;

public final class CalloutLabelFactory extends LabelFactory {
    public CalloutLabelFactory(LabelContext labelContext) {
        // Registers this factory with the base class under the callout label category.
        super(labelContext, LabelCategory.CALLOUT_LABELS);
    }

    public final LabelRenderer create(LabelFeature labelFeature, TiePoint tiePoint, int i, float f, PaintSet paintSet, LabelOptions labelOptions, TextPainter textPainter, IconSet iconSet, Resources resources, Alignment alignment, SlotSet slotSet, MapObjectView mapObjectView) {
        EmptyTag emptyTag = EmptyTag.INSTANCE;
        RendererType rendererType = RendererType.CALLOUT_LABEL;
        // mapObjectView must be a BaseOverlay; any other view makes this cast throw
        // ClassCastException before a renderer is taken.
        ExtensibleMessage message = ((BaseOverlay) mapObjectView).getMessage();
        ExtensionHandle extension = MessageLite.checkExtension(ExtensionDescriptors.calloutOptions);
        message.verifyExtension(extension);
        // A null stored value means the extension holds nothing for this message, so the
        // extension's default options decide the renderer type; a present value is converted
        // before its drawOverPlacemarks flag is read.
        Object stored = message.extensions.getField(extension.descriptor);
        // Callouts whose options ask for it are drawn above placemarks.
        RendererType labelRendererType = ((CalloutOptions) (stored == null ? extension.defaultValue : extension.convertValue(stored))).drawOverPlacemarks
                ? RendererType.CALLOUT_LABEL_OVER_PLACEMARKS : rendererType;
        LabelRenderer labelRenderer = (LabelRenderer) obtainLabel();
        // The argument order differs from create's parameter list: paintSet follows textPainter
        // and tiePoint comes after alignment, so edits must follow initialize's order.
        labelRenderer.initialize(labelFeature, i, f, labelOptions, textPainter, paintSet, iconSet, labelRendererType, resources, alignment, tiePoint, slotSet, mapObjectView, emptyTag);
        return labelRenderer;
    }

    @Override
    protected final BaseLabel newLabel() {
        return new LabelRenderer();
    }
}
