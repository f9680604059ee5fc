/*
 * A base view model for Compose dialogs. Subclasses supply the header and title, and optionally
 * the icon content. publishState posts these to LiveData, together with an OK button whose click
 * calls requestDismiss. That call then invokes the dismiss callback given at construction.
 */
package composedialog

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.toolbar.PrimaryButtonModel
import app.ui.ScreenViewModel
import app.ui.getStringResource
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R
import app.navigation4.OnFeesDismissedReference
import androidx.compose.ui.text.AnnotatedString

abstract class ComposeDialogViewModel(
    application: Application,
    onDismissRequest: OnFeesDismissedReference,
) : ScreenViewModel(application) {

    /**
     * The constructor's reference is kept as a plain function, so requestDismiss can invoke it
     * without knowing its type.
     */
    private val onDismissRequest: () -> Unit = onDismissRequest
    val titleData = MutableLiveData<String>()
    val contentData = MutableLiveData<IconModel?>()
    val headerData = MutableLiveData<AnnotatedString>()
    val dialogData = MutableLiveData<PrimaryButtonModel>()

    abstract fun createHeader(): AnnotatedString
    abstract fun createTitle(): String
    open fun createContent(): IconModel? = null

    final override fun requestDismiss() {
        onDismissRequest.invoke()
    }

    fun publishState() {
        // postValue can be called from any thread, but observers receive the values later on the
        // main thread.
        titleData.postValue(createTitle())
        // This posts null unless a subclass overrides createContent.
        contentData.postValue(createContent())
        headerData.postValue(createHeader())
        dialogData.postValue(
            PrimaryButtonModel(
                title = getStringResource(R.string.generic_menu_ok),
                onClick = ::requestDismiss,
            )
        )
    }

}
