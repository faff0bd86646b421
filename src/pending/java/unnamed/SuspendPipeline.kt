/*
 * Runs one of several coroutine bodies chosen by kind, and every body keeps its progress in the
 * shared label, first, second, third and flag fields, because local variables do not survive a
 * suspension. Each constructor fixes kind and spreads its arguments over those slots. create
 * builds a fresh instance with the same slots for a new completion, and invoke calls create and
 * then invokeSuspend with Unit. invokeSuspend branches on kind and then on label, so a resumed
 * call continues after the suspension point that last set label. The companion's publishState
 * turns an asset pack state into messages offered to a producer and closes it for some statuses.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.assetpacks.bs

import java.io.Serializable
import java.util.concurrent.Executor

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Coroutine body shared by several suspend lambdas; `kind` selects which one runs.
class SuspendPipeline : SuspendLambdaBase, SuspendFunction2<Any?, Continuation2<Any?>?, Any?> {
    /**
     * Resume point. It is 0 on first entry and is set to the next step just before each call that
     * may suspend. Any value a branch does not expect raises the illegal-state error and returns
     * null.
     */
    var label: Int = 0
    /**
     * Fixed at construction. The constructors for kinds 0, 5 and 6 set it themselves, and the
     * other two take it as their last argument.
     */
    val kind: Int

    /**
     * Its meaning depends on kind. For kinds 4 and 7, create fills it from the invoke argument
     * instead of the constructor, and both of those bodies set it to null before their last
     * suspension.
     */
    var first: Any? = null

    /**
     * Read by every body, where it selects between two behaviours, for example which target field
     * is written or which request path is taken.
     */
    val flag: Boolean

    /**
     * Also reused as saved state: kind 6 stores its press state here before suspending so that
     * step 1 can read it back.
     */
    var second: Any? = null

    val third: Any?

    constructor(density: Shape2, result: Result, flag: Boolean, target: PendingResult, continuation: Continuation2<Any?>?) : super(2, continuation) {
        kind = 0
        first = density
        second = result
        this.flag = flag
        third = target
    }

    /**
     * Shared by kinds 1 to 3, which keep their three objects in first, second and third in
     * argument order.
     */
    constructor(flag: Boolean, o: Any?, o1: Any?, o2: Any?, continuation: Continuation2<Any?>?, i: Int) : super(2, continuation) {
        kind = i
        this.flag = flag
        first = o
        second = o1
        third = o2
    }

    /**
     * Used for kinds 4 and 7, where first stays null until create assigns the invoke argument to
     * it.
     */
    constructor(context: Any?, flag: Boolean, serializable: Serializable, continuation: Continuation2<Any?>?, i: Int) : super(2, continuation) {
        kind = i
        second = context
        this.flag = flag
        third = serializable
    }

    /**
     * Kind 5 keeps the palette state in first, the animation spec in second and the action to run
     * afterwards in third.
     */
    constructor(state: ColorPaletteState, flag: Boolean, spec: Callback, action: Action, continuation: Continuation2<Any?>?) : super(2, continuation) {
        kind = 5
        first = state
        this.flag = flag
        second = spec
        third = action
    }

    /**
     * The arguments are stored out of order: the state goes into third and the emitter into first.
     * create passes them back in the same swapped order, so each slot keeps its content.
     */
    constructor(state: MutableState2, flag: Boolean, density: Shape2, continuation: Continuation2<Any?>?) : super(2, continuation) {
        kind = 6
        third = state
        this.flag = flag
        first = density
    }

    /**
     * A fresh instance is needed for each run because label and the slots hold per-run progress.
     * create copies the captured slots unchanged and uses value only for kinds 4 and 7.
     */
    override fun create(value: Any?, completion: Continuation2<Any?>): Continuation2<Any?> {
        return when (kind) {
            0 -> SuspendPipeline(first as Shape2, second as Result, flag, third as PendingResult, completion)
            1 -> SuspendPipeline(flag, first, second, third, completion, 1)
            2 -> SuspendPipeline(flag, first, second, third, completion, 2)
            3 -> SuspendPipeline(flag, first, second, third, completion, 3)
            4 -> {
                // value becomes the receiver. Kind 4 later reads it as a ConnectionScope and kind
                // 7 reads it as a StateProducer.
                val pipeline = SuspendPipeline(second, flag, third as Serializable, completion, 4)
                pipeline.first = value
                pipeline
            }

            5 -> SuspendPipeline(
                first as ColorPaletteState,
                flag,
                second as Callback,
                third as Action,
                completion
            )

            6 -> SuspendPipeline(third as MutableState2, flag, first as Shape2, completion)
            else -> {
                // Reached for kind 7 and for any kind above 6, and it always rebuilds with kind 7.
                val pipeline = SuspendPipeline(second, flag, third as Serializable, completion, 7)
                pipeline.first = value
                pipeline
            }
        }
    }

    /**
     * p2 is cast to a non-null type, so a null completion throws before any body runs.
     */
    override fun invoke(p1: Any?, p2: Continuation2<Any?>?): Any? {
        return (create(p1, p2 as Continuation2<Any?>) as SuspendPipeline).invokeSuspend(Unit)
    }

    /**
     * Receives Unit on the first run and the resumed value afterwards. Each step calls
     * throwOnFailure on it first, so a failure from the suspended call is rethrown here.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                // Waits the tap delay, emits the press and then remembers it on the target.
                val value = second as Result
                val suspended = COROUTINE_SUSPENDED
                // The labeled run lets step 2 jump straight to storing the value, while steps 0
                // and 1 fall through to the emit below.
                run emit@{
                    when (label) {
                        0 -> {
                            ResultUtils.throwOnFailure(result)
                            // The label is set before the delay so that resuming from it lands in
                            // step 1, which then proceeds to emit.
                            label = 1
                            if (Delays.delay(ClickTiming.tapDelay, this) === suspended) {
                                return suspended
                            }
                        }

                        1 -> ResultUtils.throwOnFailure(result)
                        2 -> {
                            ResultUtils.throwOnFailure(result)
                            return@emit
                        }

                        else -> {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    label = 2
                    if ((first as Shape2).emit(value, this) === suspended) {
                        return suspended
                    }
                }
                val target = third as PendingResult
                // flag chooses which field of the target receives the emitted value.
                if (flag) {
                    target.flaggedResult = value
                } else {
                    target.lastResult = value
                }
                return Unit
            }

            1 -> {
                // Animates the job's progress to 1; the running flag is cleared on success and on failure.
                val job = first as DownloadJob
                // Read before the try so that both the catch and the normal exit can reset it.
                val running = job.running
                val progress = job.progress
                val suspended = COROUTINE_SUSPENDED
                val step = label
                // Only step 0 checks the result before the try. Unknown steps return null without
                // touching running.
                if (step == 0) {
                    ResultUtils.throwOnFailure(result)
                } else if (step != 1 && step != 2) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                try {
                    run animate@{
                        when (step) {
                            // When flag is false, step 0 skips the snap to 0 and animates from the
                            // current progress.
                            0 -> if (flag) {
                                label = 1
                                if (progress.snapTo(this, 0.0f) === suspended) {
                                    return suspended
                                }
                            }

                            1 -> ResultUtils.throwOnFailure(result)
                            else -> {
                                ResultUtils.throwOnFailure(result)
                                return@animate
                            }
                        }
                        val spec = second as TransitionSpec
                        val callback = third as ProgressCallback
                        val block = ProgressBlock(callback, job, 0)
                        label = 2
                        // A suspension here returns without resetting running. The reset happens
                        // only when the body later resumes and either finishes or throws.
                        if (ColorPaletteState.animateTo(progress, 1.0f, spec, block, this, 4) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // Any failure from the snap or the animation clears running before
                    // propagating.
                    running.value = false
                    throw e
                }
                running.value = false
                return Unit
            }

            2 -> {
                // When flag is set and loaded is still false, the fetch block runs on the IO
                // dispatcher. In every other case the body returns Unit at once.
                val loaded = first as MutableState2
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        if (flag) {
                            if (!(loaded.value as Boolean)) {
                                val io = Dispatch.io
                                // The block receives the string from second, the state from third
                                // and loaded itself.
                                val block = FetchBlock(second as String, third as MutableState2, loaded, null)
                                label = 1
                                if (Builders.withContext(io, block, this) === suspended) {
                                    return suspended
                                }
                            }
                        }
                    }

                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            3 -> {
                // Loads the bitmap off the main thread once and stores it in the state.
                val image = first as MutableState2
                val suspended = COROUTINE_SUSPENDED
                val loadedBitmap: Any?
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        if (!flag) {
                            return Unit
                        }
                        // If a LoadedImage is already present, the body skips the load and
                        // returns.
                        if ((image.value as LoadedImage?) != null) {
                            return Unit
                        }
                        val io = Dispatch.io
                        val task = LoaderTask(second as BitmapSource, third as String, null, 19)
                        label = 1
                        // withContext may finish without suspending, and then its return value is
                        // used directly. Otherwise the bitmap arrives as result in step 1.
                        loadedBitmap = Builders.withContext(io, task, this)
                        if (loadedBitmap === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        loadedBitmap = result
                    }

                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The loader's result must be a Bitmap or this cast throws, and the state is then
                // left unchanged.
                val bitmap = loadedBitmap as Bitmap
                image.value = LoadedImage(true, bitmap)
                return Unit
            }

            4 -> {
                // Clears the tables, checkpoints the WAL and vacuums when not inside a transaction.
                val database = second as Database
                val suspended = COROUTINE_SUSPENDED
                val scope: ConnectionScope
                var inTransaction: Any?
                val step = label
                when (step) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        scope = first as ConnectionScope
                        // first holds the scope across each suspension so that steps 1 to 5 can
                        // recover it.
                        first = scope
                        label = 1
                        inTransaction = scope.inTransaction(this)
                        if (inTransaction === suspended) {
                            return suspended
                        }
                    }

                    1, 2, 3, 4, 5 -> {
                        scope = first as ConnectionScope
                        ResultUtils.throwOnFailure(result)
                        // For steps 1 and 4 this is the Boolean from an inTransaction query. For
                        // the other steps it is a value that the skipped checks never read.
                        inTransaction = result
                    }

                    // Resumes after VACUUM and only refreshes the tracker, since everything else
                    // is already done.
                    6 -> {
                        ResultUtils.throwOnFailure(result)
                        val tracker = database.getInvalidationTracker()
                        tracker.trigger.refresh(tracker.tableIds, tracker.tableNames)
                        return Unit
                    }

                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The tracker is synced before clearing only when no transaction is open.
                if (step <= 1) {
                    if (!(inTransaction as Boolean)) {
                        val tracker = database.getInvalidationTracker()
                        first = scope
                        label = 2
                        if (tracker.sync(this) === suspended) {
                            return suspended
                        }
                    }
                }
                if (step <= 2) {
                    val mode = TransactionMode.IMMEDIATE
                    // The clearing block gets flag and the table name array held in third, and it
                    // runs in an IMMEDIATE transaction.
                    val block = ClearTablesBlock(flag, third as Array<String>, null)
                    first = scope
                    label = 3
                    if (scope.withTransaction(mode, block, this) === suspended) {
                        return suspended
                    }
                }
                if (step <= 3) {
                    first = scope
                    label = 4
                    inTransaction = scope.inTransaction(this)
                    if (inTransaction === suspended) {
                        return suspended
                    }
                }
                // If a transaction is open at this point, the checkpoint, the VACUUM and the final
                // tracker refresh are all skipped.
                if (step <= 4) {
                    if (inTransaction as Boolean) {
                        return Unit
                    }
                    first = scope
                    label = 5
                    if (SqlStatements.execSql(scope, "PRAGMA wal_checkpoint(FULL)", this) === suspended) {
                        return suspended
                    }
                }
                // The scope is no longer needed, because step 6 only uses the database.
                first = null
                label = 6
                if (SqlStatements.execSql(scope, "VACUUM", this) === suspended) {
                    return suspended
                }
                // Reached only when VACUUM completes without suspending. Otherwise step 6 performs
                // the same refresh.
                val tracker = database.getInvalidationTracker()
                tracker.trigger.refresh(tracker.tableIds, tracker.tableNames)
                return Unit
            }

            5 -> {
                // Animates the palette state to 1 when flag is set and to 0 otherwise, then
                // invokes the action held in third once the animation returns.
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val state = first as ColorPaletteState
                        val target = if (flag) 1.0f else 0.0f
                        val spec = second as Callback
                        label = 1
                        if (ColorPaletteState.animateTo(state, target, spec, null, this, 12) === suspended) {
                            return suspended
                        }
                    }

                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (third as Action).invoke()
                return Unit
            }

            6 -> {
                // Ends a pending press with a release or a cancel event and clears it.
                var pressState = third as MutableState2
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val value = pressState.value as Result?
                        if (value != null) {
                            val source = first as Shape2?
                            val event: ResultEvent = if (flag) ReleaseEvent(value) else CancelEvent(value)
                            // With no emitter, the press is cleared without sending any event.
                            if (source != null) {
                                // The state is saved in second because pressState, a local, is
                                // lost when the coroutine suspends.
                                second = pressState
                                label = 1
                                if (source.emit(event, this) === suspended) {
                                    return suspended
                                }
                            }
                            // Reached when the emit completes without suspending. Step 1 performs
                            // the same clearing after a resume.
                            pressState.value = null
                        }
                    }

                    1 -> {
                        pressState = second as MutableState2
                        ResultUtils.throwOnFailure(result)
                        pressState.value = null
                    }

                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            else -> {
                // Requests the pack and forwards its state updates until the producer is closed.
                val producer = first as StateProducer
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val manager = PackManagers.forContext(second as Context)
                        val packName = third as String
                        val listener = PackStateListener(packName, producer)
                        // The listener is registered before either request starts, and the
                        // unregister block built from it is handed to awaitClose below.
                        manager.register(listener)
                        // With flag set, the body clears the pending request, runs the pack task
                        // on the manager's executor and attaches a completion listener to the
                        // source's task. Without it, the body fetches the single pack name and
                        // wires separate success and failure listeners.
                        if (flag) {
                            PackSession.pendingRequest = null
                            val name = third as String
                            val source = TaskCompletionSource<Any?>()
                            (manager.executorProvider.get() as Executor).execute(PackTask(8, manager, name, source))
                            val task = source.a
                            val completedName = third as String
                            task.addCompletionListener(PackCompletion(6, manager, completedName, producer))
                        } else {
                            val name = third as String
                            val task: Task<*> = manager.fetch(listOf(name))
                            val handler = PackFetchHandler(name, producer, 10)
                            val successListener = TaskListener(0, handler)
                            val impl = task as TaskImpl<*>
                            impl.addSuccessListener(TaskExecutors.a, successListener)
                            impl.addFailureListener(TaskListener(1, producer))
                        }
                        val unregister = UnregisterBlock(manager, listener, 24)
                        // The producer is not read again on resume, so first is dropped before
                        // suspending.
                        first = null
                        label = 1
                        if (Producers.awaitClose(producer, unregister, this) === suspended) {
                            return suspended
                        }
                    }

                    // Step 1 only rethrows a failure, and the unregister block given to awaitClose
                    // stays in its hands.
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }
        }
    }

    companion object {
        // Maps an asset pack status to the state sent to the producer.
        @JvmStatic
        fun publishState(scope: StateProducer, state: bs) {
            // Reads the status and error code from the state. Any status not listed below returns
            // without offering anything.
            val status = state.b
            val errorCode = state.c
            // Passed as the progress when the total is not positive.
            val noProgress: Float? = null
            when (status) {
                // These statuses send PackPending and leave the producer open.
                1, 7, 9 -> {
                    (scope as StateProducerCoroutine).channel.offer(PackPending)
                    return
                }

                2 -> {
                    val total = state.e
                    // Progress is the ratio clamped to 0..1; for example, 50 of 200 gives 0.25. A
                    // total of 0 or less yields null instead of dividing by zero.
                    val progress = if (total > 0L) (state.d.toFloat() / total).coerceIn(0.0f, 1.0f) else noProgress
                    val update = PackProgress(progress)
                    (scope as StateProducerCoroutine).channel.offer(update)
                    return
                }

                // Reports full progress but, unlike status 4, does not close the producer.
                3 -> {
                    val update = PackProgress(1.0f)
                    (scope as StateProducerCoroutine).channel.offer(update)
                    return
                }

                // Sends PackCompleted and then closes with a null cause, which ends the awaitClose
                // in the request body.
                4 -> {
                    val producer = scope as StateProducerCoroutine
                    producer.offer(PackCompleted)
                    producer.close(null)
                    return
                }

                // Statuses 5 and 6, and status 8 with a nonzero code, send PackFailed carrying the
                // code and then close the producer.
                5, 6, 8 -> {
                    // A pack that is simply not installed is not reported as a failure.
                    if (status == 8 && errorCode == 0) {
                        return
                    }
                    val failure = PackFailed(errorCode)
                    val producer = scope as StateProducerCoroutine
                    producer.offer(failure)
                    producer.close(null)
                    return
                }

                else -> return
            }
        }
    }
}
