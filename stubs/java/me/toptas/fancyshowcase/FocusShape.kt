// Stand-in for FancyShowCaseView (package me.toptas.fancyshowcase), which no registry here serves.
// It has only the members the app calls.
package me.toptas.fancyshowcase

enum class FocusShape {
    CIRCLE,
    ROUNDED_RECTANGLE
}
