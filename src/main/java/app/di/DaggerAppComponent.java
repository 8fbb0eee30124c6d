/*
 * Wires the app's object graph: factory() yields a builder whose create() checks its two arguments
 * and builds the root component, which fills its providers in dependency order, most of them
 * wrapped in DoubleCheck so each yields one shared instance per root. The root hands out builders
 * for four child components, and each child keeps the root and reads its cached providers. The
 * data child builds its own network graph from a fresh NetworkModule, layering per-API clients
 * over one base OkHttpClient. The location, home and heatmap children set fields on activities
 * with objects obtained on each injection.
 */
package app.di;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.prilaria.HomeActivity;
import com.prilaria.HomeActivityFieldSetter;
import com.prilaria.butler.data.api.model.ButlerApiConfig;
import com.prilaria.location.NewSelectLocationActivity;
import com.prilaria.location.SelectLocationActivity;
import com.prilaria.location.SelectLocationPresenter;
import com.prilaria.ui.orders_heatmap.OrdersHeatmapActivity;
import com.prilaria.utils.PrilariaApp;
import com.prilaria.utils.analytics.errorlogging.ErrorReporter;

import app.common.Utils;
import connectivity.ConnectivityObserver;
import connectivity.NetworkConnectivityMonitor;
import app.common.SessionManager;

import app.places.GeocodeApiUseCase;
import app.places.MapAutoCompleteUseCase;

import app.location.EarlyCaptureLocation;
import app.location.inject.SelectLocationInjector;
import app.location5.NewSelectLocationHelper;
import app.location5.SelectLocationHelper;

import app.heatmap.HeatmapActivityBinder;
import app.heatmap.OrdersHeatmapPresenter;

import app.settings.AppSettingsCache;
import app.shopmenu.GlobalCartStore;
import app.data.repository.SessionRepository;
import app.network.api.BusinessOrderApi;
import app.network.api.MainApi;
import app.network.api.PrilariaApi;
import app.network.api.PayinApi;
import app.network.api.ReverseGeocodeApi;
import app.network.api.RoutesApi;
import api.PlacesApi;

import butler.ButlerApi;
import butler.RetryInterceptor;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import heatmapdi.HeatmapComponent;
import heatmapdi.HeatmapModule;
import okhttp3.logging.HttpLoggingInterceptor;
import com.amplitude.android.Amplitude;
import repository.AppRepository;
import device.DeviceService;
import com.apollographql.apollo3.ApolloClient;
import remote.RemoteService;
import injection.AbTestManager;
import injection.AbTestManagerImpl;
import app.di.ChatRepositoryFactory;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import app.network.ApiKeyInterceptor;
import homedi.HomeComponent;
import homedi.SessionRepositoryFactory;

/**
 * factory() is the only public member; every component class inside is private and is reached
 * through the builders that the root hands out.
 */
public final class DaggerAppComponent {
  /**
   * Returns a new stateless factory per call; all state lives in the AppComponentImpl that its
   * create() builds.
   */
  public static AppComponent.Factory factory() {
    return new AppComponentFactory();
  }

  /**
   * Builds a fresh SelectLocationPresenter, with fresh use cases, each time an activity is
   * injected; only the providers read from the root are shared.
   */
  private static final class LocationComponentImpl implements SelectLocationInjector {
    private final LocationComponentImpl locationComponent = this;

    private final AppComponentImpl appComponent;

