/*
 * Binds the confirm-favourite layout: an image, an editable text field, a text view, a toolbar and
 * one extra text view. Each of seven observed fields owns one dirty bit, set by onFieldChange, and
 * invalidateAll sets bit 0x100 for the initial bind. executeBindings snapshots and clears the
 * flags, re-registers the live-data slot for each dirty field and computes the enabled and
 * visibility values. It then runs only the view setters whose mask matches; the initial bind also
 * installs a text watcher on the edit text.
 */
package app.ui.binding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.apcurium.MK.ACTaxi.R;

import bindingadapters.BindingConstants;
import bindingadapters.InverseTextWatcher;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ConfirmFavouriteBinding extends ConfirmFavouriteBaseBinding  {
  /**
   * Only the four space views are listed; they fill slots 6 to 9 and are not kept in any field.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.fragment_confirm_favourite_top_space, 6);
    sViewsWithIds.put(R.id.fragment_confirm_favourite_bottom_space, 7);
    sViewsWithIds.put(R.id.fragment_confirm_favourite_start_space, 8);
    sViewsWithIds.put(R.id.fragment_confirm_favourite_end_space, 9);
  }

  /**
   * Text view from slot 5 with no field in the base class; it takes text under field 3's mask and
   * visibility under field 2's.
   */
  public final TextView mboundView5;

  /**
   * Its onChange is empty; at the initial bind it is wrapped in an InverseTextWatcher attached to
   * editText.
   */
  public final InverseBindingListener textListener = new InverseBindingListener() {
      @Override
      public void onChange() {
      }
    };

  /**
   * Replaced by 0x100 in the constructor's invalidateAll before any pass runs.
   */
  public long mDirtyFlags = -1L;

  public ConfirmFavouriteBinding(DataBindingComponent bindingComponent, View root) {
    // Ten slots: root at 0, the five bound views at 1 to 5, and the four spaces at 6 to 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private ConfirmFavouriteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the base constructor's order: slot 2 is imageView, 4 editText, 3 textView and 1
    // toolbar.
    super(bindingComponent, root, (ImageView) bindings[2], (EditText) bindings[4], (TextView) bindings[3],
        (Toolbar) bindings[1]);
    // Clears the tags on each bound view and on the root after mapping; the space views keep
    // theirs.
    imageView.setTag(null);
    editText.setTag(null);
    textView.setTag(null);
    toolbar.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    mboundView5 = (TextView) bindings[5];
    mboundView5.setTag(null);
    // Registers this binding on the root view under R.id.dataBinding.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    boolean viewModelIsNotNullViewModelEnabledGetValue = false;
    int viewModelVisibleViewGoneViewVisible;

    // Snapshot and clear happen under the lock, so a change signalled mid-pass sets a fresh bit
    // and is handled by the next pass.
    synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }

    // Bits 0x1..0x40 mark the observed fields 0..6; 0x100 marks the initial bind.
    if ((dirtyFlags & 0x1ffL) != 0L) {

        // Each field test uses its own bit plus 0x180, so the initial-bind bit 0x100 enters every
        // branch; field 0 uses 0x181, field 6 uses 0x1c0.
        if ((dirtyFlags & 0x181L) != 0L) {
            updateLiveDataRegistration(0, null);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            updateLiveDataRegistration(1, null);
        }
        long dirtyVisibility = dirtyFlags & 0x184L;
        if (dirtyVisibility != 0L) {
            updateLiveDataRegistration(2, null);
            // safeUnbox turns a null Boolean into false, so viewModelVisible is false and the
            // branch below picks View.GONE.
            boolean viewModelVisible = ViewDataBinding.safeUnbox((Boolean) null);
            if (dirtyVisibility != 0L) {
                if (viewModelVisible) {
                    // Records the chosen branch in the local copy of the flags: 0x400 when
                    // visible, 0x200 when hidden.
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if (!viewModelVisible) {
                viewModelVisibleViewGoneViewVisible = View.GONE;
            } else {
                viewModelVisibleViewGoneViewVisible = View.VISIBLE;
            }
        } else {
            // Default for a clean field 2; the visibility setter is skipped in that case, so this
            // value is not applied.
            viewModelVisibleViewGoneViewVisible = View.VISIBLE;
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            updateLiveDataRegistration(3, null);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            updateLiveDataRegistration(4, null);
            // Null unboxes to false, so on the initial bind editText ends up disabled.
            viewModelIsNotNullViewModelEnabledGetValue = ViewDataBinding.safeUnbox((Boolean) null);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            updateLiveDataRegistration(5, null);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            updateLiveDataRegistration(6, null);
        }
    } else {
        // Neither a field bit nor the initial-bind bit is set, so no setter below runs and this
        // default is not applied.
        viewModelVisibleViewGoneViewVisible = View.VISIBLE;
    }

    // Setters reuse the masks of the field tests above, so each view is touched only when its
    // field or the initial bind is dirty.
    if ((dirtyFlags & 0x1a0L) != 0L) {
        imageView.setImageDrawable(null);
    }
    if ((dirtyFlags & 0x190L) != 0L) {
        editText.setEnabled(viewModelIsNotNullViewModelEnabledGetValue);
    }
    if ((dirtyFlags & 0x182L) != 0L) {
        TextViewBindingAdapter.setText(editText, null);
    }
    // Runs only on the initial bind; field changes never reinstall the watcher.
    if ((dirtyFlags & 0x100L) != 0L) {
        EditText text = editText;
        InverseBindingListener listener = textListener;
        InverseTextWatcher textWatcher;
        if (listener == null) {
            textWatcher = null;
        } else {
            textWatcher = new InverseTextWatcher(listener);
        }
        int level = BindingConstants.LEVEL;
        // Replace the watcher stored on the view with the new one.
        Object tag = text.getTag(R.id.textWatcher);
        // The new watcher is stored before the old one is removed; both steps accept null, so the
        // first install finds no previous watcher and skips removal.
        text.setTag(R.id.textWatcher, textWatcher);
        TextWatcher previousWatcher = (TextWatcher) tag;
        // Removing the earlier watcher keeps a repeated initial bind from stacking a second
        // listener on the same view.
        if (previousWatcher != null) {
            text.removeTextChangedListener(previousWatcher);
        }
        if (textWatcher != null) {
            text.addTextChangedListener(textWatcher);
        }
    }
    if ((dirtyFlags & 0x1c0L) != 0L) {
        TextViewBindingAdapter.setText(textView, null);
    }
    if ((dirtyFlags & 0x181L) != 0L) {
        toolbar.setTitle(null);
    }
    if ((dirtyFlags & 0x188L) != 0L) {
        TextViewBindingAdapter.setText(mboundView5, null);
    }
    if ((dirtyFlags & 0x184L) != 0L) {
        // Applies the GONE or VISIBLE value computed above; on the initial bind it is GONE.
        mboundView5.setVisibility(viewModelVisibleViewGoneViewVisible);
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    // True from construction until the first executeBindings, and again after any onFieldChange
    // marks a bit.
    synchronized (this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }
  @Override
  public final void invalidateAll() {
    synchronized (this) {
        // Sets only the initial-bind bit; every setter mask includes 0x100, so the next pass sets
        // all views.
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }
  // A change of any property (field id 0) marks the dirty bit of that observed field.
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is handled inline and slots 1 to 6 by the handlers below; field N sets bit 1 shifted
    // left by N, so slot 3 sets 0x8. Unknown slots return false.
    switch (localFieldId) {
        case 0 :
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        case 1 :
            return onChangeViewModelTitleInstance(fieldId);
        case 2 :
            return onChangeViewModelTitleInstanceVisible(fieldId);
        case 3 :
            return onChangeViewModelSubtitle(fieldId);
        case 4 :
            return onChangeViewModelEnabled(fieldId);
        case 5 :
            return onChangeViewModelImage(fieldId);
        case 6 :
            return onChangeViewModelPrice(fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 marks bit 0x2, which drives the editText text setter under mask 0x182; other
   * ids return false.
   */
  public final boolean onChangeViewModelTitleInstance(int fieldId) {
    switch (fieldId) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
    }
    return false;
  }
  /**
   * Bit 0x4 selects the visibility branch and its setter, mask 0x184.
   */
  public final boolean onChangeViewModelTitleInstanceVisible(int fieldId) {
    switch (fieldId) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
    }
    return false;
  }
  /**
   * Bit 0x40 drives the textView text setter, mask 0x1c0.
   */
  public final boolean onChangeViewModelPrice(int fieldId) {
    switch (fieldId) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
    }
    return false;
  }
  /**
   * Bit 0x20 drives the imageView drawable setter, mask 0x1a0.
   */
  public final boolean onChangeViewModelImage(int fieldId) {
    switch (fieldId) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
    }
    return false;
  }
  /**
   * Bit 0x10 drives both the enabled value and its setter, mask 0x190.
   */
  public final boolean onChangeViewModelEnabled(int fieldId) {
    switch (fieldId) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
    }
    return false;
  }
  /**
   * Bit 0x8 drives the text of mboundView5, mask 0x188.
   */
  public final boolean onChangeViewModelSubtitle(int fieldId) {
    switch (fieldId) {
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
    }
    return false;
  }
}
