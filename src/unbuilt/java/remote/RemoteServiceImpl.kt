package remote

/** The RemoteService ServiceModule.provideRemoteService builds. */
class RemoteServiceImpl : RemoteService
