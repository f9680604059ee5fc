/*
 * Base for the tips nav-host binding: it tracks no observable fields and leaves setVariables
 * abstract for subclasses.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TipsNavHostBaseBinding extends ViewDataBinding {
    public TipsNavHostBaseBinding(Object _componentTmp, View _root) {
        super(_componentTmp, _root, 0);
    }

    public abstract void setVariables();
}
