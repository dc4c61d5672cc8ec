// Stand-in for the android-viewbinding library (package android.viewbinding.library.activity),
// which no registry here serves. It has only the members the app calls.
package android.viewbinding.library.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Binds the activity's content view with the binding class's static bind(View). The activities set
 * their layout through the base constructor, so the view already exists when the binding is read.
 */
class ActivityViewBindingDelegate<T : ViewBinding>(
    private val bindingClass: Class<T>
) : ReadOnlyProperty<Activity, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): T {
        binding?.let { return it }
        val contentView = thisRef.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        @Suppress("UNCHECKED_CAST")
        val newBinding = bindingClass.getMethod("bind", View::class.java).invoke(null, contentView) as T
        binding = newBinding
        return newBinding
    }
}

inline fun <reified T : ViewBinding> Activity.viewBinding() = ActivityViewBindingDelegate(T::class.java)

fun <T : ViewBinding> Activity.viewBinding(bindingClass: KClass<T>) = ActivityViewBindingDelegate(bindingClass.java)
