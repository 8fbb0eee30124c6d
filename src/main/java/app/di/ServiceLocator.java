/*
 * Gives static access to the Dagger AppComponent and a few of its bindings. initialize must run
 * first: until then appComponent is null, and every accessor that goes through appComponent()
 * throws a NullPointerException. getService and getHomePresenter cache objects in static fields;
 * initialize clears the first and leaves the second.
 */
package app.di;

import com.prilaria.utils.PrilariaApp;

import app.settings.AppSettingsCache;
import app.shopmenu.GlobalCartStore;

import repository.AppRepository;

import remote.RemoteService;

public class ServiceLocator {
	private static AppComponent appComponent;
	private static DataComponent serviceInstance;
	public static AppComponent appComponent(){
		return appComponent;
	}
	public static RemoteService getAnalytics(){
		return appComponent().tracker();
	}
	/**
	 * Same as appComponent(); returns null before initialize.
	 */
	public static AppComponent getAppComponent(){
		return appComponent;
	}
	public static AppSettingsCache getAppSettingsCache(){
		return appComponent().appSettingsCache();
	}
	/**
	 * Returns the same AppSettingsCache accessor as getAppSettingsCache.
	 */
	public static AppSettingsCache getLocation(){
		return appComponent().appSettingsCache();
	}
	public static GlobalCartStore getStorage(){
		return appComponent().globalCartStore();
	}
	public static void initialize(PrilariaApp application){
		// The application is passed as both factory arguments.
		AppComponent appComponent = DaggerAppComponent.factory().create(application,application);
		ServiceLocator.appComponent = appComponent;
		// Clears the cached DataComponent so the next getService builds one from the new
		// component.
		serviceInstance = null;

	}

	/**
	 * Lazily created from the component initialize made and then cached; the null check is unsynchronized, so
	 * concurrent first calls may each build an instance.
	 */
	public static DataComponent getService(){
		if(serviceInstance==null){
			serviceInstance = appComponent().dataComponentFactory().create();
		}
		return serviceInstance;
	}
	public static AppRepository getCoreComponent(){
		return appComponent().session();
	}
	/** StoresFragment's presenter; one for the app's lifetime. */
	private static home.HomePresenter homePresenter;
	public static home.HomePresenter getHomePresenter(){
		// initialize does not reset this, so the presenter outlives a re-created component.
		if (homePresenter == null) homePresenter = new home.HomePresenter();
		return homePresenter;
	}
}
