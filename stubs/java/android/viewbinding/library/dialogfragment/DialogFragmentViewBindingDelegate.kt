// Stand-in for the android-viewbinding library (package android.viewbinding.library.dialogfragment),
// which no registry here serves. It has only the members the app calls.
package android.viewbinding.library.dialogfragment

import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Inflates the layout with the binding class's static inflate(LayoutInflater) the first time the
 * binding is read; the dialog returns its root from onCreateView.
 */
class DialogFragmentViewBindingDelegate<T : ViewBinding>(
    private val bindingClass: Class<T>
) : ReadOnlyProperty<DialogFragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: DialogFragment, property: KProperty<*>): T {
        binding?.let { return it }
        @Suppress("UNCHECKED_CAST")
        val newBinding = bindingClass.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, thisRef.layoutInflater) as T
        binding = newBinding
        return newBinding
    }
}
