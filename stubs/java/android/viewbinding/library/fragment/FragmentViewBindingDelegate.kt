// Stand-in for the android-viewbinding library (package android.viewbinding.library.fragment),
// which no registry here serves. It has only the members the app calls.
package android.viewbinding.library.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view with the binding class's static bind(View). A new view (after the old
 * one was destroyed) gets a new binding.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    private val bindingClass: Class<T>,
    private val fragment: Fragment
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val view = fragment.requireView()
        binding?.takeIf { it.root === view }?.let { return it }
        @Suppress("UNCHECKED_CAST")
        val newBinding = bindingClass.getMethod("bind", View::class.java).invoke(null, view) as T
        binding = newBinding
        return newBinding
    }
}

inline fun <reified T : ViewBinding> Fragment.viewBinding() = FragmentViewBindingDelegate(T::class.java, this)
