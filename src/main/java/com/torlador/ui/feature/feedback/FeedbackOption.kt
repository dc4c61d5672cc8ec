/*
 * Four feedback modes, each supplying the placeholder, button, title and subtitle strings that a
 * feedback form shows for it.
 */
package com.torlador.ui.feature.feedback

enum class FeedbackOption {
    FeedbackSnow, FeedbackSummit, CamSuggestion, TrailMapSuggestion;

    /**
     * Both feedback modes share one placeholder, while each suggestion mode names the thing being
     * suggested.
     */
    fun placeholderText(): CharSequence {
        return when (this) {
            FeedbackSnow, FeedbackSummit -> "Your Feedback..."
            CamSuggestion -> "Suggest location cam..."
            TrailMapSuggestion -> "Suggest trail map..."
        }
    }

    /**
     * There are only two button labels: one for the feedback modes and one for the suggestion
     * modes.
     */
    fun buttonText(): CharSequence {
        return when (this) {
            FeedbackSnow, FeedbackSummit -> "Submit Feedback"
            CamSuggestion, TrailMapSuggestion -> "Submit Suggestion"
        }
    }

    fun titleText(): CharSequence {
        return when (this) {
            FeedbackSnow, FeedbackSummit -> "Submit Feedback"
            CamSuggestion -> "Suggest Cam"
            TrailMapSuggestion -> "Suggest Trail Map"
        }
    }

    /**
     * Every when here lists all constants and has no else branch, so adding a constant will not
     * compile until each text method handles it.
     */
    fun subTitleText(): CharSequence {
        return when (this) {
            FeedbackSnow -> "Connecting with our fellow snow lovers and hearing your feedback is important to us."
            FeedbackSummit -> "Connecting with our fellow outdoor enthusiasts and hearing your feedback is important to us."
            CamSuggestion -> "Help us keep our location cams up-to-date. We will add within 7 days (often much sooner)."
            TrailMapSuggestion -> "Help us keep our trail maps up-to-date. We will add within 7 days (often much sooner)."
        }
    }
}
