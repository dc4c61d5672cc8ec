/*
 * Turns "user" deep links into navigation signals that a screen observes. handleUrl takes the
 * link's path segments and dispatches on the first one. Each handler then reads a later segment,
 * the "p" query token and the login or membership state from UserRepository, and usually sets
 * exactly one of the LiveData fields. A few paths return without setting anything. LiveData.value
 * may only be set on the main thread, so every entry call must come from there.
 */
package com.torlador.ui.feature.applinks.router

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalrano.android.core.log.LogManager
import com.torlador.model.domain.user.UserRepository
import com.torlador.ui.feature.applinks.instructions.CreateAccountInstructions
import com.torlador.ui.feature.applinks.instructions.DeepLinkReceivedInstructions
import com.torlador.ui.feature.applinks.instructions.ForgotPasswordInstructions
import com.torlador.ui.feature.applinks.instructions.LoginInstructions
import com.torlador.ui.feature.applinks.instructions.UpgradeInstructions
import com.torlador.ui.feature.authentication.deeplink.DeepLinkReceivedMode
import com.torlador.ui.feature.main.MainSegment
import javax.inject.Inject

/**
 * The router keeps no state of its own beyond these LiveData fields. The repository is read during
 * each call, so every decision reflects the login and membership state at the moment the link is
 * handled.
 */
class UserRouter @Inject constructor(private val userRepository: UserRepository) : ViewModel() {
    /**
     * The Unit-typed signals carry no data, and observers react only to the change. Setting Unit
     * again still notifies observers, so handling the same link twice navigates twice.
     */
    internal val handleDefaultInstructions = MutableLiveData<Unit>()
    internal val handleGetStartedInstructions = MutableLiveData<Unit>()
    internal val handleSettingsInstructions = MutableLiveData<Unit>()

    /**
     * These signals carry what the receiver needs, such as a source tag, a token or the
     * clearToRoot flag.
     */
    internal val handleLoginInstructions = MutableLiveData<LoginInstructions>()
    internal val handleCreateAccountInstructions = MutableLiveData<CreateAccountInstructions>()
    internal val handleDeepLinkInstructions = MutableLiveData<DeepLinkReceivedInstructions>()
    internal val handleUpgradeInstructions = MutableLiveData<UpgradeInstructions>()
    internal val handleSubscriptionInstructions = MutableLiveData<Unit>()
    internal val handleManageGroupInstructions = MutableLiveData<Unit>()
    internal val handleForgotPasswordGroupInstructions = MutableLiveData<ForgotPasswordInstructions>()

    /**
     * Segment 0 picks the section. An empty list makes firstOrNull return null, which falls to the
     * default signal, and so does any unknown section. clearToRoot is only forwarded to the
     * deep-link and upgrade instructions. For example, ["settings","email","verify"] with ?p=abc
     * ends in launchDeepLinkReceived with ChangeEmail and MainSegment.Settings.
     */
    internal fun handleUrl(components: List<String>, uri: Uri, clearToRoot: Boolean) {
        LogManager.logDebug("Launching `User` Deep Link")
        when (components.firstOrNull()) {
            "login" -> handleUserLogin(clearToRoot, components, uri)
            "register" -> handleUserRegister(clearToRoot, components, uri)
            "group" -> handleUserGroup(clearToRoot, components, uri)
            "settings" -> handleUserSettings(clearToRoot, components, uri)
            "buy-now" -> handleUserBuyNow(clearToRoot)
            "basecamp" -> handleUserFavorite()
            "favorite" -> handleUserFavorite()
            "favorites" -> handleUserFavorite()
            else -> handleDefaultInstructions.value = Unit
        }
    }

    private fun handleUserLogin(clearToRoot: Boolean, components: List<String>, uri: Uri) {
        // Any action other than "verify", including a missing one, behaves like a plain login
        // link.
        val action = components.getOrNull(1);
        when {
            action == null -> {
                userLogin()
            }
            action == "verify" -> {
                // The token travels in query parameter "p". A login verify link without it sets no
                // signal at all, unlike register, which falls back to userRegister.
                val token = uri.getQueryParameter("p");
                if (token != null) {
                    launchDeepLinkReceived(clearToRoot, token, false, DeepLinkReceivedMode.Login, null);
                }
            }
            else -> {
                userLogin()
            }
        }
    }

