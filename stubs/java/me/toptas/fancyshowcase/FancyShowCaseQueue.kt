// Stand-in for FancyShowCaseView (package me.toptas.fancyshowcase), which no registry here serves.
// It has only the members the app calls.
package me.toptas.fancyshowcase

import java.util.LinkedList

/**
 * Shows its showcases one after another: the next one when the current one hides.
 */
class FancyShowCaseQueue {
    private val queue = LinkedList<FancyShowCaseView>()
    private var current: FancyShowCaseView? = null

    fun add(showCaseView: FancyShowCaseView): FancyShowCaseQueue {
        queue.add(showCaseView)
        return this
    }

    fun show() {
        val next = queue.poll() ?: return
        current = next
        next.dismissListener = { show() }
        next.show()
    }

    /**
     * Drops the showcases not yet shown and, when [hideCurrent] is true, hides the one showing.
     */
    fun cancel(hideCurrent: Boolean) {
        queue.clear()
        val showing = current
        current = null
        if (hideCurrent) showing?.hide()
    }
}
