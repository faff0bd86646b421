/*
 * Runs one of many small coroutine bodies through a single resumable object: kind, fixed at
 * construction, picks the body, and stage records which suspension point to continue from. A
 * caller starts a run through invoke, which calls create to copy the captured values into a fresh
 * instance, placing the incoming argument in first (or in second) for the bodies that need it, and
 * then drives invokeSuspend with Unit. Each body sets stage before a suspending call, returns the
 * suspension marker if that call suspends, and on re-entry reads the call's result from the
 * parameter. The fields first and second double as storage for values that must survive a
 * suspension, so a body may overwrite them mid-run, and resuming an instance at a stage its body
 * does not expect raises an illegal-state error.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Log

import androidx.work.CoroutineWorker

import ist.composable.purchase.data.BillingManager

import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger

/**
 * Suspend-lambda body shared by several coroutine blocks: [kind] picks the block that runs,
 * [stage] keeps the point to resume at, and [first], [second] and [third] hold the captured values.
 */
class SuspendTask2 : SuspendLambdaBase, FunctionBase {
    /**
     * Never changes after construction; create passes it on unchanged except that any value
     * outside 0 to 27 becomes 28, and invokeSuspend routes every value outside 0 to 27 to its last
     * branch.
     */
    val kind: Int
    /**
     * Mutable because create may fill it with the argument passed to invoke, and several bodies
     * reuse it to keep a value across a suspension, such as the painter in kind 6 or the one-time
     * product list in kind 8.
     */
    var first: Any? = null
    /**
     * Also reused across suspensions: kind 8 keeps the subscription result here, kind 15 the flow
     * collector and kind 26 the channel iterator.
     */
    var second: Any? = null
    /**
     * Set once by a constructor and only read afterwards, so each body takes its fixed dependency,
     * such as the billing manager or the channel, from here.
     */
    val third: Any?
    var stage: Int = 0

    /**
     * Builds the non-suspending kind 25 body; index is stored in stage, which that body reads as
     * an item position rather than a resume point, because it never suspends and never advances
     * stage.
     */
    constructor(
        visible: State?,
        loadState: LoadState?,
        controller: ItemStateController?,
        index: Int,
        completion: TaskContinuation?
    ) : super(2, completion) {
        kind = 25
        first = visible
        second = loadState
        third = controller
        stage = index
    }

    /**
     * create uses this form for kinds 8, 15 and 26, which capture a single dependency; first and
     * second stay null until the body or create fills them.
     */
    constructor(third: Any?, completion: TaskContinuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.third = third
    }

    /**
     * Kinds that receive a value through invoke use this form, and create then writes the argument
     * into first on the new instance; kind 18 also calls it to build a kind 17 body with a null
     * completion.
     */
    constructor(second: Any?, third: Any?, completion: TaskContinuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.second = second
        this.third = third
    }

    /**
     * Captures three values up front; create uses it for the kinds whose invoke argument is not
     * kept, so first is already in place when the body starts.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: TaskContinuation?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Returns a new instance carrying this one's kind and captured values, so each run starts at
     * stage 0 with its own state even when the same lambda object is invoked many times. For kinds
     * 2, 3, 4, 5, 10, 11, 16, 17, 19, 20, 22, 23 and 27 the argument goes into first, for kind 15
     * into second, and the other kinds ignore it. For example, a kind 2 object invoked with a
     * scope yields a copy whose first is that scope and whose second and third are the supplier
     * and the callback.
     */
    override fun create(value: Any?, completion: TaskContinuation): TaskContinuation {
        val r = kind
        val v = third
        when (r) {
            0 -> return SuspendTask2(first as InteractionEmitter?, second as PressInteractionEvent?, v as DisposableRef?, completion, 0)
            // The second value is passed through without a cast, since kind 1 hands it to its
            // function as it is.
            1 -> return SuspendTask2(first as FunctionBase?, second, v as TaskScope?, completion, 1)
            2 -> {
                val g = SuspendTask2(second as ValueSupplier?, v as FunctionBase?, completion, 2)
                g.first = value
                return g
            }
            3 -> {
                val g = SuspendTask2(second as Function3Base?, v as HandlerNode?, completion, 3)
                g.first = value
                return g
            }
            4 -> {
                val g = SuspendTask2(second as Function4Base?, v as HandlerNode?, completion, 4)
                g.first = value
                return g
            }
            5 -> {
                val g = SuspendTask2(second as WatchedState?, v as MutableValueState?, completion, 5)
                g.first = value
                return g
            }
            6 -> return SuspendTask2(second as AsyncPainter?, v as PainterInput?, completion, 6)
            7 -> return SuspendTask2(second as StateFlowRef?, v as ScrollController?, completion, 7)
            8 -> return SuspendTask2(v as BillingManager?, completion, 8)
            9 -> return SuspendTask2(first as BringIntoViewNode?, second as LayoutCoordinatesRef?, v as BoundsProvider?, completion, 9)
            10 -> {
                val g = SuspendTask2(second as DataRepository?, v as QueryInfo?, completion, 10)
                g.first = value
                return g
            }
            11 -> {
                val g = SuspendTask2(second as FlowCollectorRef?, v as ChannelFlowRef?, completion, 11)
                g.first = value
                return g
            }
            12 -> return SuspendTask2(second as FutureResult?, v as CoroutineWorker?, completion, 12)
            13 -> return SuspendTask2(first as SnapshotListRef?, second as LazyListStateRef?, v as MutableValueState?, completion, 13)
            14 -> return SuspendTask2(first as TaskContext?, second as WorkRequestInfo?, v as WorkSettings?, completion, 14)
            15 -> {
                val g = SuspendTask2(v as StoreCore?, completion, 15)
                g.second = value
                return g
            }
            16 -> {
                val g = SuspendTask2(second as StoreCore?, v as FunctionBase?, completion, 16)
                g.first = value
                return g
            }
            17 -> {
                val g = SuspendTask2(second as GestureState?, v as FunctionBase?, completion, 17)
                g.first = value
                return g
            }
            18 -> return SuspendTask2(first as GestureState?, second as MutationPriority?, v as FunctionBase?, completion, 18)
            19 -> {
                val g = SuspendTask2(second as DragHandler?, v as DragNode?, completion, 19)
                g.first = value
                return g
            }
            20 -> {
                val g = SuspendTask2(second as DragNode?, v as DragStoppedEvent?, completion, 20)
                g.first = value
                return g
            }
            21 -> return SuspendTask2(first as ImageExporter?, second as CanvasState?, v as ExportFormat?, completion, 21)
            22 -> {
                val g = SuspendTask2(second as FlowHolder?, v as BatchHandler?, completion, 22)
                g.first = value
                return g
            }
            23 -> {
                val g = SuspendTask2(second as LifecycleRef?, v as FlowSource?, completion, 23)
                g.first = value
                return g
            }
            24 -> return SuspendTask2(first as InteractionEmitter?, second as HoverInteractionEvent?, v as DisposableRef?, completion, 24)
            // Kind 25 copies stage as the item index, so the copy targets the same item as the
            // original.
            25 -> return SuspendTask2(first as State?, second as LoadState?, v as ItemStateController?, stage, completion)
            26 -> return SuspendTask2(v as BufferedChannelRef?, completion, 26)
            27 -> {
                val g = SuspendTask2(second as FileProvider?, v as ResultCollector?, completion, 27)
                g.first = value
                return g
            }
            else -> return SuspendTask2(first as PreferencesRepository?, second as PreferenceKey?, v as Long?, completion, 28)
        }
    }

