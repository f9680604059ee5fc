/*
 * Binds the error layout so that its root follows the view model's loading flag. A new view model,
 * an invalidation or a change in the observed loading LiveData each sets its own dirty bit and
 * requests a rebind. executeBindings then takes and clears the flags under the lock, re-registers
 * the LiveData and sets the root's visibility. The icon, spaces and texts are mapped by id but not
 * bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.booking.address.AddressViewModel;
import app.ui.ScreenToggles;

import com.apcurium.MK.ACTaxi.R;
import androidx.lifecycle.MutableLiveData;

public final class GenericErrorBinding extends GenericErrorBaseBinding {
    /**
     * Maps each child view id to its slot in the array from mapBindings; slot 0 is left for the
     * root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.generic_error_icon, 1);
        sViewsWithIds.put(R.id.generic_error_space_1, 2);
        sViewsWithIds.put(R.id.generic_error_title, 3);
        sViewsWithIds.put(R.id.generic_error_space_2, 4);
        sViewsWithIds.put(R.id.generic_error_subtitle, 5);
    }

    public GenericErrorBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Six slots: the root at 0 plus the five id-mapped children at 1 to 5.
        Object[] views = ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds);
        ImageView icon = (ImageView) views[1];
        Space space1 = (Space) views[2];
        Space space2 = (Space) views[4];
        TextView subtitle = (TextView) views[5];
        TextView title = (TextView) views[3];
        rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int visibility;
        ScreenToggles viewModel = this.viewModel;
        // Bit 1 is the loading LiveData changing, bit 2 a new view model and bit 4 a full
        // invalidation; any one of them means visibility must be recomputed.
        long changed = flags & 7L;
        if (changed != 0L) {
            Boolean missingValue = null;
            MutableLiveData<Boolean> loadingData = null;
            if (viewModel != null) {
                loadingData = viewModel.isLoading();
            }
            // Re-registers slot 0 on the current LiveData, or drops it when null, so a replaced
            // view model is followed and its updates come back through onFieldChange with local
            // field id 0.
            this.updateLiveDataRegistration(0, loadingData);
            // A missing view model, LiveData or value unboxes to false, which picks the hidden
            // branch below.
            boolean loading = ViewDataBinding.safeUnbox(loadingData == null ? missingValue : loadingData.getValue());
            long newFlags = flags;
            if (changed != 0L) {
                if (loading) {
                    newFlags = flags | 16L;
                } else {
                    newFlags = flags | 8L;
                }
            }
            // The error view is only shown (VISIBLE) while the flag is true, otherwise GONE
            if (loading) {
                visibility = 0;
            } else {
                visibility = 8;
            }
            flags = newFlags;
        } else {
            visibility = 0;
        }

        // Only bits 1, 2 or 4 lead to setVisibility; when none is set, the root keeps its current
        // visibility.
        if ((flags & 7L) != 0L) {
            this.rootLayout.setVisibility(visibility);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone stands for a full rebind; it lies within the 7 mask, so executeBindings
            // re-reads the view model and LiveData.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean updated = false;
        switch (localFieldId) {
            case 0 :
                MutableLiveData liveData = (MutableLiveData) object;
                // Field id 0 is the catch-all id a LiveData change is reported with; any other
                // field id leaves the flags untouched and returns false.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags = (1L | this.dirtyFlags);
                        updated = true;
                    }
                }

                return updated;
            default :
                return false;
        }
    }

    /**
     * The layout's one variable is the view model, id 2 (the id setViewModel notifies); any other
     * id is not this layout's.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId == 2) {
            setViewModel((AddressViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(AddressViewModel viewModel) {
        // The field is set before the dirty bit, so the next executeBindings reads the new view
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags = (2L | this.dirtyFlags);
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    public final ConstraintLayout rootLayout;
}
