/*
 * Gathers unrelated helpers into one object whose fields and functions are exposed to Java as
 * static members: shared composable slot bodies and holders, a channel factory, hand-expanded
 * composables, path-data parsing, TLS handshake capture, a UTF-8 probe, a font metadata locator
 * and a media metrics session helper. The composables share one protocol: start a restart group
 * with a fixed key, merge the caller's changed bits with the composer's own comparisons, then
 * either run the body or skip to the group end, and finally attach a restarter holding the
 * arguments to the returned scope. parsePath first turns the string into number and command
 * tokens, then walks them with readFloat, readPoint and readArcFlag. Those helpers share a token
 * index and the current point through Ref holders, and each advances the index as it consumes
 * tokens. Throughout, a 2D point is packed into a Long with the x float bits in the high 32 bits
 * and the y float bits in the low 32.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.media.metrics.LogSessionId
import android.media.metrics.MediaMetricsManager
import android.os.Build
import android.view.accessibility.AccessibilityManager

import com.google.android.gms.internal.ads.zzcxp
import com.google.android.gms.internal.ads.zzfob

import java.io.EOFException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer

import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

object AppUtils {
    /**
     * Starts null and is written nowhere in this object; the same holds for the four icon fields
     * below.
     */
    @JvmField
    var sharedPathBuilder: PathBuilder? = null

    @JvmField
    var primaryIcon: VectorIcon? = null

    @JvmField
    var secondaryIcon: VectorIcon? = null

    @JvmField
    var tertiaryIcon: VectorIcon? = null

    @JvmField
    var quaternaryIcon: VectorIcon? = null

    /**
     * Each slot body is built once, when the object is initialized, and the same instance is
     * handed to every reader of the field; each pairs a lambda holder with false and an integer
     * constant distinct from the other slots.
     */
    @JvmField
    val iconSlot = ComposableBody(ContentLambdas(1), false, 2021107260)

    @JvmField
    val titleSlot = ComposableBody(SharedContentLambdas(11), false, -1120598827)

    @JvmField
    val textSlot = ComposableBody(ScreenContentLambdas(0), false, 2100691503)

    @JvmField
    val subtitleSlot = ComposableBody(ScreenContentLambdas(1), false, -1225265223)

    @JvmField
    val labelSlot = ComposableBody(SharedContentLambdas(12), false, -1161003021)

    @JvmField
    val itemSlot = ComposableBody(ItemContentLambdas(22), false, 1287835911)

    @JvmField
    val trailingSlot = ComposableBody(SharedContentLambdas(13), false, 1321856787)

    @JvmField
    val helper = SharedCompanion(1)

    /**
     * One PathBuilder instance is shared by every reader of this field, so anything done to it
     * through one reader is seen by all others.
     */
    @JvmField
    val placeholderPath = PathBuilder(3, null, null, null)

    @JvmField
    val scrimStyle = ColorTokens.Scrim

    @JvmField
    val bufferHolder = StateFlags(1022)

    @JvmField
    val metricsHolder = zzcxp()

    @JvmField
    val resultHolder = zzfob()

    @JvmStatic
    fun reportSessionName(value: Long, name: String) {
        // Below API 29 the function returns before touching Api29Compat, so older platforms never
        // reach its API 29 calls.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return
        Api29Compat.reportSessionName(value, name)
    }

    // Bit 0 of mask selects the default capacity, bit 1 the default overflow strategy.
    @JvmStatic
    fun createChannel(capacity: Int, mask: Int, onBufferOverflow: BufferOverflow?): BufferedChannel? {
        // Capacity values map to the branches below: -2 gives the default capacity, -1 the
        // conflated case named in its error message, 0 a zero-capacity channel, Int.MAX_VALUE an
        // unbounded one, and anything else a channel of that size.
        var requestedCapacity = capacity
        var overflow = onBufferOverflow
        // Bit 0 replaces the passed capacity with 0, so createChannel(64, 1, SUSPEND) builds
        // BufferedChannel(0).
        if ((mask and 1) != 0) {
            requestedCapacity = 0
        }
        val suspend = BufferOverflow.SUSPEND
        // Bit 1 replaces the passed strategy, null included, with SUSPEND; createChannel(0, 3,
        // null) therefore yields BufferedChannel(0).
        if ((mask and 2) != 0) {
            overflow = suspend
        }
        // Any strategy other than SUSPEND, null included, takes the non-suspending branch:
        // createChannel(0, 0, DROP_OLDEST) gives ConflatedChannel(1, DROP_OLDEST), and
        // createChannel(5, 0, DROP_OLDEST) gives ConflatedChannel(5, DROP_OLDEST).
        return when (requestedCapacity) {
            -2 -> if (overflow === suspend) {
                BufferedChannel(ChannelCapacity.defaultCapacity)
            } else {
                ConflatedChannel(1, overflow)
            }

            -1 -> if (overflow === suspend) {
                // A capacity of -1 is accepted only with SUSPEND, and is then backed by a
                // one-element channel that drops the oldest value.
                ConflatedChannel(1, BufferOverflow.DROP_OLDEST)
            } else {
                // The null return is reached only if failRequire returns instead of throwing.
                Failures.failRequire("CONFLATED capacity cannot be used with non-default onBufferOverflow")
                null
            }

            0 -> if (overflow === suspend) {
                BufferedChannel(0)
            } else {
                ConflatedChannel(
                    1,
                    overflow
                )
            }

            // Int.MAX_VALUE ignores the overflow strategy and gives a suspending BufferedChannel
            // whatever strategy was passed.
            Int.MAX_VALUE -> BufferedChannel(Int.MAX_VALUE)
            else -> if (overflow === suspend) {
                BufferedChannel(requestedCapacity)
            } else {
                ConflatedChannel(requestedCapacity, overflow)
            }
        }
    }

    /**
     * Draws a full-width band whose two colors come from the current AppColors, following the
     * restart-group protocol with its own fixed group key.
     */
    @JvmStatic
    fun ThemedSurface(modifier: UiModifier?, composer: ComposerApi, changed: Int) {
        var currentModifier = modifier
        val composerImpl = composer as ComposerCore
        composerImpl.startRestartGroup(1763016448)
        // OR-ing 6 sets the modifier's change bits, so the run-or-skip test depends only on bit 0.
        // A changed of 0 gives dirty 6 and dirty&3 == 2 (skippable), while a changed of 1 gives
        // dirty 7 and dirty&3 == 3 (run).
        val dirty = changed or 6
        if (composerImpl.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val colorsKey = ColorSchemeLocals.localColors
            // lowestContainer becomes the band's start color and highestContainer its end color,
            // each read through its own consume of the same local.
            val startColor = (composerImpl.consume(colorsKey) as AppColors).lowestContainer
            val endColor = (composerImpl.consume(colorsKey) as AppColors).highestContainer
            val emptyModifier = EmptyModifier.INSTANCE
            val bandModifier = GeometryUtils.bandModifier(SizeModifiers.fillMaxWidth(emptyModifier, 1.0f))
            // The drawer is rebuilt when either color differs from what the composer last
            // recorded, or on first composition when nothing is stored yet.
            val invalid = composerImpl.changedLong(startColor) or composerImpl.changedLong(endColor)
            var drawer = composerImpl.rememberedValue()
            // ComposerEmpty.VALUE is what rememberedValue returns when the slot holds nothing yet.
            if (invalid || drawer === ComposerEmpty.VALUE) {
                val created = BandDrawer(0, startColor, endColor)
                composerImpl.updateRememberedValue(created)
                drawer = created
            }
            @Suppress("UNCHECKED_CAST")
            CanvasLayout.draw(0, composerImpl, drawer as (Any?) -> Any?, bandModifier)
            // When the body ran, the restarter captures EmptyModifier instead of the argument; on
            // the skip path it keeps the caller's modifier.
            currentModifier = emptyModifier
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        // endRestartGroup may return null, and only a non-null scope receives a restarter. The
        // restarter holds the caller's original changed bits, not the adjusted dirty value.
        if (scope != null) {
            scope.updateBlock = ModifierRestarter(currentModifier, changed, 1)
        }
    }

    /**
     * Shows a bottom sheet whose body is a remembered SheetContent lambda. It first merges the
     * caller's change bits with the composer's own comparisons for each parameter, then applies
     * the defaults selected by bits of defaults.
     */
    @JvmStatic
    fun TitledBottomSheet(
        title: String,
        onDismissRequest: () -> Any?,
        onConfirm: (() -> Any?)?,
        enabled: Boolean,
        header: ((Any?, Any?) -> Any?)?,
        actions: ((Any?, Any?, Any?) -> Any?)?,
        compact: Boolean,
        content: ComposableBody?,
        composer: ComposerApi,
        changed: Int,
        defaults: Int
    ) {
        val composerImpl = composer as ComposerCore
        composerImpl.startRestartGroup(593470504)
        // Each parameter owns a three-bit slot in changed. When the caller left a slot empty, the
        // composer compares the value itself and records the larger code for different and the
        // smaller for same: 4 or 2 for title, and 32 or 16 for onDismissRequest.
        val dirtyTitle = if ((changed and 6) == 0) {
            (if (composerImpl.changed(title)) 4 else 2) or changed
        } else {
            changed
        }
        var dirty = (if ((changed and 0x30) == 0) {
            dirtyTitle or (if (composerImpl.changedInstance(onDismissRequest)) 32 else 16)
        } else {
            dirtyTitle
        }) or 0x180
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onConfirm)) 2048 else 1024)
        }
        // Bit 0x10 of defaults means enabled was not supplied: its slot is forced to 0x6000, and
        // the body later keeps enabledValue at true.
        val enabledDefault = defaults and 0x10
        if (enabledDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changedBoolean(enabled)) 16384 else 8192)
        }
        // 0x30000 fills the next slot unconditionally, before actions is looked at.
        var dirtyAll = 0x30000 or dirty
        val actionsDefault = defaults and 0x40
        var actionsValue: ((Any?, Any?, Any?) -> Any?)?
        if (actionsDefault != 0) {
            dirtyAll = 0x1b0000 or dirty
            actionsValue = actions
        } else if ((0x180000 and changed) == 0) {
            actionsValue = actions
            dirtyAll = dirtyAll or (if (composerImpl.changedInstance(actions)) 1048576 else 524288)
        } else {
            actionsValue = actions
        }
        // Bit 0x80 of defaults defaults compact: its slot is forced, and the body uses false.
        val compactDefault = defaults and 0x80
        if (compactDefault != 0) {
            dirtyAll = dirtyAll or 0xc00000
        } else if ((0xc00000 and changed) == 0) {
            dirtyAll = dirtyAll or (if (composerImpl.changedBoolean(compact)) 8388608 else 4194304)
        }
        // content has no default bit, so it is compared whenever the caller left its slot empty.
        if ((0x6000000 and changed) == 0) {
            dirtyAll = dirtyAll or (if (composerImpl.changedInstance(content)) 67108864 else 33554432)
        }
        // Starting at true lets a defaulted enabled reach the body as true.
        var enabledValue = true
        var compactValue = compact
        val headerValue: ((Any?, Any?) -> Any?)?
        if (composerImpl.shouldExecute(dirtyAll and 1, (0x2492493 and dirtyAll) != 38347922)) {
            if (enabledDefault == 0) {
                enabledValue = enabled
            }
            val defaultHeader = SheetDefaults.defaultHeader
            actionsValue = if (actionsDefault != 0) SheetDefaults.defaultActions else actionsValue
            if (compactDefault != 0) {
                compactValue = false
            }
            // The first int after the composer, dirtyAll shr 3 and 0xe, moves the onDismissRequest
            // slot from bits 4-6 down to bits 1-3, so a changed code of 32 arrives as 4. The sheet
            // state is remembered inside this group, and the content lambda captures the resolved
            // compactValue, actionsValue and enabledValue.
            BottomSheet.show(
                onDismissRequest,
                null,
                BottomSheet.rememberSheetState(null, composerImpl, 6, 2),
                0.0f,
                false,
                CommonDefaults.sheetShape,
                (composerImpl.consume(ColorSchemeLocals.localColors) as AppColors).surface,
                0L,
                0L,
                null,
                InsetsProvider(2),
                null,
                ComposeHelpers.rememberComposableLambda(
                    1041586694,
                    SheetContent(compactValue, title, onDismissRequest, actionsValue, onConfirm, enabledValue, content),
                    composerImpl
                ),
                composerImpl,
                dirtyAll shr 3 and 0xe or 0x36000,
                3078,
                5002
            )
            headerValue = defaultHeader
        } else {
            // On the skip path the arguments go to the restarter as passed, with no defaults
            // substituted.
            composerImpl.skipToGroupEnd()
            enabledValue = enabled
            headerValue = header
        }
        val scope = composerImpl.endRestartGroup()
        // The restarter captures the original changed and defaults values rather than dirtyAll.
        if (scope != null) {
            scope.updateBlock = SheetRestarter(
                title, onDismissRequest, onConfirm, enabledValue, headerValue, actionsValue, compactValue, content,
                changed, defaults
            )
        }
    }

    /**
     * Emits one layout node that measures with LayoutPolicies.boxPolicy, takes EmptyModifier
     * materialized in this composition as its modifier, and hosts content inside it.
     */
    @JvmStatic
    fun ContentLayout(content: ComposableBody?, composer: ComposerApi, changed: Int) {
        val composerImpl = composer as ComposerCore
        composerImpl.startRestartGroup(13929539)
        // (changed & 3) != 2 is false only when the low two bits are exactly 2; other values, such
        // as 0 or 3, pass true to shouldExecute.
        if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
            var policy = composerImpl.rememberedValue()
            // The policy is stored on first composition and read back afterwards without being
            // replaced, because no input here invalidates it.
            if (policy === ComposerEmpty.VALUE) {
                policy = LayoutPolicies.boxPolicy
                composerImpl.updateRememberedValue(policy)
            }
            val measurePolicy = policy as MeasurePolicy
            val keyHash = composerImpl.compoundKeyHash.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap()
            val materialized = ModifierMaterializer.materialize(composerImpl, EmptyModifier.INSTANCE)
            val factory = NodeSetters.nodeFactory
            // A reusable node is started first. While inserting, a new node is created from the
            // factory; otherwise the existing node at this position is used, and the setters that
            // follow apply to whichever node that is.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            NodeUpdater.set(composerImpl, NodeSetters.setMeasurePolicy, measurePolicy)
            NodeUpdater.set(composerImpl, NodeSetters.setLocalMap, localMap)
            NodeUpdater.setCompositeKeyHash(composerImpl, keyHash, NodeSetters.setKeyHash)
            NodeUpdater.apply(composerImpl, NodeSetters.applyKeyHash)
            NodeUpdater.set(composerImpl, NodeSetters.setModifier, materialized)
            // content is invoked last, after the policy, locals, key hash and modifier have been
            // set on the node.
            ContentInvoker.invokeAndEndNode(6, content, composerImpl, true)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ContentRestarter(content, changed, 5)
        }
    }

    /**
     * Ties a remembered LifecycleEffectLambda, built from owner, onEvent and onDispose, to
     * Effects.disposableEffect with owner as its first argument.
     */
    @JvmStatic
    fun ComposableWrapper(
        owner: LifecycleHolder?,
        onEvent: ((Any?) -> Any?)?,
        onDispose: (() -> Any?)?,
        composer: ComposerApi,
        changed: Int
    ) {
        val composerImpl = composer as ComposerCore
        composerImpl.startRestartGroup(-1868327245)
        // Unlike the other composables here, every parameter is compared unconditionally and the
        // result is OR-ed with changed: owner gives 4 or 2, onEvent 32 or 16, and onDispose 256 or
        // 128.
        val dirty = (if (composerImpl.changedInstance(owner)) 4 else 2) or changed or
            (if (composerImpl.changedInstance(onEvent)) 32 else 16) or
            (if (composerImpl.changedInstance(onDispose)) 256 else 128)
        // 146 is 0x92, which is the mask 0x93 without bit 0. The body is therefore skipped only
        // when bit 0 is clear and owner, onEvent and onDispose read 2, 16 and 128.
        if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
            // The effect lambda is rebuilt when onEvent's slot is exactly 32, when onDispose's
            // slot is exactly 256, or when owner compares as changed again.
            val invalid = ((dirty and 0x70) == 32) or composerImpl.changedInstance(owner) or ((dirty and 0x380) == 256)
            var effect = composerImpl.rememberedValue()
            if (invalid || effect === ComposerEmpty.VALUE) {
                effect = LifecycleEffectLambda(0, owner, onEvent, onDispose)
                composerImpl.updateRememberedValue(effect)
            }
            @Suppress("UNCHECKED_CAST")
            Effects.disposableEffect(owner, effect as (Any?) -> Any?, composerImpl)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = EffectRestarter(owner, onEvent, onDispose, changed, 0)
        }
    }

    @JvmStatic
    fun toPainter(image: LoadedImage?, context: Context?, quality: Int): PainterSource {
        if (image is BitmapImage) {
            val bitmap: Bitmap = image.bitmap
            return BitmapPainters.create(AndroidBitmapImage(bitmap), quality)
        }
        if (image is DrawableImage) {
            // mutate() gives this painter a drawable whose state changes do not spread to other
            // drawables loaded from the same resource.
            return DrawablePainter(ImageConversions.asDrawable(image, context!!.resources).mutate())
        }
        return ImagePainter(image)
    }

    // Suspends until the producer is closed, then always runs the block.
    @JvmStatic
    suspend fun awaitClose(scope: ProducerChannelScope, block: () -> Any?) {
        // The job in the caller's context must be the scope object itself. Otherwise failCheck is
        // called and, if it returns, the function returns before the try, so block does not run on
        // that path.
        if (coroutineContext[JobKeys.job] !== scope) {
            Failures.failCheck("awaitClose() can only be invoked from the producer context")
            return
        }
        try {
            // The intrinsic hands over the raw continuation; wrapping it with intercepted() makes
            // the later resume go through the coroutine's interceptor.
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                val cancellable = CancellableContinuationCore(1, continuation.intercepted())
                cancellable.initCancellability()
                (scope as ProducerJob).invokeOnClose(ResumeOnClose(5, cancellable))
                // The lambda returns whatever getResult gives, so if that is the suspension marker
                // the caller stays suspended until the continuation is resumed.
                cancellable.getResult()
            }
        } finally {
            // Runs both on normal resumption and when the wait ends with an exception, such as
            // cancellation.
            block.invoke()
        }
    }

    @JvmStatic
    fun withStyle(modifier: UiModifier, spec: StyleSpec?): UiModifier {
        // The style element is appended to the end of the existing chain, so any element already
        // in modifier comes before it.
        return modifier.then(StyleElement(spec))
    }

    @JvmStatic
    fun checkParallelism(parallelism: Int) {
        if (parallelism >= 1) {
            return
        }
        Failures.failArgument(Messages.withNumber(parallelism, "Expected positive parallelism level, but got "))
    }

    @JvmStatic
    fun compareBy(vararg selectors: (Any?) -> Any?): SelectorComparator? {
        // At least one selector is required. An empty call reaches failRequire and, if that
        // returns, yields null; otherwise the selector array goes to SelectorComparator as is.
        if (selectors.size > 0) {
            return SelectorComparator(0, selectors)
        }
        Failures.failRequire("Failed requirement.")
        return null
    }

    @JvmStatic
    fun compareNullable(a: Comparable<*>?, b: Comparable<*>?): Int {
        // Identical references, two nulls included, compare equal, and null sorts before any
        // non-null value: compareNullable(null, 3) is -1 and compareNullable(3, null) is 1.
        // Otherwise a's own compareTo decides.
        if (a === b) return 0
        if (a == null) return -1
        if (b == null) return 1
        @Suppress("UNCHECKED_CAST")
        return (a as Comparable<Any?>).compareTo(b)
    }

    @JvmStatic
    fun areEqual(a: Any?, b: Any?): Boolean = a === b || (a != null && a.equals(b))

    @JvmStatic
    fun wrapOf(value: Int): Wrap? {
        val wrap = Wrap.byValue.lookup(value)
        if (wrap != null) {
            return wrap as Wrap
        }
        ValueFailures.invalid(Messages.withNumber(value, "Invalid Wrap value: "))
        return null
    }

    @JvmStatic
    fun handshakeOf(session: SSLSession): TlsHandshake? {
        val cipherSuiteName: String? = session.cipherSuite
        if (cipherSuiteName != null) {
            if (cipherSuiteName != "TLS_NULL_WITH_NULL_NULL" && cipherSuiteName != "SSL_NULL_WITH_NULL_NULL") {
                val cipherSuite = TlsCipherSuite.registry.forName(cipherSuiteName)
                val protocol: String? = session.protocol
                if (protocol != null) {
                    if ("NONE" != protocol) {
                        val tlsVersion = SharedCompanion.tlsVersionForName(protocol)
                        // getPeerCertificates throws SSLPeerUnverifiedException when the peer's
                        // identity was not verified; that case yields an empty peer list instead
                        // of failing the whole call.
                        val peerCertificates: List<*> = try {
                            CertificateLists.toList(session.peerCertificates)
                        } catch (ignored: SSLPeerUnverifiedException) {
                            emptyList<Any?>()
                        }
                        // Only the peer list is guarded; the local certificates are converted
                        // without a catch.
                        return TlsHandshake(
                            tlsVersion,
                            cipherSuite,
                            CertificateLists.toList(session.localCertificates),
                            CertificateSupplier(3, peerCertificates)
                        )
                    }
                    IoFailures.fail("tlsVersion == NONE")
                    return null
                }
                Failures.failCheck("tlsVersion == null")
                return null
            }
            IoFailures.fail("cipherSuite == $cipherSuiteName")
            return null
        }
        Failures.failCheck("cipherSuite == null")
        return null
    }

    @JvmStatic
    fun invalidateLayer(node: DrawNode) {
        NodeCoordinators.requireCoordinator(node).invalidateLayer()
    }

    // Peeks at up to 16 code points and rejects the data if any is a non-whitespace control character.
    @JvmStatic
    fun isProbablyUtf8(buffer: DataBuffer): Boolean {
        // Empty input returns true, because the loop body never runs.
        try {
            val source = BufferedReaderSource(PeekingSource(buffer))
            var count = 0L
            // At most 16 code points are checked, so a control character later in the data is not
            // seen.
            while (count < 16L && !source.exhausted()) {
                // Makes sure the lead byte is buffered before it is read at offset 0.
                source.require(1L)
                val sourceBuffer = source.buffer
                val first = sourceBuffer.getByte(0L).toInt()
                // The lead byte's high bits give the sequence length. 0xC3 & 0xE0 == 0xC0 (192)
                // needs 2 bytes, 0xE2 & 0xF0 == 0xE0 (224) needs 3, 0xF0 & 0xF8 == 0xF0 (240)
                // needs 4, and any other lead byte is decoded from the one byte already required.
                if ((first and 0xe0) == 192) {
                    // If the data ends in the middle of a sequence, the failure surfaces as
                    // EOFException, the only exception caught, and the result is false.
                    source.require(2L)
                } else if ((first and 0xf0) == 224) {
                    source.require(3L)
                } else if ((first and 0xf8) == 240) {
                    source.require(4L)
                }
                val codePoint = sourceBuffer.readUtf8CodePoint()
                // Whitespace control characters such as tab, newline and carriage return pass;
                // others, such as NUL (0), reject the data.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false
                }
                count += 1L
            }
            return true
        } catch (ignored: EOFException) {
        }
        return false
    }

    @JvmStatic
    fun maxOfArray(values: IntArray, initial: Int): Int {
        var result = initial
        for (value in values) {
            result = Math.max(result, value)
        }
        return result
    }

    @JvmStatic
    fun greaterOf(first: OrderedValue, second: OrderedValue): Comparable<*> {
        // Ties return first, so equal values keep the argument order.
        if (first.compareTo(second) >= 0) {
            return first
        }
        return second
    }

    @JvmStatic
    fun lesserOf(first: OrderedValue, second: Comparable<*>): Comparable<*> {
        // first is cast to Comparable<Any?>, so second may be any Comparable and first's compareTo
        // decides whether mixed types work; ties return first.
        @Suppress("UNCHECKED_CAST")
        if ((first as Comparable<Any?>).compareTo(second) <= 0) {
            return first
        }
        return second
    }

    /**
     * Converts path data in the SVG command syntax into PathBuilder nodes in two passes: a scan
     * into NumberToken and CommandToken, then an interpretation loop. That loop tracks the current
     * point, the subpath start, the last control point and the previous command, and resolves
     * lower-case relative commands against the current point.
     */
    @JvmStatic
    fun parsePath(pathData: String): ArrayList<*>? {
        // The initial capacity is only a guess from the text length; the list grows as needed.
        val tokens = ArrayList<PathToken>(pathData.length / 6)
        val length = pathData.length
        var index = 0
        while (index < length) {
            val ch = pathData[index]
            // Whitespace, as ComposeHelpers.isPathWhitespace defines it, and commas only separate
            // tokens and are never stored.
            if (!ComposeHelpers.isPathWhitespace(ch) && ch != ',') {
                if (!Character.isLetter(ch)) {
                    // A character that is neither a letter nor part of a number, such as '#',
                    // aborts the parse with IllegalArgumentException.
                    if (!Character.isDigit(ch) && ch != '.' && ch != '-' && ch != '+') {
                        throw IllegalArgumentException("Unexpected '$ch' in path data")
                    }
                    // A leading sign stays in the token text but is skipped by the digit scan.
                    var end = if (ch != '+' && ch != '-') index else index + 1
                    var seenDot = false
                    var seenDigit = false
                    // The scan takes digits and at most one dot, so "1.5.5" yields "1.5" and then
                    // ".5": the second dot ends the first number and starts the next.
                    while (end < length) {
                        val next = pathData[end]
                        if (Character.isDigit(next)) {
                            end++
                            seenDigit = true
                            continue
                        }
                        if (next != '.' || seenDot) {
                            break
                        }
                        end++
                        seenDot = true
                    }
                    var numberEnd: Int
                    // An exponent is taken only after at least one digit, and only if digits
                    // follow its optional sign. "1e-3" is one token, while in "2e" the 'e' is left
                    // over and becomes a command token.
                    if (end < length && (pathData[end] == 'e' || pathData[end] == 'E') && seenDigit) {
                        numberEnd = end + 1
                        if (numberEnd < length && (pathData[numberEnd] == '-' || pathData[numberEnd] == '+')) {
                            numberEnd = end + 2
                        }
                        if (numberEnd < length && Character.isDigit(pathData[numberEnd])) {
                            while (numberEnd < length && Character.isDigit(pathData[numberEnd])) {
                                numberEnd++
                            }
                        } else {
                            numberEnd = end
                        }
                    } else {
                        numberEnd = end
                    }
                    // A sign or dot with no digit, such as a lone "-", reaches failRequire with
                    // the index of the bad number.
                    if (seenDigit) {
                        tokens.add(NumberToken(pathData.substring(index, numberEnd)))
                        index = numberEnd
                        continue
                    }
                    Failures.failRequire(Messages.withNumber(index, "Malformed number in path data at "))
                    return null
                }
                // Every letter becomes a command token here; unknown letters are rejected only
                // when interpreted.
                tokens.add(CommandToken(ch))
            }
            index++
        }
        val builder = PathBuilder(11)
        val tokenIndex = Ref.IntRef()
        val current = Ref.LongRef()
        // The current point starts at 0L, which unpacks to (0.0, 0.0), so a leading relative move
        // is measured from the origin.
        current.element = 0L
        // Only C, S, Q and T leave a control point here, for S and T to reflect; the other
        // commands reset it to null.
        var lastControl: PackedOffset? = null
        var subpathStart = 0L
        var command = ' '
        var previousCommand = ' '
        while (tokenIndex.element < tokens.size) {
            val token = tokens[tokenIndex.element]
            if (token !is CommandToken) {
                // Numbers with no active command, or right after a close, are dropped. A number
                // after any other command falls through and repeats that command, so "L 1 1 2 2"
                // draws two lines.
                if (command == ' ' || (command == 'Z' || command == 'z')) {
                    tokenIndex.element++
                    continue
                }
            } else {
                command = token.command
                val next = ++tokenIndex.element
                // Closing finishes the subpath and returns the current point to subpathStart, so a
                // following relative command is measured from the subpath's first point.
                if (command == 'Z' || command == 'z') {
                    @Suppress("UNCHECKED_CAST")
                    val points = builder.points as ArrayList<Any?>
                    if (points.size >= 2) {
                        val first = points.first() as PathPoint
                        val last = points.last() as PathPoint
                        // Merge the closing point into the first one when they coincide.
                        if (PackedOffset.distance(PackedOffset.minus(first.point, last.point)) < 0.001f) {
                            // The merged point keeps the first point's position but takes the
                            // removed last point's control.
                            points[0] = PathPoint.copyWithDefaults(first, 0L, last.control, null, null, 13)
                            points.removeAt(points.size - 1)
                        }
                    }
                    builder.finishSubpath(true)
                    current.element = subpathStart
                    previousCommand = 'Z'
                    lastControl = null
                    continue
                }
                // A command letter not followed by a number, such as a trailing 'L', draws nothing
                // and leaves previousCommand unchanged.
                if (next >= tokens.size || tokens[tokenIndex.element] !is NumberToken) {
                    continue
                }
            }
            val relative = Character.isLowerCase(command)
            when (Character.toUpperCase(command)) {
                'A' -> {
                    val radiusX = readFloat(tokens, tokenIndex)
                    val radiusY = readFloat(tokens, tokenIndex)
                    val rotation = readFloat(tokens, tokenIndex)
                    val largeArc = readArcFlag(tokens, tokenIndex)
                    val sweep = readArcFlag(tokens, tokenIndex)
                    // The arc end is resolved to absolute form; an arc whose end equals the
                    // current point produces no segments.
                    var end = readPoint(current, tokens, tokenIndex, relative)
                    var start = current.element
                    val segments: Iterable<*>
                    val arcEnd: Long
                    if (PackedOffset.equalsPacked(start, end)) {
                        segments = emptyList<Any?>()
                        arcEnd = end
                    } else {
                        val rx = Ref.FloatRef()
                        rx.element = Math.abs(radiusX)
                        val ry = Ref.FloatRef()
                        ry.element = Math.abs(radiusY)
                        val absoluteRy = ry.element
                        // Radii below 1e-6 make the arc a straight line, emitted as one cubic with
                        // controls one third and two thirds of the way along.
                        if (!(rx.element < 1e-06f) && !(absoluteRy < 1e-06f)) {
                            val angle = (rotation * 3.1415927f / 180.0f).toDouble()
                            val cos = Math.cos(angle).toFloat()
                            val sin = Math.sin(angle).toFloat()
                            // Half the start-to-end difference is rotated by minus the ellipse
                            // rotation, giving the end offset in the ellipse's own frame.
                            val startXBits = (start shr 32).toInt()
                            val startX = Float.fromBits(startXBits)
                            val endXBits = (end shr 32).toInt()
                            val halfDx = (startX - Float.fromBits(endXBits)) / 2.0f
                            val startYBits = (start and 0xffffffffL).toInt()
                            val startY = Float.fromBits(startYBits)
                            val endYBits = (end and 0xffffffffL).toInt()
                            val halfDy = (startY - Float.fromBits(endYBits)) / 2.0f
                            val rotatedX = sin * halfDy + cos * halfDx
                            val rotatedY = halfDy * cos + -sin * halfDx
                            val radiusXValue = rx.element
                            var radiusYValue = ry.element
                            // A value over 1 means the radii are too short to join the points; a
                            // value of 4, for example, doubles both radii, which brings the check
                            // to exactly 1.
                            val radiiCheck = rotatedY * rotatedY / (radiusYValue * radiusYValue) +
                                rotatedX * rotatedX / (radiusXValue * radiusXValue)
                            // Scale the radii up when the end point cannot be reached.
                            if (radiiCheck > 1.0f) {
                                val scale = Math.sqrt(radiiCheck.toDouble()).toFloat()
                                rx.element *= scale
                                radiusYValue = scale * ry.element
                                ry.element = radiusYValue
                            }
                            // Equal flags put the center on one side of the chord and differing
                            // flags on the other. Clamping ratio at 0 keeps rounding from
                            // producing the square root of a negative number.
                            val sign = if (largeArc == sweep) -1.0f else 1.0f
                            val scaledRx = rx.element
                            val rxSquared = scaledRx * scaledRx
                            val rxTerm = rxSquared * rotatedY * rotatedY
                            val ryTerm = radiusYValue * radiusYValue * rotatedX * rotatedX
                            val ratio = (rxSquared * radiusYValue * radiusYValue - rxTerm - ryTerm) / (ryTerm + rxTerm)
                            val coefficient = sign * Math.sqrt((if (ratio < 0.0f) 0.0f else ratio).toDouble()).toFloat()
                            val centerRx = rx.element
                            val centerRy = ry.element
                            // The center is first found in the ellipse frame, then rotated back
                            // and added to the midpoint of start and end.
                            val centerPrimeX = centerRx * rotatedY / centerRy * coefficient
                            val centerPrimeY = -centerRy * rotatedX / centerRx * coefficient
                            val startXAgain = Float.fromBits(startXBits)
                            val centerX = (Float.fromBits(endXBits) + startXAgain) / 2.0f +
                                (cos * centerPrimeX - sin * centerPrimeY)
                            val startYAgain = Float.fromBits(startYBits)
                            val centerY = (Float.fromBits(endYBits) + startYAgain) / 2.0f +
                                (cos * centerPrimeY + sin * centerPrimeX)
                            val vectorX = rotatedX - centerPrimeX
                            val unitX = vectorX / rx.element
                            val vectorY = rotatedY - centerPrimeY
                            // startAngle runs from the x axis to the start point's unit vector,
                            // and sweepAngle from that vector to the end point's.
                            var startAngle = GeometryUtils.angleBetween(1.0f, 0.0f, unitX, vectorY / ry.element)
                            val angleRx = rx.element
                            val angleRy = ry.element
                            var sweepAngle = GeometryUtils.angleBetween(
                                vectorX / angleRx,
                                vectorY / angleRy,
                                (-rotatedX - centerPrimeX) / angleRx,
                                (-rotatedY - centerPrimeY) / angleRy
                            )
                            // Without the sweep flag the angle is forced negative, and with it
                            // positive, by subtracting or adding 6.2831855 (2π).
                            if (!sweep && sweepAngle > 0.0f) {
                                sweepAngle -= 6.2831855f
                            }
                            if (sweep && sweepAngle < 0.0f) {
                                sweepAngle += 6.2831855f
                            }
                            // One cubic segment per quarter turn at most.
                            var count = Math.ceil((Math.abs(sweepAngle) / 1.5707964f).toDouble()).toFloat().toInt()
                            // count is at least 1; a sweep of π gives 2 segments, and a sweep of
                            // 0.1 gives 1.
                            if (count < 1) {
                                count = 1
                            }
                            val step = sweepAngle / count
                            // Each handle is 4/3·tan(step/4) times the tangent; for a quarter
                            // turn, a step of π/2, that is about 0.5523.
                            val handle = Math.tan((step / 4.0f).toDouble()).toFloat() * 1.3333334f
                            val arcSegments = ArrayList<CubicSegment>(count)
                            var segmentIndex = 0
                            while (segmentIndex < count) {
                                val nextAngle = startAngle + step
                                val savedEnd: Long
                                // Intermediate end points are computed on the ellipse and mapped
                                // back through the rotation and center. The last segment uses the
                                // exact arc end, so rounding cannot move the path's end point.
                                if (segmentIndex == count - 1) {
                                    savedEnd = end
                                } else {
                                    val pointRx = rx.element
                                    // end is replaced by the intermediate point only for this
                                    // segment and restored from savedEnd once the segment is
                                    // stored.
                                    savedEnd = end
                                    val nextAngleValue = nextAngle.toDouble()
                                    val pointX = pointRx * Math.cos(nextAngleValue).toFloat()
                                    val pointRy = ry.element
                                    val pointY = Math.sin(nextAngleValue).toFloat() * pointRy
                                    end = ((cos * pointX - sin * pointY + centerX).toRawBits().toLong() shl 32) or
                                        ((pointY * cos + pointX * sin + centerY).toRawBits().toLong() and 0xffffffffL)
                                }
                                // The controls move from the segment's start and end along
                                // GeometryUtils.ellipseTangent at their angles, scaled by handle.
                                val control1 = PackedOffset.plus(
                                    start,
                                    PackedOffset.times(GeometryUtils.ellipseTangent(rx, ry, cos, sin, startAngle), handle)
                                )
                                val control2 = PackedOffset.minus(
                                    end,
                                    PackedOffset.times(GeometryUtils.ellipseTangent(rx, ry, cos, sin, nextAngle), handle)
                                )
                                val segmentEnd = end
                                arcSegments.add(CubicSegment(control1, control2, segmentEnd))
                                segmentIndex++
                                startAngle = nextAngle
                                end = savedEnd
                                start = segmentEnd
                            }
                            segments = arcSegments
                            arcEnd = end
                        } else {
                            arcEnd = end
                            segments = listOf(
                                CubicSegment(
                                    GeometryUtils.lerp(start, arcEnd, 0.33333334f),
                                    GeometryUtils.lerp(start, arcEnd, 0.6666667f),
                                    end
                                )
                            )
                        }
                    }
                    for (segment in segments) {
                        segment as CubicSegment
                        builder.cubicTo(segment.control1, segment.control2, segment.end)
                    }
                    // The arc leaves the current point at its end and clears lastControl.
                    current.element = arcEnd
                    lastControl = null
                }

                'C' -> {
                    // All three points of one C are relative to the same current point, because
                    // readPoint only reads it; only the end point moves it.
                    val control1 = readPoint(current, tokens, tokenIndex, relative)
                    val control2 = readPoint(current, tokens, tokenIndex, relative)
                    val end = readPoint(current, tokens, tokenIndex, relative)
                    builder.cubicTo(control1, control2, end)
                    // The second control is kept so that a following S can reflect it.
                    lastControl = PackedOffset(control2)
                    current.element = end
                }

                'H' -> {
                    var x = readFloat(tokens, tokenIndex)
                    if (relative) {
                        // Only x changes; y keeps its current bits.
                        x += Float.fromBits((current.element shr 32).toInt())
                    }
                    val y = Float.fromBits((current.element and 0xffffffffL).toInt())
                    val xBits = x.toRawBits().toLong()
                    // Masking the y bits keeps a negative y from sign-extending over x: -1.0f has
                    // bits 0xBF800000, which toLong turns into 0xFFFFFFFFBF800000 before the mask.
                    val point = (y.toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
                    builder.lineTo(point)
                    current.element = point
                    lastControl = null
                }

                'Q' -> {
                    val control = readPoint(current, tokens, tokenIndex, relative)
                    val end = readPoint(current, tokens, tokenIndex, relative)
                    // The quadratic is drawn as an equivalent cubic starting at the current point.
                    // lastControl stores the quadratic control, the point a following T reflects.
                    val cubic = GeometryUtils.quadraticToCubic(current.element, control, end)
                    builder.cubicTo((cubic.first as PackedOffset).packedValue, (cubic.second as PackedOffset).packedValue, end)
                    lastControl = PackedOffset(control)
                    current.element = end
                }

                'V' -> {
                    lastControl = null
                    var y = readFloat(tokens, tokenIndex)
                    // The mirror of H: x keeps its current bits and only y changes.
                    val x = Float.fromBits((current.element shr 32).toInt())
                    if (relative) {
                        y += Float.fromBits((current.element and 0xffffffffL).toInt())
                    }
                    val point = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                    builder.lineTo(point)
                    current.element = point
                }

                'L' -> {
                    lastControl = null
                    val end = readPoint(current, tokens, tokenIndex, relative)
                    builder.lineTo(end)
                    current.element = end
                }

                'M' -> {
                    // The move ends the previous subpath without closing it, starts a new point
                    // list at subpathStart and records that point as the builder's start point.
                    subpathStart = readPoint(current, tokens, tokenIndex, relative)
                    builder.finishSubpath(false)
                    @Suppress("UNCHECKED_CAST")
                    val points = builder.points as ArrayList<Any?>
                    lastControl = null
                    points.add(PathPoint(subpathStart, null, 14))
                    builder.startPoint = PackedOffset(subpathStart)
                    current.element = subpathStart
                    // Further coordinate pairs after a move are implicit line commands.
                    command = if (relative) 'l' else 'L'
                }

                'S' -> {
                    val control2 = readPoint(current, tokens, tokenIndex, relative)
                    val end = readPoint(current, tokens, tokenIndex, relative)
                    val previousControl = lastControl
                    val control1: Long
                    // With current point (10, 10) and previous control (8, 6), the first control
                    // is the reflection (12, 14). After any other command the first control is the
                    // current point itself.
                    if (previousCommand != 'C' && previousCommand != 'S') {
                        control1 = current.element
                    } else if (previousControl != null) {
                        // Reflect the previous control point around the current point.
                        val previous = previousControl.packedValue
                        val point = current.element
                        val x = Float.fromBits((point shr 32).toInt()) * 2.0f - Float.fromBits((previous shr 32).toInt())
                        val y = Float.fromBits((point and 0xffffffffL).toInt()) * 2.0f -
                            Float.fromBits((previous and 0xffffffffL).toInt())
                        control1 = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                    } else {
                        control1 = current.element
                    }
                    builder.cubicTo(control1, control2, end)
                    lastControl = PackedOffset(control2)
                    current.element = end
                }

                'T' -> {
                    val end = readPoint(current, tokens, tokenIndex, relative)
                    val previousControl = lastControl
                    val control: Long
                    // After a command other than Q or T, the control is the current point itself,
                    // so the quadratic collapses to a straight segment.
                    if (previousCommand != 'Q' && previousCommand != 'T') {
                        control = current.element
                    } else if (previousControl != null) {
                        // Reflect the previous control point around the current point.
                        val previous = previousControl.packedValue
                        val point = current.element
                        val x = Float.fromBits((point shr 32).toInt()) * 2.0f - Float.fromBits((previous shr 32).toInt())
                        val y = Float.fromBits((point and 0xffffffffL).toInt()) * 2.0f -
                            Float.fromBits((previous and 0xffffffffL).toInt())
                        control = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                    } else {
                        control = current.element
                    }
                    val cubic = GeometryUtils.quadraticToCubic(current.element, control, end)
                    builder.cubicTo((cubic.first as PackedOffset).packedValue, (cubic.second as PackedOffset).packedValue, end)
                    lastControl = PackedOffset(control)
                    current.element = end
                }

                else -> throw IllegalArgumentException("Unknown path command '$command'")
            }
            // Stored in upper case so that absolute and relative commands count alike; 'c'
            // followed by 's' still reflects.
            previousCommand = Character.toUpperCase(command)
        }
        // The last subpath is finished without closing; only Z closes one.
        builder.finishSubpath(false)
        return builder.nodes as ArrayList<*>
    }

    // Arc flags may be packed together with following numbers, e.g. "011".
    @JvmStatic
    fun readArcFlag(tokens: ArrayList<PathToken>, index: Ref.IntRef): Boolean {
        // A token longer than one character made only of 0s and 1s gives up its first digit and
        // stays in place, shrinking. "011" returns false and leaves "11", then true and leaves
        // "1", then true and is consumed. Any other token is consumed whole and counts as true
        // only when its trimmed text is "1".
        val token = tokens.getOrNull(index.element) as? NumberToken
        if (token != null) {
            val text = token.text
            if (text.length > 1) {
                var i = 0
                while (true) {
                    if (i >= text.length) {
                        tokens[index.element] = NumberToken(text.substring(1))
                        return text[0] == '1'
                    }
                    val ch = text[i]
                    if (ch != '0' && ch != '1') {
                        break
                    }
                    i++
                }
            }
            index.element++
            return text.trim() == "1"
        }
        // A missing or non-number token reaches failRequire; false is returned only if that call
        // returns.
        Failures.failRequire("Expected an arc flag")
        return false
    }

    @JvmStatic
    fun readFloat(tokens: ArrayList<PathToken>, index: Ref.IntRef): Float {
        // Consumes one number token and advances the shared index. Float.parseFloat accepts the
        // signs and exponents the scanner keeps; a missing token reaches failRequire, and 0.0f is
        // returned if that returns.
        val token = tokens.getOrNull(index.element) as? NumberToken
        if (token != null) {
            index.element++
            return java.lang.Float.parseFloat(token.text)
        }
        Failures.failRequire("Expected a number in path data")
        return 0.0f
    }

    @JvmStatic
    fun readPoint(
        current: Ref.LongRef,
        tokens: ArrayList<PathToken>,
        index: Ref.IntRef,
        relative: Boolean
    ): Long {
        // x is read before y. For relative points both are added to the current point, which this
        // function only reads: x 2, y 3 against (10, 10) gives (12, 13).
        val x = readFloat(tokens, index)
        val y = readFloat(tokens, index)
        val xBits: Long
        val yBits: Int
        if (relative) {
            val absoluteX = Float.fromBits((current.element shr 32).toInt()) + x
            val absoluteY = Float.fromBits((current.element and 0xffffffffL).toInt()) + y
            xBits = absoluteX.toRawBits().toLong()
            yBits = absoluteY.toRawBits()
        } else {
            xBits = x.toRawBits().toLong()
            yBits = y.toRawBits()
        }
        return (yBits.toLong() and 0xffffffffL) or (xBits shl 32)
    }

    // Locates the emoji metadata table inside an OpenType font file.
    @JvmStatic
    fun readMetadata(buffer: MappedByteBuffer): MetadataTable? {
        // duplicate() shares the bytes but has its own position and byte order, so the caller's
        // buffer keeps both.
        val data = buffer.duplicate()
        data.order(ByteOrder.BIG_ENDIAN)
        (data as Buffer).position(data.position() + 4)
        val tableCount = data.short.toInt() and 0xffff
        // More than 100 tables is treated as unreadable.
        if (tableCount <= 100) {
            (data as Buffer).position(data.position() + 6)
            var groupIndex = 0
            var tableIndex = 0
            var metaOffset: Long
            while (true) {
                if (tableIndex >= tableCount) {
                    metaOffset = -1L
                    break
                }
                // Each record holds a tag, a skipped 4-byte field, the table offset read as
                // unsigned, and a skipped 4-byte length.
                val tag = data.int
                (data as Buffer).position(data.position() + 4)
                metaOffset = data.int.toLong() and 0xffffffffL
                (data as Buffer).position(data.position() + 4)
                // Only one tag is accepted; if no record carries it, metaOffset stays at -1.
                if (1835365473 == tag) {
                    break
                }
                tableIndex++
            }
            if (metaOffset != -1L) {
                // The table's absolute offset is reached by a skip relative to the current
                // position, and 12 more bytes lead to the entry count.
                val skip = (metaOffset - data.position()).toInt()
                (data as Buffer).position(data.position() + skip)
                (data as Buffer).position(data.position() + 12)
                val groupCount = data.int.toLong() and 0xffffffffL
                // Each entry holds a tag, an offset from the start of the table, and a length that
                // is read and dropped. The first entry with one of the two accepted tags wins.
                while (groupIndex < groupCount) {
                    val tag = data.int
                    val groupOffset = data.int.toLong() and 0xffffffffL
                    data.int
                    if (1164798569 != tag && 1701669481 != tag) {
                        groupIndex++
                        continue
                    }
                    (data as Buffer).position((groupOffset + metaOffset).toInt())
                    val table = MetadataTable()
                    // The data from here on is little-endian. The int at the position is the
                    // offset to the root table, and the int stored at the root is subtracted to
                    // find its vtable, whose first short gives the vtable size; the table keeps
                    // this duplicate, in this order.
                    data.order(ByteOrder.LITTLE_ENDIAN)
                    val rootOffset = data.getInt(data.position())
                    val tablePosition = data.position() + rootOffset
                    table.byteBuffer = data
                    table.position = tablePosition
                    val vtableStart = tablePosition - data.getInt(tablePosition)
                    table.vtableStart = vtableStart
                    table.vtableSize = (table.byteBuffer as ByteBuffer).getShort(vtableStart).toInt()
                    return table
                }
            }
            // Reached when the table tag is missing or when no entry matches.
            IoFailures.fail("Cannot read metadata.")
            return null
        }
        IoFailures.fail("Cannot read metadata.")
        return null
    }

    @JvmStatic
    fun createPlayerSessionId(context: Context, player: PlayerImpl): PlayerSessionId {
        // MediaMetricsManager and LogSessionId are platform classes from API 31. A missing metrics
        // service logs a warning and returns LOG_SESSION_ID_NONE.
        val metricsManager = context.getSystemService("media_metrics") as MediaMetricsManager?
        val listener: MetricsListener? = if (metricsManager == null) {
            null
        } else {
            MetricsListener(context, metricsManager.createPlaybackSession())
        }
        if (listener == null) {
            CommonDefaults.logWarning("ExoPlayerImpl", "MediaMetricsService unavailable.")
            return PlayerSessionId(LogSessionId.LOG_SESSION_ID_NONE)
        }
        // The listener is registered with the player's analytics collector, and the returned id is
        // the one of the playback session that the listener holds.
        player.analyticsCollector.listeners.add(listener)
        return PlayerSessionId(listener.playbackSession.sessionId)
    }

    @JvmStatic
    fun AccessibilityAware(changed: Int, defaults: Int, composer: ComposerApi): AccessibilityState {
        val usesDefault = (defaults and 4) != 0
        val contextKey = AndroidLocals.localContext
        val composerImpl = composer as ComposerCore
        val context = composerImpl.consume(contextKey) as Context
        val manager = context.getSystemService("accessibility") as AccessibilityManager
        // All three slots follow one rule. Slot value 0 asks the composer to compare, 4 counts as
        // changed without asking, and 2 and 6 count as unchanged; the slots at 0x70 and 0x380 use
        // the same pattern shifted.
        val firstChanged = (((changed and 0xe) xor 6) > 4 && composerImpl.changedBoolean(true)) || (changed and 6) == 4
        val secondChanged = (((changed and 0x70) xor 0x30) > 32 && composerImpl.changedBoolean(true)) ||
            (changed and 0x30) == 32
        val thirdChanged = (((changed and 0x380) xor 0x180) > 256 && composerImpl.changedBoolean(usesDefault)) ||
            (changed and 0x180) == 256
        val invalid = thirdChanged or (firstChanged or secondChanged)
        // The three rememberedValue reads below take consecutive slots in a fixed order (state,
        // listener, disposer), and the composer matches them by that position.
        var remembered = composerImpl.rememberedValue()
        val empty = ComposerEmpty.VALUE
        if (invalid || remembered === empty) {
            // A new state replaces the old one whenever any slot counts as changed.
            remembered = AccessibilityState(true, true, usesDefault)
            composerImpl.updateRememberedValue(remembered)
        }
        val state = remembered as AccessibilityState
        val owner = composerImpl.consume(LifecycleLocals.localLifecycleOwner) as LifecycleHolder
        // The listener and disposer are each rebuilt when the state instance or the manager
        // differs from the last composition.
        val listenerChanged = composerImpl.changed(state) or composerImpl.changedInstance(manager)
        var listener = composerImpl.rememberedValue()
        if (listenerChanged || listener === empty) {
            listener = AccessibilityListenerLambda(state, manager, 1)
            composerImpl.updateRememberedValue(listener)
        }
        @Suppress("UNCHECKED_CAST")
        val onEvent = listener as (Any?) -> Any?
        val disposerChanged = composerImpl.changed(state) or composerImpl.changedInstance(manager)
        var disposer = composerImpl.rememberedValue()
        if (disposerChanged || disposer === empty) {
            disposer = TouchExplorationLambda(state, manager, 0)
            composerImpl.updateRememberedValue(disposer)
        }
        @Suppress("UNCHECKED_CAST")
        ComposableWrapper(owner, onEvent, disposer as () -> Any?, composerImpl, 0)
        // Returns the remembered state, which stays the same instance across compositions until a
        // slot counts as changed.
        return state
    }
}