    /**
     * A user who is already logged in goes to the default destination instead of the login screen.
     */
    private fun userLogin() {
        if (userRepository.isLoggedIn) {
            handleDefaultInstructions.value = Unit
        } else {
            handleLoginInstructions.value = LoginInstructions(source = "universal_link");
        }
    }

    /**
     * Only logged-in users reach the upgrade flow. Everyone else is sent to create an account
     * first.
     */
    private fun handleUserBuyNow(clearToRoot: Boolean) {
        if (userRepository.isLoggedIn) {
            launchUpgrade(clearToRoot);
        }
        else {
            handleCreateAccountInstructions.value = CreateAccountInstructions("universal_link", false)
        }
    }

    private fun handleUserRegister(clearToRoot: Boolean, components: List<String>, uri: Uri) {
        val action = components.getOrNull(1);
        when {
            action == null -> {
                userRegister()
            }
            action == "verify" -> {
                val token = uri.getQueryParameter("p");
                if (token != null) {
                    // Android's getBooleanQueryParameter returns the default false when the
                    // parameter is absent, false for "false" or "0", and true for any other value.
                    val trialRequested = uri.getBooleanQueryParameter("trial_requested", false)
                    launchDeepLinkReceived(clearToRoot, token, trialRequested, DeepLinkReceivedMode.Register, null);
                }
                else {
                    userRegister()
                }
            }
            else -> {
                userRegister()
            }
        }
    }

    private fun userRegister() {
        if (userRepository.isLoggedIn) {
            handleDefaultInstructions.value = Unit
        } else {
            handleCreateAccountInstructions.value = CreateAccountInstructions("universal_link", false)
        }
    }

    private fun handleUserSettings(clearToRoot: Boolean, components: List<String>, uri: Uri) {
        val action = components.getOrNull(1)
        // The order of these branches matters. "password" is checked before the login gate, so
        // reset links work while logged out. Every action after the gate requires login and
        // otherwise shows get-started.
        when {
            action == null -> {
                if (!userRepository.isLoggedIn) {
                    handleGetStartedInstructions.value = Unit
                } else {
                    launchSettings()
                }
            }
            action == "password" -> handleSettingsPassword(components, uri)
            !userRepository.isLoggedIn -> {
                handleGetStartedInstructions.value = Unit
            }
            else -> when (action) {
                "email" -> handleSettingsEmail(clearToRoot, components, uri)
                "upgrade" -> {
                    // A null user view model counts as not eligible and falls back to plain
                    // settings.
                    if (userRepository.currentUserViewModel()?.isEligibleForUpgrade ?: false) {
                        launchUpgrade(clearToRoot);
                    } else {
                        launchSettings()
                    }
                }
                "subscription" -> {
                    if (userRepository.isProMember){
                        handleSubscriptionInstructions.value = Unit
                    } else {
                        launchSettings()
                    }
                }
                "group" -> {
                    val model = userRepository.currentUserViewModel()
                    // Both conditions must hold: pro membership and being a group parent. A null
                    // model fails the first check.
                    if (model?.isProMember == true && model.isGroupParent) {
                        handleManageGroupInstructions.value = Unit
                    } else {
                        launchSettings()
                    }
                }
                "delete" -> handleSettingsDelete(clearToRoot, components, uri)
                "start-trial" -> handleStartTrial(clearToRoot)
                else -> launchSettings()
            }
        }
    }

    private fun handleSettingsPassword(components: List<String>, uri: Uri) {
        // Segment 2 holds the sub-action. For ["settings","password"] it is missing, so the method
        // returns without setting any signal.
        val action = components.getOrNull(2) ?: return
        when {
            action == "verify" -> {
                val token = uri.getQueryParameter("p");
                if (token != null) {
                    // The token is handed to the forgot-password flow. A missing token or any
                    // other sub-action sends the user to login.
                    handleForgotPasswordGroupInstructions.value = ForgotPasswordInstructions(token);
                } else {
                    handleLoginInstructions.value = LoginInstructions(source = "universal_link");
                }
            }
            else -> {
                handleLoginInstructions.value = LoginInstructions(source = "universal_link");
            }
        }
    }

