package device

/**
 * The app-scoped device service the DI graph provides (ServiceModule.provideDeviceService, exposed
 * as AppComponent.prefs()). No built code calls a member of it yet, so it declares none.
 */
interface DeviceService
