/*
 * Central catalog of Remote Config keys, each paired with a default value. RemoteConfigManager
 * copies these pairs into its Firebase defaults map and looks them up through its typed fetch
 * helpers. The Kotlin type of each default decides which helper can read that key, so changing a
 * default's literal type changes which helper can read it.
 */
package com.torlador.ui.remoteconfig

object RemoteKeyConfig {
    /**
     * T is inferred from defaultValue. A string gives RemoteKeyPair<String> for fetchStringValue,
     * and true below gives RemoteKeyPair<Boolean> for fetchBoolValue.
     */
    val declineQuestionnaireUrl = RemoteKeyPair(
        key = "torlador_android_upgrade_decline_questionnaire_url",
        defaultValue = "https://docs.google.com/forms/d/e/1FAIpQLSepFaAS1jCQGMHsqQ2v_1Bb0_JyyAgYR_KW60TC5PXhEI5AIg/viewform"
    )
    val declineQuestionnaireIsActive = RemoteKeyPair(
        key = "torlador_android_upgrade_decline_questionnaire_is_active",
        defaultValue = true
    )
    val urlIapManage = RemoteKeyPair(
        key = "torlador_android_url_manage_subscription",
        defaultValue = "https://play.google.com/store/account/subscriptions"
    )
    val urlPlanLearnMore = RemoteKeyPair(
        key = "torlador_url_learn_more",
        defaultValue = "https://app.example/allaccess?in_app_view=true"
    )

    val urlSiteLearnMore = RemoteKeyPair(
        key = "torlador_url_site_learn_more",
        defaultValue = "https://app.example?in_app_view=true"
    )

    val urlAccountFaq = RemoteKeyPair(
        key = "torlador_url_account_faq",
        defaultValue = "https://help.example/account-basics/account-required-faq"
    )

    val urlPlans= RemoteKeyPair(
        key = "torlador_url_plans",
        defaultValue = "https://app.example/user/settings/subscription"
    )

    val urlSupport = RemoteKeyPair(
        key = "torlador_url_support",
        defaultValue = "https://help.example"
    )

    val urlTeam = RemoteKeyPair(
        key = "torlador_url_team",
        defaultValue = "https://app.example/team?in_app_view=true"
    )

    val urlTermsOfUse = RemoteKeyPair(
        key = "torlador_url_terms_of_use",
        defaultValue = "https://app.example/terms?in_app_view=true"
    )

    val urlPrivacyPolicy = RemoteKeyPair(
        key = "torlador_url_privacy_policy",
        defaultValue = "https://app.example/privacy?in_app_view=true"
    )

    val urlSubmitTrail = RemoteKeyPair(
        key = "torlador_url_submit_trail",
        defaultValue = "https://docs.google.com/forms/d/e/1FAIpQLSdMPk3u4R1tSz0a17vVhhMXMDMKvVgFaUK_BM6NlfB4yjF8fA/viewform"
    )

    /**
     * Any use of this pair draws a deprecation warning, and it is not one of the entries in
     * RemoteConfigManager's defaults map.
     */
    @Deprecated("Removed in version 1.4.6")
    val urlSponsor = RemoteKeyPair(
        key = "torlador_url_sponsor",
        defaultValue = "https://short.example/Aspen2021"
    )


    /**
     * The defaults 5.0 and 14.0 are Double literals, so these pairs are RemoteKeyPair<Double> and
     * are read through fetchDoubleValue rather than fetchLongValue.
     */
    val mapOfflineMinZoom = RemoteKeyPair(
        key = "torlador_map_offline_min_zoom",
        defaultValue = 5.0
    )

    val mapOfflineMaxZoom = RemoteKeyPair(
        key = "torlador_map_offline_max_zoom",
        defaultValue = 14.0
    )

    /**
     * Also a Double (15.0). Writing 15 instead would infer Int and match none of the typed fetch
     * helpers.
     */
    val mapOfflineMaxWidth = RemoteKeyPair(
        key = "torlador_map_offline_max_width",
        defaultValue = 15.0
    )


}
