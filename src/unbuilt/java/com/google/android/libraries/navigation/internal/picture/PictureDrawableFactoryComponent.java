/*
 * Component interface through which getInstance obtains the shared PictureDrawableFactory.
 */
package com.google.android.libraries.navigation.internal.picture;

import com.google.android.libraries.navigation.internal.components.Component;

public interface PictureDrawableFactoryComponent extends Component {
    PictureDrawableFactory getDrawableFactory();
}