    LocationComponentImpl(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void injectNewSelectLocationActivity(NewSelectLocationActivity activity) {
      injectNewSelectLocationActivityInstance(activity);
    }

    @Override
    public void injectSelectLocationActivity(SelectLocationActivity activity) {
      injectSelectLocationActivityInstance(activity);
    }

    /**
     * New on each call, but wrapped around the root's single AbTestManager, because
     * useCaseProvider is a DoubleCheck.
     */
    EarlyCaptureLocation earlyCaptureLocation() {
      return new EarlyCaptureLocation(appComponent.useCaseProvider.get());
    }

    /**
     * Takes the cached key and the cached PlacesClient, which was itself built from that same key,
     * so the two stay consistent for the root's lifetime.
     */
    GeocodeApiUseCase geocodeApiUseCase() {
      return new GeocodeApiUseCase(appComponent.keyProvider.get(), appComponent.placesClientProvider.get());
    }

    /**
     * Passes the presenter through a static helper and returns the same instance; injecting one
     * activity twice hands it a second, separate presenter.
     */
    private NewSelectLocationActivity injectNewSelectLocationActivityInstance(NewSelectLocationActivity instance) {
      NewSelectLocationHelper.setLocationCallback(instance, selectLocationPresenter());
      return instance;
    }

    private SelectLocationActivity injectSelectLocationActivityInstance(SelectLocationActivity instance) {
      SelectLocationHelper.setLocationCallback(instance, selectLocationPresenter());
      return instance;
    }

    /**
     * Shares the root's PlacesClient with geocodeApiUseCase and reads the cached AppSettingsCache,
     * which the root derives from the SessionManager.
     */
    MapAutoCompleteUseCase mapAutocompleteUseCase() {
      return new MapAutoCompleteUseCase(appComponent.placesClientProvider.get(), appComponent.dataSourceProvider.get());
    }

    /**
     * Each call builds three new use cases; the use-case methods read the root's providers and
     * cache nothing here.
     */
    SelectLocationPresenter selectLocationPresenter() {
      return new SelectLocationPresenter(geocodeApiUseCase(),mapAutocompleteUseCase(),earlyCaptureLocation());
    }
  }

  private static final class AppComponentFactory implements AppComponent.Factory {
    @Override
    public AppComponent create(Context context, PrilariaApp app) {
      // A null context or app throws NullPointerException here, before any provider is set up,
      // rather than failing later inside a get().
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(app);
      // A new ServiceModule per root means that any state the module holds is not shared between
      // roots.
      return new AppComponentImpl(new ServiceModule(),context,app);
    }
  }

  /**
   * Network graph for one DataComponent: its DoubleCheck providers cache per instance, so two
   * create() calls give two separate sets of clients and APIs, while values read from appComponent
   * stay shared.
   */
  private static final class DataComponentImpl implements DataComponent {
    Provider<ApiKeyInterceptor> messagingServiceProvider;

    /**
     * Built from the same parts as the base client, except that its third and fourth inputs are
     * pwDeviceProvider and messagingServiceProvider.
     */
    Provider<OkHttpClient> routesClientProvider;

    Provider<RoutesApi> routesApiProvider;

    Provider<com.chuckerteam.chucker.api.ChuckerInterceptor> authClientProvider;

    Provider<HttpLoggingInterceptor> localeConfigProvider;

    Provider<Interceptor> requestInfoInterceptorProvider;

    Provider<Interceptor> contextInterceptorProvider;

    Provider<Interceptor> errorInterceptorProvider;

    /**
     * Base client, used as input by the derived clients below and directly by some of the APIs.
     */
    Provider<OkHttpClient> okHttpClientProvider;

    Provider<Interceptor> skipAuthInterceptorProvider;

    Provider<OkHttpClient> apiClientProvider;

    Provider<MainApi> mainApiProvider;

    Provider<Interceptor> butlerInterceptorProvider;

    Provider<ButlerApiConfig> butlerConfigProvider;

    Provider<RetryInterceptor> retryInterceptorProvider;

    Provider<ButlerApi> butlerApiProvider;

    Provider<PrilariaApi> prilariaApiProvider;

    Provider<ReverseGeocodeApi> reverseGeocodeApiProvider;

    Provider<Interceptor> businessOrderInterceptorProvider;

    Provider<OkHttpClient> businessOrderClientProvider;

    Provider<BusinessOrderApi> businessOrderApiProvider;

    Provider<PlacesApi> butlerClientApiProvider;

    Provider<PayinApi> payinApiProvider;

    Provider<Interceptor> authTokenInterceptorProvider;

    Provider<OkHttpClient> notificationClientProvider;

    Provider<ApolloClient> notificationApiProvider;

    Provider<app.network.RetryInterceptor> pwDeviceProvider;

    private final DataComponentImpl dataComponent = this;

    private final AppComponentImpl appComponent;

    DataComponentImpl(AppComponentImpl appComponent, NetworkModule networkModuleParam) {
      this.appComponent = appComponent;

      initialize(networkModuleParam);
      // Must run second: it reads pwDeviceProvider and messagingServiceProvider, which are
      // assigned only at the end of initialize().
      initializeReviews(networkModuleParam);
    }

