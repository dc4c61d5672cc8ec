package com.torlador.ui.feature.iap

import android.app.Application
import android.os.Looper
import com.android.billingclient.api.TestStore
import com.torlador.model.domain.user.UserSettings
import com.torlador.network.client.UserClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CloudnineBillingProviderTest {

    private val infos = mutableListOf<String>()
    private val bought = mutableListOf<List<String>>()

    private val listener = object : BillingProvider.PurchaseListener {
        override fun onInfo(info: String) { infos += info }
        override fun onError(error: String) { infos += error }
        override fun onPending(skus: List<String>) {}
        override fun onPurchase(skus: List<String>, orderId: String, token: String) { bought += skus }
    }

    @Before
    fun setUp() {
        UserSettings.initialize(RuntimeEnvironment.getApplication(), "billing-test")
        CloudnineBillingProvider.init(RuntimeEnvironment.getApplication(), listener, UserClient())
    }

    @After
    fun tearDown() {
        CloudnineBillingProvider.close()
        TestStore.setPaid(false)
    }

    @Test
    fun restoreFindsNothingWhileTheStoreIsUnpaid() {
        CloudnineBillingProvider.restore(listOf(InAppPurchaseConfig.single.id, InAppPurchaseConfig.group.id))
        assertEquals(listOf("No purchases to restore."), infos)
        assertTrue(bought.isEmpty())
    }

    @Test
    fun purchaseGoesThroughOnlyWhenATestPays() {
        UserSettings.userToken = "token"
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val single = runBlocking { CloudnineBillingProvider.queryDetails("subs", listOf(InAppPurchaseConfig.single.id)) }!!.single()

        CloudnineBillingProvider.purchase(activity, single)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(bought.isEmpty())
        assertEquals(1, infos.size)

        TestStore.setPaid(true)
        CloudnineBillingProvider.purchase(activity, single)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(listOf(InAppPurchaseConfig.single.id)), bought)

        CloudnineBillingProvider.restore(listOf(InAppPurchaseConfig.single.id))
        assertEquals(2, bought.size)
    }
}
