/*
 * Base for nav-host layout bindings: it tracks no observable fields and requires subclasses to
 * supply setVariables.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class NavHostBaseBinding extends ViewDataBinding {
    public NavHostBaseBinding(Object _componentTmp, View _root) {
        super(_componentTmp, _root, 0);
    }

    public abstract void setVariables();
}