    /**
     * Order matters throughout: each create() receives a field's current value, so a provider must
     * be assigned before any line that passes it on; for example, okHttpClientProvider must come
     * before every client and API built on it.
     */
    private void initialize(final NetworkModule networkModuleParam) {
      this.authClientProvider = DoubleCheck.provider(ProvidePreferencesFactory.create(networkModuleParam, appComponent.contextProvider));
      this.localeConfigProvider = DoubleCheck.provider(LocaleConfigProvider.create(networkModuleParam));
      this.requestInfoInterceptorProvider = DoubleCheck.provider(RequestInfoInterceptorFactory.create(networkModuleParam));
      this.contextInterceptorProvider = DoubleCheck.provider(ProvideSocketFactory.create(networkModuleParam, appComponent.contextProvider));
      // The error reporter comes from the root, so both the base client and the routes client
      // report to the app-wide instance.
      this.errorInterceptorProvider = DoubleCheck.provider(ErrorInterceptorFactory.create(networkModuleParam, appComponent.errorReporterProvider));
      // Base client, assembled once from the five cached inputs above; the auth client, locale
      // config and error interceptor are reused by the routes client.
      this.okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(networkModuleParam, authClientProvider, localeConfigProvider, requestInfoInterceptorProvider, contextInterceptorProvider, errorInterceptorProvider));
      // The skip-auth interceptor reads the app-wide SessionManager and takes effect only through
      // apiClientProvider below.
      this.skipAuthInterceptorProvider = DoubleCheck.provider(RetrofitServiceProvider.create(networkModuleParam, appComponent.configProvider));
      // Derived client: base client plus the skip-auth interceptor; backs MainApi, PrilariaApi and
      // PayinApi.
      this.apiClientProvider = DoubleCheck.provider(ApiServiceProvider.create(networkModuleParam, okHttpClientProvider, skipAuthInterceptorProvider));
      // MainApi on the skip-auth client; PrilariaApi and PayinApi below get the same cached client
      // object.
      this.mainApiProvider = DoubleCheck.provider(OrderRepoProvider.create(networkModuleParam, apiClientProvider, appComponent.configProvider));
      // Butler chain: the interceptor and the config depend only on the SessionManager, and the
      // retry interceptor depends on the config, so these three lines must come before
      // butlerApiProvider.
      this.butlerInterceptorProvider = DoubleCheck.provider(ProvideRetrofitFactory.create(networkModuleParam, appComponent.configProvider));
      this.butlerConfigProvider = DoubleCheck.provider(ButlerConfigProvider.create(networkModuleParam, appComponent.configProvider));
      this.retryInterceptorProvider = DoubleCheck.provider(ProvideButlerApiFactory.create(networkModuleParam, butlerConfigProvider));
      // ButlerApi gets the base client, both butler interceptors, the config and the
      // SessionManager; the retry interceptor got the same config object because
      // butlerConfigProvider is cached.
      this.butlerApiProvider = DoubleCheck.provider(ProvideOrderFactory.create(networkModuleParam, okHttpClientProvider, butlerInterceptorProvider, retryInterceptorProvider, butlerConfigProvider, appComponent.configProvider));
      this.prilariaApiProvider = DoubleCheck.provider(OrdersRepoProvider.create(networkModuleParam, apiClientProvider, appComponent.configProvider));
      // ReverseGeocodeApi and, further down, PlacesApi use the base client as it is, with no extra
      // interceptor.
      this.reverseGeocodeApiProvider = DoubleCheck.provider(ProvideDbFactory.create(networkModuleParam, okHttpClientProvider));
      // Business-order chain: the interceptor first, then a client combining it with the base
      // client, then the API on that client.
      this.businessOrderInterceptorProvider = DoubleCheck.provider(ProvideHttpClientFactory.create(networkModuleParam));
      this.businessOrderClientProvider = DoubleCheck.provider(ProvideNetworkFactory.create(networkModuleParam, okHttpClientProvider, businessOrderInterceptorProvider));
      this.businessOrderApiProvider = DoubleCheck.provider(ProvideSessionFactory.create(networkModuleParam, businessOrderClientProvider, appComponent.configProvider));
      this.butlerClientApiProvider = DoubleCheck.provider(ButlerApiFactory.create(networkModuleParam, okHttpClientProvider));
      this.payinApiProvider = DoubleCheck.provider(AccountRepoProvider.create(networkModuleParam, apiClientProvider, appComponent.configProvider));
      // Auth-token chain: the interceptor from the SessionManager, then the base client plus that
      // interceptor, then the ApolloClient on that client.
      this.authTokenInterceptorProvider = DoubleCheck.provider(RetrofitProvider.create(networkModuleParam, appComponent.configProvider));
      this.notificationClientProvider = DoubleCheck.provider(AuthClientFactory.create(networkModuleParam, okHttpClientProvider, authTokenInterceptorProvider));
      this.notificationApiProvider = DoubleCheck.provider(ChatRepositoryFactory2.create(networkModuleParam, notificationClientProvider, appComponent.configProvider));
      // These two are assigned here but read only by initializeReviews.
      this.pwDeviceProvider = DoubleCheck.provider(PwDeviceProvider.create(networkModuleParam));
      this.messagingServiceProvider = DoubleCheck.provider(ProvideMessagingFactory.create(networkModuleParam, appComponent.stringProvider));
    }

