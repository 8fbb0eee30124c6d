/*
 * Declares a concrete screen that adds nothing to BaseActivity's onCreate.
 */
package app.graphql;

import android.os.Bundle;

public class DefaultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

}
