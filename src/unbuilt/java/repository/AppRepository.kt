package repository

/**
 * The app-scoped repository the DI graph provides (ServiceModule.provideAppRepository, exposed as
 * AppComponent.session()). No built code calls a member of it yet, so it declares none.
 */
interface AppRepository
