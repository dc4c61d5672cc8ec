// Stand-in for the android-viewbinding library (package
// android.viewbinding.library.bottomsheetdialogfragment), which no registry here serves. It has only
// the members the app calls.
package android.viewbinding.library.bottomsheetdialogfragment

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Inflates the layout with the binding class's static inflate(LayoutInflater) the first time the
 * binding is read; the bottom sheet returns its root from onCreateView.
 */
class BottomSheetViewBindingDelegate<T : ViewBinding>(
    private val bindingClass: Class<T>
) : ReadOnlyProperty<BottomSheetDialogFragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: BottomSheetDialogFragment, property: KProperty<*>): T {
        binding?.let { return it }
        @Suppress("UNCHECKED_CAST")
        val newBinding = bindingClass.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, thisRef.layoutInflater) as T
        binding = newBinding
        return newBinding
    }
}

inline fun <reified T : ViewBinding> BottomSheetDialogFragment.viewBinding() = BottomSheetViewBindingDelegate(T::class.java)