    private void initializeReviews(final NetworkModule networkModuleParam) {
      // Its only consumer is RoutesApi; the request-info and context interceptors of the base
      // client are absent from it.
      this.routesClientProvider = DoubleCheck.provider(ProvideUserFactory.create(networkModuleParam, authClientProvider, localeConfigProvider, pwDeviceProvider, messagingServiceProvider, errorInterceptorProvider));
      this.routesApiProvider = DoubleCheck.provider(ProvideCacheFactory.create(networkModuleParam, routesClientProvider));
    }

    /**
     * Each accessor returns its cached provider's value, so repeated calls on one DataComponent
     * give the same object; the first call builds that object and anything it depends on.
     */
    @Override
    public PrilariaApi ordersRepo() {
      return prilariaApiProvider.get();
    }

    @Override
    public RoutesApi reviewRepo() {
      return routesApiProvider.get();
    }

    @Override
    public ButlerApi pricingRepo() {
      return butlerApiProvider.get();
    }

    @Override
    public ReverseGeocodeApi addressRepo() {
      return reverseGeocodeApiProvider.get();
    }

    @Override
    public MainApi orderRepo() {
      return mainApiProvider.get();
    }

    @Override
    public BusinessOrderApi accountRepo() {
      return businessOrderApiProvider.get();
    }

    @Override
    public PayinApi supportRepo() {
      return payinApiProvider.get();
    }

    @Override
    public ApolloClient notificationRepo() {
      return notificationApiProvider.get();
    }

    @Override
    public PlacesApi walletRepo() {
      return butlerClientApiProvider.get();
    }

    /**
     * Returns the exact client object handed to the MainApi, PrilariaApi and PayinApi factories,
     * since all of them read the same DoubleCheck.
     */
    @Override
    public OkHttpClient apiClient() {
      return apiClientProvider.get();
    }

    @Override
    public OkHttpClient authTokenClient() {
      return notificationClientProvider.get();
    }
  }

  /**
   * Holds only the root; each create() makes a new LocationComponentImpl, which in turn makes new
   * presenters per injection.
   */
  private static final class LocationComponentBuilder implements
      SelectLocationInjector.Factory {
    private final AppComponentImpl appComponent;

    private LocationComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SelectLocationInjector create() {
      return new LocationComponentImpl(appComponent);
    }
  }

  /**
   * Root component: owns the app-wide providers that every child reads through its appComponent
   * field.
   */
  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl component = this;

    Provider<Context> contextProvider;

    Provider<SessionManager> configProvider;

    Provider<RemoteService> trackerProvider;

    Provider<AppSettingsCache> dataSourceProvider;

    Provider<AppRepository> sessionProvider;

    Provider<AbTestManager> useCaseProvider;

    Provider<DeviceService> prefsProvider;

    Provider<Utils> clientProvider;

    Provider<AbTestManagerImpl> repoProvider;

    Provider<GlobalCartStore> navigatorProvider;

