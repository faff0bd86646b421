/*
 * Runs one of two coroutine bodies as a resumable state machine. The constructor fixes the body in
 * _cI, create copies the captured fields into a fresh instance, and invokeSuspend resumes at
 * _label. Before each suspension it saves its locals into fields, so a later resume can read them
 * back. Body 0 waits, computes the grown size, and runs a request through a runner obtained from
 * the Context; only a BitmapOutcome writes that size back to the two IntCells. Body 1 takes a
 * first height from a flow built on the list state and scrolls. It then sets shown to true and
 * waits up to 300 ms for the next height, scrolling again for each one that arrives.
 */
package unnamed

import android.content.Context

/**
 * Suspend lambda with two bodies, selected by [_cI].
 *
 * 0: after a short delay, grows the size states to the area size once the
 * request built for it succeeds.
 * 1: scrolls the list to the index, offset by half of the free viewport height,
 * and repeats while new heights arrive within the timeout.
 */
class AnimatedResizeLoop: SuspendLambda, kotlin.jvm.functions.Function2<CoroutineScope2, Continuation2<Unit>, Any?> {

    /**
     * Set to 0 by the first constructor and to 1 by the second; create and invokeSuspend both
     * branch on it.
     */
    val _cI: Int

    /**
     * Fills only the body 0 fields; the body 1 fields keep their defaults.
     */
    constructor(
        areaWidth:Int,
        areaHeight:Int,
        context:Context,
        curWidthAnim:IntCell,
        curHeightAnim:IntCell,
        imagePath:String,
        editorObject:EditorObject,
        isPosterView:Boolean,
        completion: Continuation2<Any?>?
    ) : super(2, completion) {
        
        this._cI = 0
        _W = areaWidth
        _H = areaHeight
        _Ctx = context
        _cw = curWidthAnim
        _H1 = curHeightAnim
        _m = imagePath
        _cEO = editorObject
        _cP = isPosterView
    }

    /**
     * Fills only the body 1 fields; the body 0 fields keep their defaults.
     */
    constructor(
        index: Int,
        listState: SnapListState,
        shown: MutableValue,
        completion: Continuation2<Any?>?
    ) : super(2, completion) {

        this._cI = 1
        _index = index
        _list = listState
        _shown = shown
    }

    /**
     * Resume point. Body 0 uses 0 (start), 1 (after the delay) and 2 (after execute). Body 1 uses
     * 0 to 4. Any other value reports a resume before invoke.
     */
    var _label: Int = 0

    var _W: Int = 0
    var _H: Int = 0
    var _m: String? = null
    var _Ctx: Context? = null
    var _cw: IntCell? = null
    var _H1: IntCell? = null
    var _cEO: EditorObject? = null
    var _cP: Boolean = false
    /**
     * The grown size is held in fields so that it survives the suspension in execute and can be
     * written once the result arrives.
     */
    var _nW: Int = 0
    var _nH: Int = 0

    var _index: Int = 0
    var _list: SnapListState? = null
    var _shown: MutableValue? = null
    /**
     * Fields from here on hold body 1 locals across its suspensions, and are read back in the
     * label branches.
     */
    var _heights: ValueStream? = null
    var _height: IntBox? = null
    var _pending: IntBox? = null
    var _animate: Boolean = false
    var _first: Int = 0
    var _itemHeight: Int = 0
    var _offset: Int = 0

    override fun create(p0: Any?, p1: Continuation2<*>): Continuation2<Unit> {

        return when(_cI) {
            // The !! calls require that the matching constructor set these fields; p0 is ignored.
            0 -> AnimatedResizeLoop(_W, _H, _Ctx!!, _cw!!, _H1!!, _m!!, _cEO!!, _cP, p1 as Continuation2<Any?>) as Continuation2<Unit>
            else -> AnimatedResizeLoop(_index, _list!!, _shown!!, p1 as Continuation2<Any?>) as Continuation2<Unit>
        }
    }

    override fun invoke(p0: CoroutineScope2, p1: Continuation2<Unit>): Any? {

        // Works on a fresh copy, so each invoke starts at label 0 rather than reusing this
        // instance's state.
        return (create(p0, p1) as AnimatedResizeLoop).invokeSuspend(Unit)
    }
    
