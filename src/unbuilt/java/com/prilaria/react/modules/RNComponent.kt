package com.prilaria.react.modules

/**
 * The React Native screens the app hosts natively, by the name each is registered under in the
 * JavaScript bundle.
 */
enum class RNComponent(val componentName: String) {
    HomeScreen("HomeScreen"),
}