    Provider<Amplitude> cacheProvider;

    Provider<PrilariaApp> appProvider;

    Provider<ErrorReporter> errorReporterProvider;

    Provider<String> keyProvider;

    Provider<String> stringProvider;

    Provider<PlacesClient> placesClientProvider;

    Provider<ConnectivityObserver> connectivityObserverProvider;

    AppComponentImpl(ServiceModule serviceModuleParam, Context contextParam, PrilariaApp
        appParam) {
      initialize(serviceModuleParam, contextParam, appParam);
    }

    /**
     * Order matters as in the data component: configProvider before dataSourceProvider,
     * trackerProvider and dataSourceProvider before sessionProvider, keyProvider before
     * placesClientProvider; the two lambdas read their fields only when first called.
     */
    private void initialize(final ServiceModule serviceModuleParam, final Context contextParam,
                            final PrilariaApp appParam) {
      // Context and app are wrapped as fixed instances; get() returns the very objects passed to
      // create().
      this.contextProvider = InstanceFactory.create(contextParam);
      // SessionManager, one per root and built from the context; many providers here and in the
      // children read it.
      this.configProvider = DoubleCheck.provider(ProvideGeoFactory.create(serviceModuleParam, contextProvider));
      this.dataSourceProvider = DoubleCheck.provider(ProvideLocationFactory.create(serviceModuleParam, configProvider));
      this.trackerProvider = DoubleCheck.provider(ProvideAnalyticsFactory.create(serviceModuleParam));
      // AppRepository combines the cached tracker and settings cache.
      this.sessionProvider = DoubleCheck.provider(ProvideMapsFactory.create(serviceModuleParam, trackerProvider, dataSourceProvider));
      this.errorReporterProvider = DoubleCheck.provider(ErrorReporterFactory.create(serviceModuleParam));
      this.prefsProvider = DoubleCheck.provider(ApiClientFactory.create(serviceModuleParam, contextProvider));
      this.appProvider = InstanceFactory.create(appParam);
      this.cacheProvider = DoubleCheck.provider(CacheServiceFactory.create(serviceModuleParam, appProvider));
      this.clientProvider = DoubleCheck.provider(ProvideBillingFactory.create(serviceModuleParam, contextProvider));
      // Not wrapped in DoubleCheck, so each get() on repoProvider may yield a new AbTestManagerImpl;
      // useCaseProvider caches only the first one it sees.
      this.repoProvider = (Provider<AbTestManagerImpl>) () -> new AbTestManagerImpl(appProvider.get(), cacheProvider.get(), clientProvider.get());
      // abTestManager() and every EarlyCaptureLocation in the location and home children share the
      // AbTestManager held here.
      this.useCaseProvider = DoubleCheck.provider(ChatRepositoryFactory.create(serviceModuleParam, repoProvider));
      this.navigatorProvider = DoubleCheck.provider(ProvideStorageFactory.create(serviceModuleParam));
      // Its only reader is the data component's messagingServiceProvider.
      this.stringProvider = DoubleCheck.provider(ProvideBaseUrlFactory.create(serviceModuleParam));
      // The same cached key goes to the PlacesClient and to each GeocodeApiUseCase.
      this.keyProvider = DoubleCheck.provider(ProvideApiKeyFactory.create(serviceModuleParam));
      this.placesClientProvider = DoubleCheck.provider(ProvidePlacesClientFactory.create(serviceModuleParam,contextProvider,keyProvider));
      // DoubleCheck keeps the first NetworkConnectivityMonitor for the root's lifetime, so
      // connectivityObserver() always returns that one.
      this.connectivityObserverProvider = DoubleCheck.provider((Provider<ConnectivityObserver>) () -> new NetworkConnectivityMonitor(contextProvider.get()));
    }

    /**
     * Accessors hand out cached values; the first call on each triggers construction.
     */
    @Override
    public SessionManager sessionManager() {
      return configProvider.get();
    }

    @Override
    public RemoteService tracker() {
      return trackerProvider.get();
    }

    @Override
    public DeviceService prefs() {
      return prefsProvider.get();
    }

    @Override
    public AppRepository session() {
      return sessionProvider.get();
    }

    @Override
    public AppSettingsCache appSettingsCache() {
      return dataSourceProvider.get();
    }