    override fun invokeSuspend(p0: Any?): Any? {

        val suspended = CoroutineSingletons2.COROUTINE_SUSPENDED

        when(_cI) {
            
            0 -> {

                val curWidth = _cw!!
                val curHeight = _H1!!

                when(_label) {

                    0 -> {

                        ResultUtils.throwOnFailure(p0)

                        // Skips all work when the area already fits. With W=100, H=80 and cells at
                        // 120 and 90 it returns at once; if either dimension is larger it goes on.
                        if(_W <= curWidth.get() && _H <= curHeight.get()) return Unit

                        _label = 1

                        // The label is set before the delay so that a resume takes branch 1 and
                        // falls through to the size computation.
                        if(Delays.delay(180L, this) == suspended) return suspended
                    }
                    1 -> ResultUtils.throwOnFailure(p0)
                    2 -> ResultUtils.throwOnFailure(p0)
                    else -> {

                        Logger2.fail("call to \'resume\' before \'invoke\' with coroutine")
                        return null
                    }
                }

                val outcome: Any?

                if(_label == 2) {

                    // Label 2 means the coroutine was resumed by execute, so p0 is its outcome.
                    outcome = p0
                } else {

                    // The cells are read again after the delay, and each dimension only grows.
                    // With W=200 and current width 150, _nW is 200; with H=80 and current height
                    // 90, _nH stays 90.
                    _nW = maxOf(_W, curWidth.get())
                    _nH = maxOf(_H, curHeight.get())

                    val runner = SubscriptionKt.runnerFor(_Ctx!!)

                    val request = DispatcherHolder2.buildRequest(_Ctx!!, _m!!, _cEO!!, _cP, _nW, _nH)

                    _label = 2

                    outcome = runner.execute(request, this)
                    if(outcome == suspended) return suspended
                }

                // Any other outcome leaves the cells as they were.
                if(outcome is BitmapOutcome) {

                    curWidth.set(_nW)
                    curHeight.set(_nH)
                }

                return Unit
            }
            
            else -> {

                val listState = _list!!
                val shown = _shown!!
                val heights: ValueStream
                val height: IntBox
                val animate: Boolean
                var first: Int
                // 0: scroll, 1: wait for the next height, 2: apply the waited height
                var step: Int
                var next: Any? = null
                var target: IntBox? = null

                when(_label) {

                    0 -> {

                        ResultUtils.throwOnFailure(p0)

                        // A negative index ends the body before any scroll, and shown is left
                        // untouched.
                        if(_index < 0) return Unit

                        val source = Dispatchers2.toFlow(Flow1(listState, 2))
                        heights = StreamOps.wrap(Flow2(source, 1))

                        // shown is read once here; later passes reuse the saved _animate.
                        animate = shown.getValue() as Boolean
                        val box = IntBox()

                        _heights = heights
                        _height = box
                        _pending = box
                        _animate = animate
                        _label = 1

                        // On suspension, label 1 resumes and writes the arriving height into
                        // _pending, which is the same box.
                        val firstHeight = ServiceLocator2.first(heights, this)
                        if(firstHeight == suspended) return suspended

                        height = box
                        box.value = (firstHeight as Number).toInt()
                        first = 1
                        step = 0
                    }
                    1 -> {

                        animate = _animate
                        val box = _pending!!
                        height = _height!!
                        heights = _heights!!
                        ResultUtils.throwOnFailure(p0)

                        // p0 is the first height that first(...) delivered.
                        box.value = (p0 as Number).toInt()
                        first = 1
                        step = 0
                    }
                    // Labels 2 and 3 resume after either scroll variant; both continue at the wait
                    // step.
                    2, 3 -> {

                        animate = _animate
                        height = _height!!
                        heights = _heights!!
                        ResultUtils.throwOnFailure(p0)

                        first = _first
                        step = 1
                    }
                    // p0 is the result of runWithTimeout: either a new height or null.
                    4 -> {

                        first = _first
                        animate = _animate
                        target = _pending
                        height = _height!!
                        heights = _heights!!
                        ResultUtils.throwOnFailure(p0)

                        next = p0
                        step = 2
                    }
                    else -> {

                        Logger2.fail("call to \'resume\' before \'invoke\' with coroutine")
                        return null
                    }
                }

                while (true) {

                    if(step == 0) {

                        // Uses the low 32 bits of the last visible item's size as its height, or 0
                        // when no item is visible.
                        val itemInfo = CollectionUtils.lastOrNull(listState.layoutInfo().visibleItems) as ListItemInfo?
                        val itemHeightPx: Int =
                            if (itemInfo != null) (itemInfo.size and 0xffffffffL).toInt() else 0
                        // Centres the item in the remaining height. With height 1000 and item 400,
                        // spacing is 300 and the offset is -300. An item taller than the viewport
                        // clamps the spacing to 0.
                        var spacingPx = (height.value - itemHeightPx) / 2
                        if(spacingPx < 0) spacingPx = 0
                        val dynamicOffsetPx = -spacingPx
                        val priority = ProgressController.Default

                        _heights = heights
                        _height = height
                        _pending = null
                        _animate = animate
                        _first = first
                        _itemHeight = itemHeightPx
                        _offset = dynamicOffsetPx

                        // Flow3 is used only on the first pass when animate is true; every other
                        // pass uses Flow4.
                        if(animate && first != 0) {

                            _label = 2
                            if(listState.scroll(priority, Flow3(listState, _index, dynamicOffsetPx, null, 1), this) == suspended) return suspended
                        } else {

                            _label = 3
                            if(listState.scroll(priority, Flow4(listState, _index, dynamicOffsetPx, null, 2), this) == suspended) return suspended
                        }

                        step = 1
                    }

                    if(step == 1) {

                        // shown is true after the first scroll, so a later instance reads true
                        // into animate.
                        shown.setValue(true)

                        val waitBlock = Launcher(heights, height, null, 10)

                        _heights = heights
                        _height = height
                        // _pending points at the same box, so a label 4 resume writes the new
                        // height where the next pass reads it.
                        _pending = height
                        _animate = animate
                        // Later passes have first == 0 and so always take the Flow4 branch.
                        _first = 0
                        _label = 4

                        next = Timeouts.runWithTimeout(300L, waitBlock, this)
                        if(next == suspended) return suspended

                        first = 0
                        target = height
                    }

                    // null means no new height arrived before the timeout
                    val animatedHeightPx = next as Int? ?: return Unit
                    // The new height replaces the old one, and the loop returns to the scroll
                    // step.
                    target!!.value = animatedHeightPx
                    step = 0
                }
            }
        }
    }
}
