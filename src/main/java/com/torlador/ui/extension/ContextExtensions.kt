/*
 * Context helpers for launching screens and showing popup menus. intentFor builds an explicit
 * Intent aimed at class T and packs the given pairs into its extras. showOverflowMenu wraps the
 * context in a popup theme, inflates a menu resource into a PopupMenu anchored to the view, and
 * lets the caller adjust the menu. When the menu is a MenuBuilder, it then turns on item icons and
 * pads them before showing the menu.
 */
package com.torlador.ui.extension

import android.content.Context
import android.content.Intent
import android.graphics.drawable.InsetDrawable
import android.view.Gravity
import android.view.Menu
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import com.torlador.ui.R
import com.torlador.utility.extensions.dpToPx

/**
 * Reified T lets the class literal be read at the call site; each value must be a type bundleOf
 * accepts, or it throws.
 */
inline fun <reified T> Context.intentFor(vararg params: Pair<String, Any?>): Intent {
    val intent = Intent(this, T::class.java)
    intent.putExtras(bundleOf(*params))
    return intent
}

fun Context.showOverflowMenu(
    view: View,
    menuRes: Int,
    menuListener: PopupMenu.OnMenuItemClickListener,
    onInflated: (Menu) -> Unit,
) {
    val wrapper = ContextThemeWrapper(this, R.style.ZalraNo_PopupMenu_DayNight)
    PopupMenu(wrapper, view).apply {
        menuInflater.inflate(menuRes, menu)
        gravity = Gravity.END
        setOnMenuItemClickListener(menuListener)
        // Runs after inflation and listener setup but before show, so the caller can hide or
        // change items before the menu appears.
        onInflated(menu)

        // Show optional menu item icons, inset horizontally
        if (menu is MenuBuilder) {
            val menuBuilder = menu as MenuBuilder
            // Popup menus leave item icons hidden by default; this MenuBuilder call makes them
            // visible.
            menuBuilder.setOptionalIconsVisible(true)

            menuBuilder.visibleItems.forEach { menuItemImpl ->
                menuItemImpl.icon?.run {
                    // Adds 10 dp, converted to pixels, on the left and right of each icon only;
                    // the top and bottom insets stay 0.
                    val paddingPx = 10f.dpToPx().toInt()
                    menuItemImpl.icon = InsetDrawable(this, paddingPx, 0, paddingPx, 0)
                }
            }
        }
        show()
    }
}
