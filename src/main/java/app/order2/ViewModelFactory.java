/*
 * Gives the shared Utils to a CreateOrderViewModel; create ignores the requested class, so callers
 * must ask only for that model.
 */
package app.order2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.common.Utils;

public class ViewModelFactory implements ViewModelProvider.Factory {
    private Utils repository;

    public ViewModelFactory(Utils repository) {
        this.repository = repository;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new CreateOrderViewModel(repository);
    }
}
