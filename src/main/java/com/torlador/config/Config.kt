/*
 * Groups app-wide constants: display strings in Copy and addresses in Url. Each Url value is built
 * from torlaDorHost through string templates, so changing that one constant moves the site, the
 * deep links and the contact email together.
 */
package com.torlador.config

object Config {

    object Copy {
        const val AppName = "TorlaDor"
        const val AppCatchPhrase = "Don't Get Zapped!"
        const val CompanionAppName = "OpenSnow"
        const val DailyReadTitle = "Daily Summit"

        /**
         * Unicode middle dot, used as a separator.
         */
        const val SeparatorDot = "\u00B7"
        const val Dash = "--"
        const val NotAvailable = "N/A"
    }

    object Url {
        const val torlaDorHost = "mountainwx.example"
        const val torlaDorUrl = "https://$torlaDorHost"
        // Deep links are formatted as $torlaDorUrl/X
        const val dailyReadUrl = "$torlaDorUrl/dailysummit"
        const val article = "$torlaDorUrl/learn"

        const val email = "hello@$torlaDorHost"
        const val mailTo = "mailto:$email"
    }

}
