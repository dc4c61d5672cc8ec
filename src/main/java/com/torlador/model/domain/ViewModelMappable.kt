/*
 * Lets a stored type produce its view-model form, with optional boolean flags.
 */
package com.torlador.model.domain

interface ViewModelMappable<V> {

    fun toMappedViewModel(options: Map<String, Boolean> = mapOf()): V
}
