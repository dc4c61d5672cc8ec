/*
 * Choice among no plan, the Single plan and the Group plan.
 */
package com.torlador.ui.feature.iap

enum class PurchaseSelection {
    None, Single, Group
}
