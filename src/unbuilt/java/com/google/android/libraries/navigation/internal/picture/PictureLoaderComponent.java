/*
 * Component interface that exposes the PictureProvider used to load pictures from resources.
 */
package com.google.android.libraries.navigation.internal.picture;

import com.google.android.libraries.navigation.internal.components.Component;

public interface PictureLoaderComponent extends Component {
    PictureProvider getPictureLoader();
}
