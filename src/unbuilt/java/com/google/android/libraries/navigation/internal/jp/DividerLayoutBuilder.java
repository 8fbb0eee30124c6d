/*
 * LayoutFactory that inflates the terra_divider_internal layout, sets its top and bottom margins
 * from the two specs given to the constructor, and binds the divider thickness and color to fixed
 * values from DividerConstants. The type parameter only fixes the evaluation context.
 */
package com.google.android.libraries.navigation.internal.jp;

import com.google.android.apps.gmm.ui.components.terra.divider.resources.R;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.LayoutFactory;
import com.google.android.libraries.navigation.internal.binding.PropertyBinder;
import com.google.android.libraries.navigation.internal.binding.ViewProperties;
import com.google.android.libraries.navigation.internal.divider.DividerProperties;
import com.google.android.libraries.navigation.internal.divider.DividerProperty;
import com.google.android.libraries.navigation.internal.views2.ResourceViewFactory;
import com.google.android.libraries.navigation.internal.views2.ViewAttribute;
import com.google.android.libraries.navigation.internal.views2.ViewFactory;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;

public final class DividerLayoutBuilder<T extends EvalContext> extends LayoutFactory<T> {
    private final DimensionSpec endSpec;
    private final DimensionSpec startSpec;

    /**
     * The first spec becomes the top margin and the second the bottom margin; both also go to the
     * superclass.
     */
    public DividerLayoutBuilder(DimensionSpec dimensionSpec, DimensionSpec dimensionSpec2) {
        super(dimensionSpec, dimensionSpec2);
        this.startSpec = dimensionSpec;
        this.endSpec = dimensionSpec2;
    }

    @Override
    protected final ViewFactory build() {
        // No attributes at inflation; every property is applied through setChildren.
        ResourceViewFactory resourceViewFactory = new ResourceViewFactory(R.layout.terra_divider_internal, new ViewAttribute[0]);
        // Thickness is always DividerConstants.EDGE_END, 1dp, and color DEFAULT_SPEC; only the
        // margins vary per instance, and both bindings use DividerProperties.dividerBinding.
        resourceViewFactory.setChildren(ViewProperties.layoutMarginTop(this.startSpec), ViewProperties.layoutMarginBottom(this.endSpec), PropertyBinder.bind(DividerProperty.DIVIDER_THICKNESS, DividerConstants.EDGE_END, DividerProperties.dividerBinding), PropertyBinder.bind(DividerProperty.DIVIDER_COLOR, DividerConstants.DEFAULT_SPEC, DividerProperties.dividerBinding));
        return resourceViewFactory;
    }
}
