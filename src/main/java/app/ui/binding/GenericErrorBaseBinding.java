/*
 * Base for the error-screen binding: it gives ViewDataBinding one observable slot for the loading
 * LiveData and holds the view model as a ScreenToggles.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.booking.address.AddressViewModel;
import app.ui.ScreenToggles;

public abstract class GenericErrorBaseBinding extends ViewDataBinding {
    public ScreenToggles viewModel;

    public GenericErrorBaseBinding(Object _componentTmp, View _root) {
        super(_componentTmp, _root, 1);
    }

    public abstract void setViewModel(AddressViewModel viewModel);
}
