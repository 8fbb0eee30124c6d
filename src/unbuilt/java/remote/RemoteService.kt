package remote

/**
 * The app-scoped remote service the DI graph provides (ServiceModule.provideRemoteService, exposed
 * as AppComponent.tracker()). No built code calls a member of it yet, so it declares none.
 */
interface RemoteService
