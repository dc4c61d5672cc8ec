package com.torlador.ui.base

import android.os.Bundle
import com.evernote.android.state.Injector

/**
 * BaseActivity keeps no @State fields, so it saves and restores nothing itself. The screens' savers
 * extend this one and call through it before their own fields.
 */
open class `BaseActivity$$StateSaver`<T : BaseActivity> : Injector.Object<T>() {
    override fun save(target: T, state: Bundle) {
    }

    override fun restore(target: T, state: Bundle) {
    }
}
