package bindingadapters;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;

/**
 * The text watcher a two-way text binding puts on its view: each change of the text tells the
 * inverse binding listener, which writes the new text back.
 */
public final class InverseTextWatcher implements TextWatcher {
    public final InverseBindingListener textAttrChanged;

    public InverseTextWatcher(InverseBindingListener textAttrChanged) {
        this.textAttrChanged = textAttrChanged;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only the changed text is written back; the text before a change is not needed.
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (textAttrChanged != null) {
            textAttrChanged.onChange();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // onTextChanged already told the listener.
    }
}
