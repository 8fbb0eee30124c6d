package homedi;

import com.prilaria.HomeActivity;

/**
 * The home screen's subcomponent: DaggerAppComponent builds it through AppComponent.apiBuilder().
 */
public interface HomeComponent {

    void inject(HomeActivity activity);

    interface Factory {
        HomeComponent create();
    }
}
