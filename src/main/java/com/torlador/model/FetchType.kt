/*
 * Lists three fetch modes, All, Local and Remote, with no behaviour attached.
 */
package com.torlador.model

enum class FetchType {
    All,
    Local,
    Remote,
}