    private fun handleStartTrial(clearToRoot: Boolean) {
        // No token is read from the link here. The trial request flag is always true and the
        // result opens on the Favorites segment.
        launchDeepLinkReceived(clearToRoot, "", true, DeepLinkReceivedMode.StartTrial, MainSegment.Favorites)
    }

    /**
     * Only "verify" with a "p" token starts account deletion. Every other shape of link lands on
     * the default destination.
     */
    private fun handleSettingsDelete(clearToRoot: Boolean, components: List<String>, uri: Uri) {
        val action = components.getOrNull(2)
        if (action == null) {
            handleDefaultInstructions.value = Unit
        }
        else if (action == "verify") {
            val token = uri.getQueryParameter("p");
            if (token != null) {
                launchDeepLinkReceived(clearToRoot, token, false, DeepLinkReceivedMode.DeleteAccount, null);
            } else {
                handleDefaultInstructions.value = Unit
            }
        } else {
            handleDefaultInstructions.value = Unit
        }
    }

    private fun handleSettingsEmail(clearToRoot: Boolean, components: List<String>, uri: Uri) {
        // As with password, a missing segment 2 returns silently. A verify link without a token,
        // or any other sub-action, opens settings.
        val action = components.getOrNull(2) ?: return
        when {
            action == "verify" -> {
                val token = uri.getQueryParameter("p");
                if (token != null) {
                    launchDeepLinkReceived(clearToRoot, token, false, DeepLinkReceivedMode.ChangeEmail, MainSegment.Settings);
                } else {
                    launchSettings()
                }
            }
            else -> {
                launchSettings()
            }
        }
    }

    /**
     * Reached from the three aliases "basecamp", "favorite" and "favorites". Only login state
     * decides the outcome.
     */
    private fun handleUserFavorite() {
        if (!userRepository.isLoggedIn) {
            handleGetStartedInstructions.value = Unit
        } else {
            handleDefaultInstructions.value = Unit
        }
    }

    private fun handleUserGroup(clearToRoot: Boolean, components: List<String>, uri: Uri) {
        // This reads segment 2, not segment 1, so ["group","verify"] takes the null branch. Only a
        // third segment equal to "verify", as in ["group","x","verify"], reaches the token check.
        val action = components.getOrNull(2)
        when {
            action == null -> {
                if (!userRepository.isLoggedIn) {
                    handleGetStartedInstructions.value = Unit
                } else {
                    launchSettings();
                }
            }
            action == "verify" -> {
                val token = uri.getQueryParameter("p");
                // A token joins the group whatever the login state. Without one, the same login
                // check as the other branches applies.
                if (token != null) {
                    launchDeepLinkReceived(clearToRoot, token, false, DeepLinkReceivedMode.JoinGroup, null)
                } else if (!userRepository.isLoggedIn) {
                    handleGetStartedInstructions.value = Unit
                } else {
                    launchSettings();
                }
            }
            else -> {
                if (!userRepository.isLoggedIn) {
                    handleGetStartedInstructions.value = Unit
                } else {
                    launchSettings();
                }
            }
        }
    }

    /**
     * Every token-driven flow is built here. The segment is null for login, register, delete and
     * join-group, and set only for email change and start-trial.
     */
    private fun launchDeepLinkReceived(clearToRoot: Boolean, payload: String, trialRequested: Boolean, linkMode: DeepLinkReceivedMode, segment: MainSegment?){
        handleDeepLinkInstructions.value = DeepLinkReceivedInstructions(clearToRoot = clearToRoot, payload= payload, trialRequested = trialRequested, linkMode = linkMode, mainSegment = segment)
    }

    /**
     * Upgrade instructions carry only clearToRoot, so the caller decides whether the back stack is
     * cleared.
     */
    private fun launchUpgrade(clearToRoot: Boolean) {
        handleUpgradeInstructions.value = UpgradeInstructions(clearToRoot);
    }

    private fun launchSettings() {
        handleSettingsInstructions.value = Unit
    }
}
