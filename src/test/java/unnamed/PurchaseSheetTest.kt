package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.welmero.instagrids.Screen
import ist.composable.purchase.data.BillingManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog

/**
 * The purchase sheet (PurchaseComposables.BillingErrorBanner hosting PurchaseContent, over PurchaseViewModel
 * and the app's BillingManager from GridPostApplication, whose Play Billing stand-in answers unpaid). The home
 * that shows it (MainScreenContent) sits behind the licence gate and is not built, so the sheet is composed
 * the way the home composes it, in a test activity.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w420dp-h2000dp")
class PurchaseSheetTest {
    private val billing: BillingManager get() = BillingHolder.billingManager!!
    private lateinit var controller: ActivityController<ComponentActivity>
    private lateinit var recomposer: Recomposer
    private lateinit var model: PurchaseViewModel
    private val shown = mutableStateOf(true)
    private var firstWindow = 0
    private val viewModels = ViewModelStore()

    @Before
    fun setUp() {
        restartComposeDispatchers()
        ShadowLog.clear()
        Screen.settle()
        // The stand-in connects on the main looper and lists the store's products from a background query.
        runBlocking { withTimeout(5_000) { billing.products.first { it.isNotEmpty() } } }
    }

    @After
    fun tearDown() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        if (::recomposer.isInitialized) recomposer.cancel()
        // Ends the view models' collections of the app's BillingManager.
        viewModels.clear()
        Screen.settle()
    }

    @Test
    fun sheetListsTheStorePlansUnpaidBuyingGrantsNothingAndNotNowClosesIt() {
        open()
        val texts = texts()
        // Titles come from the plan's period (the sheet's resources), prices from the store's listing.
        listOf("Upgrade to Pro", "Monthly", "$2.99", "Yearly", "$19.99", "$1.67 / month", "Save 46%", "Most popular", "Continue")
            .forEach { assertTrue("$it in $texts", it in texts) }
        // Only the subscriptions are queried; the one-time products come back unfetched.
        assertFalse(texts.toString(), "$4.99" in texts || "$1.99" in texts)
        assertFalse(billing.isPurchased.value)

        click("Continue")
        // The first plan was preselected; the stand-in refuses the flow and reports it as an error event.
        assertTrue(logged("Launching purchase flow for: sku_monthly"))
        val result = waitFor { model.purchaseResult.value }
        assertTrue("$result", result is PurchaseEvent.Error && "not available" in result.message)
        assertFalse(billing.isPurchased.value)
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("purchase_prefs", 0).getBoolean("is_pro", false))
        assertTrue("Continue" in texts())

        click("Not now")
        assertFalse(shown.value)
        assertFalse("Continue" in texts())
    }

    @Test
    fun trialTextComesFromTheFreePhaseAndNoProductsLeaveNoPlans() {
        val model = newModel()
        model.onProducts(listOf(withTrial("sku_monthly", "P3D"), withTrial("sku_yearly", "P1W")))
        var plans = (model.banner.value as PlanState).items
        assertEquals(listOf("3-day free trial", "7-day free trial"), plans.map { it.priceNote })
        // The price is the phase after the trial.
        assertEquals(listOf("$2.99", "$2.99"), plans.map { it.price })

        model.onProducts(listOf(withTrial("sku_monthly", "P2M"), withTrial("sku_yearly", "P1Y")))
        plans = (model.banner.value as PlanState).items
        assertEquals(listOf("2-month free trial", "Free trial"), plans.map { it.priceNote })

        // With no products the mock plans are offered only where configured: none of this app's are.
        model.onProducts(emptyList())
        assertEquals(PlanState(emptyList()), model.banner.value)
    }

    /** A subscription whose offer starts with a free phase of [trial] before $2.99 a month. */
    private fun withTrial(id: String, trial: String): ProductDetails {
        fun <T> make(cls: Class<T>, vararg args: Any?): T =
            cls.declaredConstructors.first { it.parameterCount == args.size }.apply { isAccessible = true }.newInstance(*args) as T
        val phase = ProductDetails.PricingPhase::class.java
        val phases = listOf(make(phase, "Free", 0L, "USD", trial, 1, 2), make(phase, "$2.99", 2_990_000L, "USD", "P1M", 0, 1))
        val offer = make(ProductDetails.SubscriptionOfferDetails::class.java, "$id-trial", "$id-base", "trial",
            make(ProductDetails.PricingPhases::class.java, phases), emptyList<String>())
        return make(ProductDetails::class.java, id, BillingClient.ProductType.SUBS, id, null, listOf(offer))
    }

    private fun open() {
        firstWindow = allWindows().size
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        model = newModel()
        // The loading spinner would ask for frames forever: under this recomposer infinite animations wait.
        val noInfiniteAnimations = object : InfiniteAnimationPolicy {
            override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
        }
        val scope = CoroutineScope(AndroidUiDispatcher.CurrentThread + noInfiniteAnimations)
        recomposer = Recomposer(scope.coroutineContext)
        scope.launch { recomposer.runRecomposeAndApplyChanges() }
        activity.setContentView(ComposeView(activity).apply {
            setParentCompositionContext(recomposer)
            setContent {
                MaterialTheme {
                    // As MainScreenContent shows it: full-screen, closed by its dismiss callback.
                    PurchaseComposables.BillingErrorBanner(
                        model, shown.value, { shown.value = false }, activity::getString,
                        MaterialTheme.colorScheme.surface, RoundedCornerShape(0), true,
                    ) {
                        val state by model.banner.collectAsState()
                        PurchaseComposables.PurchaseContent(state, { shown.value = false }, { it() }, { model.purchase(activity, it) })
                    }
                }
            }
        })
        Screen.settle(1_000)
    }

    /** The billing events come from BillingManager's own background scope: waits (up to 5 s) for [value]. */
    private fun <T> waitFor(value: () -> T?): T? {
        val end = System.currentTimeMillis() + 5_000
        while (value() == null && System.currentTimeMillis() < end) {
            Screen.settle(50)
            Thread.sleep(10)
        }
        return value()
    }

    private fun newModel(): PurchaseViewModel = ViewModelProvider(viewModels, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = PurchaseViewModel(billing) as T
    })[PurchaseViewModel::class.java]

    private fun logged(text: String) = ShadowLog.getLogs().any { text in it.msg }

    private fun restartComposeDispatchers() {
        val cls = Class.forName("androidx.compose.ui.platform.AndroidUiDispatcher")
        (cls.getMethod("access\$getCurrentThread\$cp").invoke(null) as ThreadLocal<*>).remove()
        val main = (cls.getMethod("access\$getMain\$delegate\$cp").invoke(null) as Lazy<*>).value as kotlin.coroutines.CoroutineContext
        val dispatcher = main[kotlin.coroutines.ContinuationInterceptor] as kotlinx.coroutines.CoroutineDispatcher
        listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach {
            cls.getDeclaredField(it).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
        dispatcher.dispatch(kotlin.coroutines.EmptyCoroutineContext, Runnable {})
    }

    // --- what the windows show (the sheet is a window of its own) ---
    private fun allWindows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val field = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (field.get(global) as List<View>).toList()
    }

    private fun roots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(): List<SemanticsNode> = allWindows().drop(firstWindow).flatMap { roots(it) }
        .flatMap { it.measureAndLayoutForTest(); it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

    private fun SemanticsNode.labels(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun SemanticsNode.tree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.tree() }

    private fun texts() = nodes().flatMap { it.labels() }

    private fun click(label: String) {
        nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .filter { n -> n.tree().any { label in it.labels() } }
            .minByOrNull { it.tree().size }!!.config[SemanticsActions.OnClick].action!!.invoke()
        Screen.settle(500)
    }
}