    /**
     * Each branch casts the argument only to match what create expects for that kind, then starts
     * the fresh copy with Unit as its first result; the value returned is what that first pass
     * returns, either the body's result or the suspension marker, except for kinds 12 and 25.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val r = kind
        val a = UnitValue.INSTANCE
        return when (r) {
            3 -> (create(o as EventValue?, o1 as TaskContinuation) as SuspendTask2).invokeSuspend(a)
            4 -> (create(o as PairValue?, o1 as TaskContinuation) as SuspendTask2).invokeSuspend(a)
            5, 23 -> (create(o as ProducerScopeRef?, o1 as TaskContinuation) as SuspendTask2).invokeSuspend(a)
            10 -> (create(o as ResultCollector?, o1 as TaskContinuation) as SuspendTask2).invokeSuspend(a)
            15 -> (create(o as FlowCollectorRef?, o1 as TaskContinuation) as SuspendTask2).invokeSuspend(a)
            17 -> (create(o as GestureScopeRef?, o1 as TaskContinuation) as SuspendTask2).invokeSuspend(a)
            19 -> (create(o as DragEventScope?, o1 as TaskContinuation) as SuspendTask2).invokeSuspend(a)
            // For these two kinds the first pass's return value is dropped and Unit is returned
            // instead.
            12, 25 -> {
                (create(o as TaskScope?, o1 as TaskContinuation) as SuspendTask2).invokeSuspend(a)
                a
            }
            else -> (create(o as TaskScope?, o1 as TaskContinuation) as SuspendTask2).invokeSuspend(a)
        }
    }

    /**
     * Dispatches on kind and, inside each branch, on stage. Stage 0 is the first entry: the branch
     * checks o with throwOnFailure, does its work and, before each suspending call, stores the
     * next stage and any value it will need afterwards in first or second. When a call returns the
     * suspension marker the branch returns it at once; the later resume re-enters here with the
     * call's outcome in o, which throwOnFailure rethrows if it is a failure. o1 is the null
     * fallback returned after illegalState.
     */
    override fun invokeSuspend(o: Any?): Any? {
        val r = kind
        // Fallback height of one pixel for kind 21 when the rounded height comes out below one.
        val i = 1
        // Painter built from a failed load's image in kind 6; it stays null when the failure
        // carries no image.
        var vt: PainterImage? = null
        var o1: Any? = null
        when (r) {
            0 -> {
                val o2 = SuspendMarker.COROUTINE_SUSPENDED
                val s = stage
                if (s != 0) {
                    if (s != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return o1
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val t = first as InteractionEmitter
                    val u = second as PressInteractionEvent?
                    stage = 1
                    // Stage 1 is set before the emit, so if it suspends the resume skips straight
                    // to disposal; the handle in third is disposed once the emit has finished on
                    // either path, and only a null handle is skipped.
                    if (t.emit(u, this) === o2) {
                        return o2
                    }
                }
                val v = third as DisposableRef?
                v?.dispose()
                o1 = UnitValue.INSTANCE
                return o1
            }
            1 -> {
                val o2 = SuspendMarker.COROUTINE_SUSPENDED
                val s = stage
                if (s != 0) {
                    if (s != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return o1
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val t = first as FunctionBase
                    val u = second
                    stage = 1
                    // Runs the captured function with second as its argument; only after it
                    // finishes, at once or on resume, is the scope in third cancelled with a
                    // ScopeCancellation.
                    if (t.invoke(u, this) === o2) {
                        return o2
                    }
                }
                ScopeCalls.cancel(third as TaskScope?, ScopeCancellation())
                o1 = UnitValue.INSTANCE
                return o1
            }
            2 -> {
                val o2 = SuspendMarker.COROUTINE_SUSPENDED
                val s = stage
                if (s != 0) {
                    if (s != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return o1
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val t = first as TaskScope?
                    val jt = ValueRef()
                    // The supplier is observed as a flow, and the collector gets a fresh ValueRef
                    // together with the scope from first and the callback from third; the body
                    // ends with Unit only when that collection finishes.
                    val xe = FlowCalls.observe(second as ValueSupplier?)
                    val v = third as FunctionBase?
                    val aa1 = CollectorLambda(0, jt, t, v)
                    stage = 1
                    if (xe.collect(aa1, this) === o2) {
                        return o2
                    }
                }
                o1 = UnitValue.INSTANCE
                return o1
            }
            3 -> {
                val o2 = SuspendMarker.COROUTINE_SUSPENDED
                val s = stage
                if (s != 0) {
                    if (s != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return o1
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val t = first as EventValue?
                    val u = second as Function3Base
                    // The three-argument handler is called with the node's handlerScope and the
                    // event that create stored in first.
                    val m = (third as HandlerNode).handlerScope
                    stage = 1
                    if (u.invoke(m, t, this) === o2) {
                        return o2
                    }
                }
                o1 = UnitValue.INSTANCE
                return o1
            }
            4 -> {
                val o2 = SuspendMarker.COROUTINE_SUSPENDED
                val s = stage
                if (s != 0) {
                    if (s != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return o1
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    // The pair delivered through invoke is split: its first part becomes the event
                    // and its second part is passed unchanged as the extra handler argument.
                    val t = first as PairValue
                    val a = t.first as EventValue?
                    val b = t.second
                    val u = second as Function4Base
                    val m = (third as HandlerNode).handlerScope
                    stage = 1
                    if (u.invoke(m, a, b, this) === o2) {
                        return o2
                    }
                }
                o1 = UnitValue.INSTANCE
                return o1
            }
            5 -> {
                val u = second as WatchedState?
                val o2 = SuspendMarker.COROUTINE_SUSPENDED
                val s = stage
                if (s != 0) {
                    if (s != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return o1
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    // The flow is observed from a SupplierLambda built over the watched state, and
                    // the collector is given the producer scope, the same watched state and the
                    // mutable state from third.
                    val t = first as ProducerScopeRef?
                    val xe = FlowCalls.observe(SupplierLambda(2, u))
                    val v = third as MutableValueState?
                    val aa1 = CollectorLambda(1, t, u, v)
                    stage = 1
                    if (xe.collect(aa1, this) === o2) {
                        return o2
                    }
                }
                o1 = UnitValue.INSTANCE
                return o1
            }
            6 -> {
                // o2 starts as the incoming result so that a resume at stage 1 or 2 can read the
                // delivered value from it.
                var o2: Any? = o
                val v = third as PainterInput
                val u = second as AsyncPainter
                val o3 = SuspendMarker.COROUTINE_SUSPENDED
                val s = stage
                val wr2: AsyncPainter
                var pr1: PainterState
                if (s == 0) {
                    ResultChecks.throwOnFailure(o)
                    val q = u.interceptor
                    // With an interceptor the request is built with true and handed to it under
                    // stage 1, and its answer is already a PainterState that is applied as it is;
                    // without one the request is built with false and run by the loader under
                    // stage 2, and its LoadResult still has to be turned into a state below.
                    if (q != null) {
                        val u1 = u.buildRequest(v.request, true)
                        val a = v.loader
                        stage = 1
                        o2 = q.intercept(a, u1, this)
                        if (o2 === o3) {
                            return o3
                        }
                        pr1 = o2 as PainterState
                        u.updateState(pr1)
                        val a1 = UnitValue.INSTANCE
                        return a1
                    }
                    val u1 = u.buildRequest(v.request, false)
                    val a = v.loader
                    // The painter is saved in first because the stage 2 resume reads it back as
                    // wr2 for its draw options.
                    first = u
                    stage = 2
                    o2 = a.execute(u1, this)
                    if (o2 === o3) {
                        return o3
                    }
                    wr2 = u
                } else {
                    if (s == 1) {
                        ResultChecks.throwOnFailure(o)
                        pr1 = o2 as PainterState
                        u.updateState(pr1)
                        val a = UnitValue.INSTANCE
                        return a
                    }
                    if (s != 2) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return o1
                    }
                    wr2 = first as AsyncPainter
                    ResultChecks.throwOnFailure(o)
                }
                val z = o2 as LoadResult
                // A success becomes PainterSuccess with a painter made from its image; a failure
                // becomes PainterError whose painter is null unless the failure carries an image,
                // and any other result type raises a no-branch error.
                if (z is LoadSuccess) {
                    val vt1 = PainterConversions.toPainter(z.image, z.request.context, wr2.drawOptions)
                    pr1 = PainterSuccess(vt1, z)
                } else {
                    if (z !is LoadFailure) {
                        Errors.noWhenBranch()
                        return o1
                    }
                    val a = z.image
                    if (a != null) {
                        vt = PainterConversions.toPainter(a, z.request.context, wr2.drawOptions)
                        o1 = vt
                    }
                    pr1 = PainterError(vt, z)
                }
                u.updateState(pr1)
                o1 = UnitValue.INSTANCE
                return o1
            }
            // Runs in phases: update the state flow to true and stop scrolling with
            // PreventUserInput, then, if the controller is still active, run ResetBlock through
            // StateCalls.runWith on that state flow. Stage 2 is the resume after a reset on the
            // normal path; stage 3 is the resume after a reset on the failure path, where the
            // throwable saved in first is rethrown once the reset has finished.
            7 -> {
                val u = second as StateFlowRef
                val v = third as ScrollController
                val o2 = SuspendMarker.COROUTINE_SUSPENDED
                val s = stage
                var failure: Throwable? = null
                if (s != 0) {
                    if (s != 1) {
                        if (s != 2) {
                            if (s == 3) {
                                val t = first as Throwable
                                ResultChecks.throwOnFailure(o)
                                throw t
                            }
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return o1
                        }
                        ResultChecks.throwOnFailure(o)
                        val a = UnitValue.INSTANCE
                        return a
                    }
                    // A failed stopScroll result is caught here so the reset below still runs
                    // before the failure is rethrown.
                    try {
                        ResultChecks.throwOnFailure(o)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    try {
                        val b = true
                        val fo = u as StateFlowImpl
                        fo.updateState(null, b)
                        val bf = MutationPriority.PreventUserInput
                        stage = 1
                        if (v.stopScroll(bf, this) === o2) {
                            return o2
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure != null) {
                    // Reset before the failure is passed on.
                    if (v.isActive()) {
                        val dp1 = ResetBlock(v, null)
                        first = failure
                        stage = 3
                        if (StateCalls.runWith(u, dp1, this) === o2) {
                            return o2
                        }
                    }
                    throw failure
                }
                // When the controller is no longer active the reset is skipped and the body ends
                // with Unit straight away.
                if (v.isActive()) {
                    val dp1 = ResetBlock(v, null)
                    stage = 2
                    if (StateCalls.runWith(u, dp1, this) === o2) {
                        return o2
                    }
                }
                o1 = UnitValue.INSTANCE
                return o1
            }
            8 -> {
                // Queries the billing manager's product configurations in two passes and publishes
                // the combined result. Stage 1 waits for the subscription query while first keeps
                // the one-time list; stage 2 waits for the one-time query while second keeps the
                // subscription result.
                var o2: Any? = o
                val v = third as BillingManager
                val o3 = SuspendMarker.COROUTINE_SUSPENDED
                val s = stage
                val u: Collection<*>
                if (s == 2) {
                    u = second as Collection<*>
                    ResultChecks.throwOnFailure(o)
                } else {
                    val t: ArrayList<Any?>
                    if (s != 0) {
                        if (s != 1) {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return o1
                        }
                        @Suppress("UNCHECKED_CAST")
                        t = first as ArrayList<Any?>
                        ResultChecks.throwOnFailure(o)
                    } else {
                        ResultChecks.throwOnFailure(o)
                        @Suppress("UNCHECKED_CAST")
                        val productConfigs = v.productConfigs as Iterable<ProductConfig>
                        // The id list is presized from the collection size, using 10 when the size
                        // is not known, and it feeds only the debug log.
                        val u1 = CollectionCalls.collectionSizeOrDefault(productConfigs, 10)
                        val list = ArrayList<Any?>(u1)
                        for (q in productConfigs) {
                            list.add(q.productId)
                        }
                        Log.d("_TAG_", "BillingManager: Querying products: $list")
                        @Suppress("UNCHECKED_CAST")
                        val productConfigs1 = v.productConfigs as Iterable<Any?>
                        val list1 = ArrayList<Any?>()
                        // Configurations are filtered by their productType string, so an entry
                        // whose type is neither "subs" nor "inapp" is queried in neither pass.
                        for (o4 in productConfigs1) {
                            if ((o4 as ProductConfig).productType == "subs") {
                                list1.add(o4)
                            }
                        }
                        @Suppress("UNCHECKED_CAST")
                        val productConfigs2 = v.productConfigs as Iterable<Any?>
                        t = ArrayList()
                        for (o4 in productConfigs2) {
                            if ((o4 as ProductConfig).productType == "inapp") {
                                t.add(o4)
                            }
                        }
                        first = t
                        stage = 1
                        // Subscriptions are queried first, one-time products after them.
                        o2 = v.queryWithRetry(list1, "subs", this)
                        if (o2 === o3) {
                            return o3
                        }
                    }
                    u = o2 as Collection<*>
                    // first is cleared once the one-time list has been read into t, so that list
                    // is not held in the field during the second query.
                    first = null
                    second = u
                    stage = 2
                    o2 = v.queryWithRetry(t, "inapp", this)
                    if (o2 === o3) {
                        return o3
                    }
                }
                // The one-time results come first in the combined list, followed by the
                // subscription results.
                val list = IterableCalls.plus(o2 as Iterable<*>, u)
                // An empty combined result only replaces a list that is already empty, so products
                // loaded earlier are kept when both queries return nothing; for example, with
                // three products published and two empty replies, _products keeps its three
                // entries, while any non-empty reply replaces the list outright.
                if (!list.isEmpty() || ((v._products as StateFlowImpl).value as List<*>).isEmpty()) {
                    val fo = v._products as StateFlowImpl
                    fo.updateState(null, list)
                }
                o1 = UnitValue.INSTANCE
                return o1
            }
            // Brings a region into view: the bounds come from a BoundsLambda over the node, the
            // coordinates and the provider. When there are no bounds, or the container already
            // shows them, the body returns Unit without suspending; otherwise it queues a
            // BringIntoViewRequest holding a cancellable continuation and suspends until that
            // continuation completes.
            9 -> {
                val a = UnitValue.INSTANCE
                val t = first as BringIntoViewNode
                val o2 = SuspendMarker.COROUTINE_SUSPENDED
                val s = stage
                if (s != 0) {
                    if (s != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return o1
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val o3 = t.container
                    val u = second as LayoutCoordinatesRef?
                    val v = third as BoundsProvider?
                    val w = BoundsLambda(t, u, v)
                    stage = 1
                    val yr = w.invoke() as RectValue?
                    var o4: Any?
                    if (yr != null && !ContentInViewContainer.isVisible(o3, yr, 0L, 0L, 3)) {
                        // The continuation wraps the intercepted form of this object so it can
                        // later resume this body; its cancellation handler is a CallbackLambda
                        // built from the request queue and the new request.
                        val vg = CancellableHandle(1, ContinuationCalls.intercepted(this))
                        vg.initCancellability()
                        val a1 = BringIntoViewRequest(w, vg)
                        val t1 = o3.requests
                        val a2 = t1.vector
                        // The bounds are read again; if they have become null, the continuation is
                        // resumed at once with Unit and nothing is queued.
                        val yr1 = w.invoke() as RectValue?
                        if (yr1 == null) {
                            vg.resumeWith(a)
                        } else {
                            vg.invokeOnCancellation(CallbackLambda(t1, a1, 13))
                            // The scan walks the queue from its newest entry at the last index
                            // down to index 0; an empty queue gives an empty range, the scan is
                            // skipped and the request lands at index 0.
                            val jd = RangeCalls.until(0, a2.size)
                            val a3 = jd.first
                            var b = jd.last
                            // Queue the request behind the newest one it fits into.
                            run insert@{
                                if (a3 <= b) {
                                    while (true) {
                                        val yr2 = (a2.content[b] as BringIntoViewRequest).currentBounds.invoke() as RectValue?
                                        if (yr2 != null) {
                                            val yr3 = yr1.intersect(yr2)
                                            // An intersection equal to the new bounds means the
                                            // new region lies inside the queued one, so the
                                            // request is placed right after it. For example, new
                                            // bounds 10..20 against queued bounds 0..50 intersect
                                            // to 10..20, and the new request goes in at that
                                            // entry's index plus one.
                                            if (yr3 == yr1) {
                                                a2.add(b + 1, a1)
                                                return@insert
                                            }
                                            if (yr3 != yr2) {
                                                val e = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                                var i1 = a2.size - 1
                                                if (i1 <= b) {
                                                    while (true) {
                                                        (a2.content[b] as BringIntoViewRequest).continuation.cancel(e)
                                                        if (i1 == b) {
                                                            break
                                                        }
                                                        i1++
                                                    }
                                                }
                                            }
                                        }
                                        if (b == a3) {
                                            break
                                        }
                                        b--
                                    }
                                }
                                // Reached only when no queued request contains the new bounds, so
                                // the request goes to the front of the queue.
                                a2.add(0, a1)
                            }
                            // Starts the container's animation with 0L when none is running; an
                            // animation already running is left as it is.
                            if (!o3.isAnimationRunning) {
                                o3.launchAnimation(0L)
                            }
                        }
                        // getResult yields the suspension marker while the continuation is
                        // pending; any other outcome is turned into Unit.
                        o4 = vg.getResult()
                        if (o4 !== o2) {
                            o4 = a
                        }
                    } else {
                        o4 = a
                    }
                    if (o4 === o2) {
                        return o2
                    }
                }
                o1 = a
                return o1
            }
            // Builds a QueryKey from the query's code and text and runs a ScopedBlock over the
            // repository on the io dispatcher; the block's result is returned unchanged, either
            // from this call or, after a suspension, from the stage 1 resume.
            10 -> {
                val o2: Any? = o
                val t = first as ResultCollector?
                var o3: Any? = SuspendMarker.COROUTINE_SUSPENDED
                val s = stage
                if (s != 0) {
                    if (s == 1) {
                        ResultChecks.throwOnFailure(o)
                        o3 = o2
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        o3 = null
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    val u = second as DataRepository?
                    val v = third as QueryInfo
                    val a = v.code
                    val d = v.text
                    val kz = QueryKey(a, d)
                    // first is cleared before the dispatcher switch; the collector it held has
                    // already been read into t.
                    first = null
                    stage = 1
                    val a1 = DispatcherDefaults.DEFAULT
                    val o4 = CoroutineCalls.withContext(DispatcherSet.io, ScopedBlock(u, kz, t, null, 11), this)
                    if (o4 !== o3) {
                        o3 = o4
                    }
                }
                return o3
            }
            11 -> {
                val a = UnitValue.INSTANCE
                val o2 = SuspendMarker.COROUTINE_SUSPENDED
                val s = stage
                if (s != 0) {
                    if (s != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return o1
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    // The channel flow is turned into a channel in the scope from first, and its
                    // elements are emitted into the collector in second; the result is reduced to
                    // Unit unless that call suspended.
                    val t = first as TaskScope?
                    val u = second as FlowCollectorRef?
                    val ir = (third as ChannelFlowRef).produceImpl(t)
                    stage = 1
                    val o3 = EmitCalls.emitAllImpl(u, ir, true, this)
                    if ((if (o3 !== o2) a else o3) === o2) {
                        return o2
                    }
                }
                o1 = a
                return o1
            }
            12 -> {
                val s = stage
                if (s != 0) {
                    // On resume the delivered value completes the future held in first.
                    if (s == 1) {
                        val t = first as FutureResult
                        ResultChecks.throwOnFailure(o)
                        t.future.set(o)
                        o1 = UnitValue.INSTANCE
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    first = second as FutureResult?
                    stage = 1
                    Errors.illegalState("Not implemented")
                }
                return o1
            }
            13 -> {
                val o2 = SuspendMarker.COROUTINE_SUSPENDED
                val s = stage
                if (s == 0) {
                    ResultChecks.throwOnFailure(o)
                    val t = first as SnapshotListRef
                    val v: State = third as MutableValueState
                    // Linear search by key over the snapshot list: i1 counts skipped entries and
                    // becomes the match's index, or -1 when the iterator runs out. For keys a, b,
                    // c and a current value keyed b, i1 ends at 1 and the list scrolls to item 1
                    // with offset 0; with no match the body ends without scrolling.
                    val iterator = t.listIterator()
                    var i1 = 0
                    // Scroll to the entry whose key matches the current value, if there is one.
                    while (true) {
                        val ix = iterator as SnapshotListIterator
                        if (ix.hasNext()) {
                            val b = (ix.next() as ListEntry).key
                            val a = ListDefaults.EMPTY
                            if (!StringCalls.areEqual(b, (v.value as ListEntry).key)) {
                                i1++
                                continue
                            }
                        } else {
                            i1 = -1
                        }
                        if (i1 >= 0) {
                            val u = second as LazyListStateRef
                            stage = 1
                            val x = LazyListStateRef.SAVER
                            if (u.scrollToItem(i1, 0, this) === o2) {
                                return o2
                            }
                        }
                        break
                    }
                } else {
                    if (s != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return o1
                    }
                    ResultChecks.throwOnFailure(o)
                }
                o1 = UnitValue.INSTANCE
                return o1
            }
            14 -> {
                var o2: Any? = SuspendMarker.COROUTINE_SUSPENDED
                val s = stage
                if (s != 0) {
                    if (s == 1) {
                        ResultChecks.throwOnFailure(o)
                        o2 = o
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        o2 = null
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    // Runs a WorkBlock built from the request and the settings in the context from
                    // first, and returns that block's result as the body's result.
                    val t = first as TaskContext?
                    val u = second as WorkRequestInfo?
                    val v = third as WorkSettings?
                    val da = WorkBlock(u, v, null, 2)
                    stage = 1
                    val o3 = CoroutineCalls.withContext(t, da, this)
                    if (o3 !== o2) {
                        o2 = o3
                    }
                }
                return o2
            }
            // Serves a store's data flow: stage 1 reads the current state on the store scope's
            // context, stage 2 emits a StoreData value to the collector, and stage 3 collects the
            // follow-up pipeline into the same collector.
            15 -> {
                val a = UnitValue.INSTANCE
                val v = third as StoreCore
                val o2 = SuspendMarker.COROUTINE_SUSPENDED
                val s = stage
                val u: FlowCollectorRef
                val t: StoreState
                if (s == 2) {
                    t = first as StoreData
                    u = second as FlowCollectorRef
                    ResultChecks.throwOnFailure(o)
                } else {
                    val o3: Any?
                    if (s != 0) {
                        if (s != 1) {
                            if (s == 3) {
                                ResultChecks.throwOnFailure(o)
                                val o4 = a
                                return o4
                            }
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return o1
                        }
                        u = second as FlowCollectorRef
                        ResultChecks.throwOnFailure(o)
                        o3 = o
                    } else {
                        ResultChecks.throwOnFailure(o)
                        u = second as FlowCollectorRef
                        second = u
                        stage = 1
                        o3 = CoroutineCalls.withContext(v.scope.getTaskContext(), ReadLambda(v, null, 2), this)
                        if (o3 === o2) {
                            return o2
                        }
                    }
                    t = o3 as StoreState
                    // Only StoreData emits its value before the updates are followed. A
                    // StoreReadError rethrows its cause, and a StoreFinal ends the block with
                    // nothing emitted.
                    if (t is StoreData) {
                        val b = t.value
                        second = u
                        first = t
                        stage = 2
                        if (u.emit(b, this) === o2) {
                            return o2
                        }
                    } else {
                        if (t is StoreUninitialized) {
                            Errors.illegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            return o1
                        }
                        if (t is StoreReadError) {
                            throw t.cause
                        }
                        if (t is StoreFinal) {
                            val o4 = a
                            return o4
                        }
                    }
                }
                // The follow-up pipeline starts from the cache's state flow and passes it through
                // ReadLambda, TransformLambda and a StateCheckLambda built with the state read
                // above, then runs CompletionLambda when collection ends.
                val b = v.cache.stateFlow as StateFlowImpl
                val te = ReadLambda(v, null, 0)
                val ff = FlowMapping(te, b)
                val ue = TransformLambda(2, 0, null)
                val hf = FlowTransformWhile(ff, ue, 1)
                val jn1 = StateCheckLambda(t, null, 8)
                val ff1 = FlowMapping(hf, jn1, 1)
                val xe = FlowWrapper(0, ff1)
                val ve = CompletionLambda(v, null)
                val df = FlowCompletion(xe, ve)
                // first and second are cleared before the long-running collection, so the initial
                // state and the collector are no longer kept in the fields.
                second = null
                first = null
                stage = 3
                // An AbortingCollector is not collected into; its stored cause is thrown instead.
                if (u is AbortingCollector) {
                    throw u.cause
                }
                val o3 = df.collect(u, this)
                if ((if (o3 !== o2) a else o3) === o2) {
                    return o2
                }
                o1 = a
                return o1
            }
            // Queues an update for the store's write actor and waits for its answer. The message
            // carries the transform from third, a fresh CompletableValue, the cache's current
            // state and the caller's context.
            16 -> {
                val u = second as StoreCore
                val o2 = SuspendMarker.COROUTINE_SUSPENDED
                val s = stage
                if (s != 0) {
                    if (s == 1) {
                        ResultChecks.throwOnFailure(o)
                        o1 = o
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    val t = first as TaskScope
                    val zw = CompletableValue()
                    val bo = u.cache.currentState()
                    val v = third as FunctionBase?
                    val c = t.getTaskContext()
                    val z = UpdateMessage(v, zw, bo, c)
                    val l = u.writeActor
                    val o3 = (l.queue as BufferedChannelRef).trySend(z)
                    // A closed queue rethrows its close cause, or a ChannelClosedError when it
                    // closed without one; a failed send that is not a close raises a check failure
                    // instead of waiting.
                    if (o3 is ClosedResult) {
                        val a = o3.cause
                        throw a ?: ChannelClosedError("Channel was closed normally")
                    }
                    if (o3 !is FailedResult) {
                        // Start the actor loop only for the first pending message.
                        if (((l.remainingCount as CounterHolder).value as AtomicInteger).getAndIncrement() == 0) {
                            CoroutineCalls.launch(l.scope as TaskScope?, null, ActorLoop(l, null, 20), 3)
                        }
                        stage = 1
                        // The result is whatever value zw is completed with; if await suspends,
                        // the stage 1 resume returns the delivered value.
                        o1 = zw.await(this)
                        if (o1 === o2) {
                            o1 = o2
                        }
                    } else {
                        Errors.illegalState("Check failed.")
                    }
                }
                return o1
            }
            // Keeps inProgress true while the block from third runs with the gesture scope from
            // first, and sets it back to false whether the block returns or throws.
            17 -> {
                val d = (second as GestureState).inProgress
                val o2 = SuspendMarker.COROUTINE_SUSPENDED
                val s = stage
                var failure: Throwable? = null
                if (s != 0) {
                    if (s != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return o1
                    }
                    try {
                        ResultChecks.throwOnFailure(o)
                    } catch (e1: Throwable) {
                        failure = e1
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    val t = first as GestureScopeRef?
                    d.value = true
                    try {
                        val v = third as FunctionBase
                        stage = 1
                        if (v.invoke(t, this) === o2) {
                            return o2
                        }
                    } catch (e1: Throwable) {
                        failure = e1
                    }
                }
                if (failure != null) {
                    d.value = false
                    throw failure
                }
                d.value = false
                o1 = UnitValue.INSTANCE
                return o1
            }
            18 -> {
                val o2 = SuspendMarker.COROUTINE_SUSPENDED
                val s = stage
                if (s != 0) {
                    if (s != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return o1
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    // Builds a kind 17 body with a null completion that shares this gesture state
                    // and block, then runs it under the state's mutator at the requested priority
                    // inside coroutineScope.
                    val t = first as GestureState
                    val c = t.mutator
                    val b = t.scope
                    val u = second as MutationPriority?
                    val v = third as FunctionBase?
                    val g = SuspendTask2(t, v, null, 17)
                    stage = 1
                    if (ScopeCalls.coroutineScope(MutateLambda(u, c, g, b, null), this) === o2) {
                        return o2
                    }
                }
                o1 = UnitValue.INSTANCE
                return o1
            }
            19 -> {
                val o2 = SuspendMarker.COROUTINE_SUSPENDED
                val s = stage
                if (s != 0) {
                    if (s != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return o1
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    // The drag handler receives a callback built from the drag scope in first and
                    // the node in third.
                    val t = first as DragEventScope?
                    val u = second as DragHandler
                    val v = third as DragNode?
                    val b = CallbackLambda(t, v, 19)
                    stage = 1
                    if (u.invoke(b, this) === o2) {
                        return o2
                    }
                }
                o1 = UnitValue.INSTANCE
                return o1
            }
            20 -> {
                val u = second as DragNode
                val o2 = SuspendMarker.COROUTINE_SUSPENDED
                val s = stage
                if (s != 0) {
                    if (s != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return o1
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val t = first as TaskScope?
                    val fp = u.onDragStopped
                    // The velocity is negated when the node reverses direction. For example, a
                    // velocity of (100, -300) on a reversed vertical node becomes (-100, 300), and
                    // 300 is passed to onDragStopped together with the scope.
                    val f = VelocityCalls.times((third as DragStoppedEvent).velocity, if (u.reverseDirection) -1.0f else 1.0f)
                    val dr = u.orientation
                    val a = DragDefaults.NO_OP
                    // Only the velocity along the drag orientation is reported.
                    val f1 = if (dr == OrientationKind.Vertical) VelocityCalls.getY(f) else VelocityCalls.getX(f)
                    val f2: Any = f1
                    stage = 1
                    if (fp.invoke(t, f2, this) === o2) {
                        return o2
                    }
                }
                o1 = UnitValue.INSTANCE
                return o1
            }
            // Exports the canvas to a file in the cache: prepare the canvas under stage 1, pick
            // the format and size, render a bitmap, write it and return the File.
            21 -> {
                var v = third as ExportFormat
                val u = second as CanvasState
                val t = first as ImageExporter
                val o2 = SuspendMarker.COROUTINE_SUSPENDED
                val s = stage
                if (s != 0) {
                    if (s != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return o1
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    stage = 1
                    if (t.prepare(u, this) === o2) {
                        return o2
                    }
                }
                // A format reported as unsupported falls back to PNG, which also decides the
                // extension in the file name.
                if (v.isUnsupported()) {
                    v = ExportFormat.PNG
                }
                val yt = u.getSize()
                val intValue = (yt.first as Number).toInt()
                val intValue1 = (yt.second as Number).toInt()
                val g = u.scaleX
                // Scale factors below 1 count as 1, so the export is not shrunk below the canvas
                // size except by the cap. For example, a 2000 by 1000 canvas at scale 3 gives 6000
                // by 3000, and the cap then scales both sides by 0.9 to 5400 by 2700.
                var f = intValue.toFloat() * (if (g < 1) 1 else g)
                val h = u.scaleY
                var f1 = intValue1.toFloat() * (if (h < 1) 1 else h)
                val max = Math.max(f, f1)
                // Keep the longer side within 5400 px.
                if (max > 5400.0f) {
                    val f2 = 5400.0f / max
                    f *= f2
                    f1 *= f2
                }
                val i1 = MathCalls.roundToInt(f)
                // Each rounded side is raised to at least one pixel, so a tiny or zero-sized
                // canvas still yields a positive bitmap size.
                val i2 = if (i1 < 1) 1 else i1
                val i3 = MathCalls.roundToInt(f1)
                val i4 = if (i3 >= 1) i3 else i
                val bitmap: Bitmap = ImageExporter.renderBitmap(t, u, 0, max, PairValue(i2, i4), false, null, null, 488)
                val cacheDir = t.context.cacheDir
                val file = File(cacheDir, "exports")
                file.mkdirs()
                // The name combines the document id, the current time in milliseconds and the
                // format's extension, so repeated exports of one document write separate files in
                // the exports folder.
                val s1 = "${t.document.id}-${System.currentTimeMillis()}-full.${v.extension}"
                val file1 = File(file, s1)
                o1 = file1
                val stream: FileOutputStream
                // From here on the bitmap is recycled on every exit, including a failed open,
                // write or close; a failed write closes the stream through closeFinally and then
                // rethrows the write error.
                try {
                    stream = FileOutputStream(file1)
                } catch (e: Throwable) {
                    bitmap.recycle()
                    throw e
                }
                try {
                    v.write(bitmap, stream)
                } catch (e1: Throwable) {
                    try {
                        CloseCalls.closeFinally(stream, e1)
                        throw e1
                    } catch (e3: Throwable) {
                        bitmap.recycle()
                        throw e3
                    }
                }
                try {
                    stream.close()
                } catch (e: Throwable) {
                    bitmap.recycle()
                    throw e
                }
                // The value returned is the written File stored in o1 above.
                bitmap.recycle()
                return o1
            }
            // Collects the holder's flow into a CollectorLambda that shares a new, empty list with
            // the scope and the batch handler; the body finishes with Unit when the flow
            // completes.
            22 -> {
                val o2 = SuspendMarker.COROUTINE_SUSPENDED
                val s = stage
                if (s != 0) {
                    if (s != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return o1
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val t = first as TaskScope?
                    val list = ArrayList<Any?>()
                    val ue = (second as FlowHolder).openFlow()
                    val v = third as BatchHandler?
                    val aa1 = CollectorLambda(2, list, t, v)
                    stage = 1
                    if (ue.collect(aa1, this) === o2) {
                        return o2
                    }
                }
                o1 = UnitValue.INSTANCE
                return o1
            }
            23 -> {
                val a = UnitValue.INSTANCE
                val o2 = SuspendMarker.COROUTINE_SUSPENDED
                val s = stage
                if (s != 0) {
                    if (s != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return o1
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    // A RepeatLambda is built from the flow source and the producer scope and
                    // handed, with the lifecycle, to a ScopedBlock run inside coroutineScope; that
                    // call's result is reduced to Unit unless it suspended.
                    val t = first as ProducerScopeRef?
                    val u = second as LifecycleRef
                    val v = third as FlowSource?
                    val ze = RepeatLambda(v, t, null, 0)
                    stage = 1
                    var o3: Any? = a
                    // Nothing is collected once the lifecycle is destroyed.
                    if (u.currentLifecycleState() != LifecycleStateKind.DESTROYED) {
                        o3 = ScopeCalls.coroutineScope(ScopedBlock(u, ze, null, 19), this)
                        if (o3 !== o2) {
                            o3 = a
                        }
                    }
                    if (o3 === o2) {
                        return o2
                    }
                }
                o1 = a
                return o1
            }
            // Same emit-then-dispose order as kind 0, here for a hover event.
            24 -> {
                val o2 = SuspendMarker.COROUTINE_SUSPENDED
                val s = stage
                if (s != 0) {
                    if (s != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return o1
                    }
                    ResultChecks.throwOnFailure(o)
                } else {
                    ResultChecks.throwOnFailure(o)
                    val t = first as InteractionEmitter
                    val u = second as HoverInteractionEvent?
                    stage = 1
                    if (t.emit(u, this) === o2) {
                        return o2
                    }
                }
                val v = third as DisposableRef?
                v?.dispose()
                o1 = UnitValue.INSTANCE
                return o1
            }
            // Runs without suspending: only when the State in first is true and the load state is
            // an OnPending not yet handled does it set the item at index stage to false; stage
            // itself is never changed here.
            25 -> {
                ResultChecks.throwOnFailure(o)
                if ((first as State).value as Boolean) {
                    val loadState = second as LoadState?
                    if (loadState is OnPending && !loadState.handled) {
                        (third as ItemStateController).setItemState(stage, false)
                    }
                }
                return UnitValue.INSTANCE
            }
            // Drains the channel in third with an iterator: each received Unit clears the pending
            // flag and advances the global snapshot if it holds changes. The channel and the
            // iterator are kept in first and second across each hasNext suspension.
            26 -> {
                val o2 = SuspendMarker.COROUTINE_SUSPENDED
                val s = stage
                val t: ReceiveChannelRef
                var u: ChannelIteratorRef? = null
                var o3: Any? = null
                if (s != 0) {
                    if (s != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return o1
                    }
                    u = second as ChannelIteratorRef?
                    t = first as ReceiveChannelRef
                    try {
                        ResultChecks.throwOnFailure(o)
                        o3 = o
                    } catch (e: Throwable) {
                        // Any failure while waiting cancels the channel with that throwable before
                        // it is rethrown.
                        ChannelCalls.cancelConsumed(t, e)
                        throw e
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    val v = third as BufferedChannelRef
                    t = v
                    try {
                        val dc = ChannelIteratorImpl(v)
                        u = dc
                        first = t
                        second = u
                        stage = 1
                        o3 = dc.hasNext(this)
                        if (o3 === o2) {
                            return o2
                        }
                    } catch (e: Throwable) {
                        ChannelCalls.cancelConsumed(t, e)
                        throw e
                    }
                }
                try {
                    while (o3 as Boolean) {
                        val dc = u as ChannelIteratorImpl
                        u = dc
                        val mf = dc.next() as UnitValue
                        // The pending flag is cleared for each received signal before the snapshot
                        // is examined under the global lock.
                        ApplyFlags.pending.set(false)
                        val c = SnapshotGlobal.lock
                        // Advance the global snapshot only when it holds changes.
                        val i1: Int = synchronized(c) {
                            val h = SnapshotGlobal.globalSnapshot.modified
                            if (h != null && h.hasChanges()) 1 else 0
                        }
                        if (i1 != 0) {
                            SnapshotGlobal.advanceGlobal()
                        }
                        first = t
                        second = u
                        stage = 1
                        o3 = dc.hasNext(this)
                        if (o3 === o2) {
                            return o2
                        }
                    }
                } catch (e: Throwable) {
                    ChannelCalls.cancelConsumed(t, e)
                    throw e
                }
                // hasNext returning false ends the loop, and the channel is then cancelled with no
                // cause.
                t.cancel(null)
                return UnitValue.INSTANCE
            }
            // Loads a file through the provider with the collector from third and returns it,
            // possibly null; the scope in first is kept for the failure path.
            27 -> {
                val t = first as TaskScope
                val o2 = SuspendMarker.COROUTINE_SUSPENDED
                val s = stage
                if (s != 0) {
                    if (s != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return o1
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                }
                // HandledFailure passes through this try unchanged, while any other Exception is
                // handled in the catch below.
                try {
                    val o3: Any?
                    if (s != 0) {
                        ResultChecks.throwOnFailure(o)
                        o3 = o
                    } else {
                        val u = second as FileProvider
                        val v = third as ResultCollector?
                        first = t
                        stage = 1
                        o3 = u.loadFile(v, this)
                        if (o3 === o2) {
                            return o2
                        }
                    }
                    return o3 as File?
                } catch (rw: HandledFailure) {
                    throw rw
                } catch (e: Exception) {
                    // The scope's job is checked with ensureActive before wrapping; the failure is
                    // then wrapped in WrappedFailure, reported unless FailureChecks marks it as
                    // expected, and thrown as the wrapper.
                    JobCalls.ensureActive(t.getTaskContext())
                    val qw = WrappedFailure(e)
                    if (!FailureChecks.isExpected(e)) {
                        val a = ErrorReporter.INSTANCE
                        ErrorReporter.report(qw)
                    }
                    throw qw
                }
            }
            else -> {
                // Writes the Long from third under the preference key in second by passing an
                // UpdateLambda around a PreferenceWriteLambda to the store's update; the update's
                // result is returned as the body's result, at once or from the stage 1 resume.
                var o2: Any? = SuspendMarker.COROUTINE_SUSPENDED
                val s = stage
                if (s != 0) {
                    if (s == 1) {
                        ResultChecks.throwOnFailure(o)
                        o2 = o
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        o2 = null
                    }
                } else {
                    ResultChecks.throwOnFailure(o)
                    val d = (first as PreferencesRepository).store
                    val u = second as PreferenceKey?
                    val v = third as Long?
                    val bj1 = PreferenceWriteLambda(u, v, null, 12)
                    stage = 1
                    val o3 = d.update(UpdateLambda(bj1, null, 2), this)
                    if (o3 !== o2) {
                        o2 = o3
                    }
                }
                return o2
            }
        }
    }
}
