/*
 * Progress of card data: in flight, finished or failed.
 */
package com.google.android.libraries.navigation.internal.viewmodel;

public enum LoadState {
    LOADING,
    LOADED,
    ERROR
}