    @Override
    public ErrorReporter errorReporter() {
      return errorReporterProvider.get();
    }

    @Override
    public ConnectivityObserver connectivityObserver() {
      return connectivityObserverProvider.get();
    }

    @Override
    public AbTestManager abTestManager() {
      return useCaseProvider.get();
    }

    @Override
    public GlobalCartStore globalCartStore() {
      return navigatorProvider.get();
    }

    /**
     * Each call returns a new builder, and each builder's create() a new child; nothing here
     * caches children.
     */
    @Override
    public DataComponent.Factory dataComponentFactory() {
      return new DataComponentBuilder(component);
    }

    @Override
    public SelectLocationInjector.Factory selectLocationInjectorFactory(){
      return new LocationComponentBuilder(component);
    }

    @Override
    public HomeComponent.Factory apiBuilder(){
      return new HomeComponentBuilder(component);
    }

    @Override
    public HeatmapComponent.Factory heatmapBuilder(){
      return new HeatmapComponentBuilder(component);
    }
  }

  private static final class DataComponentBuilder implements DataComponent.Factory {
    private final AppComponentImpl appComponent;

    private DataComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * A fresh NetworkModule per DataComponent, which every factory in that child receives.
     */
    @Override
    public DataComponent create() {
      return new DataComponentImpl(appComponent,new NetworkModule());
    }
  }

  /**
   * Child with one job: giving an OrdersHeatmapActivity a presenter from HeatmapModule.provide
   * that uses the root's SessionManager.
   */
  private static final class HeatmapComponentImpl implements HeatmapComponent {
    private final HeatmapComponentImpl heatmapComponent = this;

    private final AppComponentImpl appComponent;

    HeatmapComponentImpl(AppComponentImpl appComponent) {
      this.appComponent = appComponent;

    }

    @Override
    public void inject(OrdersHeatmapActivity activity) {
      injectOrdersHeatmapActivity(activity);
    }

    private OrdersHeatmapActivity injectOrdersHeatmapActivity(OrdersHeatmapActivity instance) {
      HeatmapActivityBinder.setHeatmapAdapter(instance, heatmapPresenter());
      return instance;
    }
 /**
  * Called once per inject(); the SessionManager passed in is the root's single instance.
  */
 OrdersHeatmapPresenter heatmapPresenter(){
   return HeatmapModule.provide(appComponent.configProvider.get());
 }
  }

  /**
   * Child that fills three fields of HomeActivity on each inject().
   */
  private static final class HomeComponentImpl implements HomeComponent {
    private final HomeComponentImpl homeComponent = this;

    private final AppComponentImpl appComponent;

    HomeComponentImpl(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    EarlyCaptureLocation earlyCaptureLocation() {
      return new EarlyCaptureLocation(appComponent.useCaseProvider.get());
    }

    /**
     * SessionRepositoryFactory.provide is called on each injection with the root's SessionManager
     * and ErrorReporter.
     */
    SessionRepository sessionRepository() {
      return SessionRepositoryFactory.provide(appComponent.configProvider.get(),appComponent.errorReporterProvider.get());
    }

    /**
     * Sets the settings cache, the session repository and the location helper, in that order; the
     * last two are obtained for this injection, while the first is the root's cached instance.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      HomeActivityFieldSetter.setFirstService(instance, appComponent.dataSourceProvider.get());
      HomeActivityFieldSetter.setThirdService(instance, sessionRepository());
      HomeActivityFieldSetter.setSecondService(instance, earlyCaptureLocation());
      return instance;
    }
  }

  /**
   * Like the other builders, it holds the root and makes a new child on each create().
   */
  private static final class HeatmapComponentBuilder implements HeatmapComponent.Factory {
    private final AppComponentImpl appComponent;

    private HeatmapComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HeatmapComponent create() {
      return new HeatmapComponentImpl(appComponent);
    }
  }

  /**
   * Holds the root and makes a new HomeComponentImpl on each create().
   */
  private static final class HomeComponentBuilder implements HomeComponent.Factory {
    private final AppComponentImpl appComponent;

    private HomeComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public HomeComponent create() {
      return new HomeComponentImpl(appComponent);
    }
  }
}
