/*
 * Runs one of two suspending tasks, picked by variant, that resume through label. Variant 0 builds
 * a request from the editor state, both floats and the cursor, then hands it to the owner's
 * submit. Variant 1 reads a pair of numbers, suspends through a call given 300L, then passes the
 * selection's value and both numbers to the callback only if the second is above 12 and the first
 * above 4. Each invoke starts a fresh copy made by create, so every call has its own label and
 * fields.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Variant 0 hands a request built by [CarouselGeometry] to an [OwnerHolder].
 * Variant 1 waits 300 ms for a pair of sizes and reports them when both are large enough.
 */
class CarouselPreviewCoroutine : bv6, Function2<Any?, Any?, Any?> {
    /**
     * 0 means start and 1 means continue after the suspending call; any other value returns null
     * after reporting a resume before invoke.
     */
    private var label: Int = 0
    private val variant: Int
    /**
     * In variant 0 this holds the owner; in variant 1 it holds the input pair until the first step
     * reads it.
     */
    private val primary: Any?
    private val secondary: Any?
    private var subject: Any?
    private var firstValue: Float = 0.0f
    private var secondValue: Float = 0.0f

    constructor(
        owner: OwnerHolder,
        cursor: Cursor2,
        editorState: EditorState,
        firstValue: Float,
        secondValue: Float,
        completion: a61<*>?,
    ) : super(2, completion) {
        this.variant = 0
        this.subject = owner
        this.primary = cursor
        this.secondary = editorState
        this.firstValue = firstValue
        this.secondValue = secondValue
    }

    constructor(
        onSizes: (Any?, Any?, Any?) -> Any?,
        selection: SelectionHolder,
        completion: a61<*>?,
    ) : super(2, completion) {
        // The floats stay 0 here and are filled from the pair in the first step.
        this.variant = 1
        this.primary = onSizes
        this.secondary = selection
        this.subject = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: a61<*>): a61<*> {
        return when (variant) {
            0 -> {
                CarouselPreviewCoroutine(
                    subject as OwnerHolder,
                    primary as Cursor2,
                    secondary as EditorState,
                    firstValue,
                    secondValue,
                    completion,
                )
            }

            else -> {
                val coroutine =
                    CarouselPreviewCoroutine(primary as (Any?, Any?, Any?) -> Any?, secondary as SelectionHolder, completion)
                // Only variant 1 uses value: the pair arrives with each call, so it is stored on
                // the copy rather than in the constructor.
                coroutine.subject = value
                coroutine
            }
        }
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        return when (variant) {
            // Variant 0 ignores p1 once create runs; the work starts at label 0 with Unit as the
            // result.
            0 -> (create(p1 as n71?, p2 as a61<*>) as CarouselPreviewCoroutine).invokeSuspend(Unit)
            else -> (create(p1 as Pair<*, *>?, p2 as a61<*>) as CarouselPreviewCoroutine).invokeSuspend(Unit)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                when (label) {
                    0 -> {
                        fn5.q(result)
                        val owner = subject as OwnerHolder
                        val request = CarouselGeometry.buildRequest(secondary as EditorState, firstValue, secondValue, primary as Cursor2)
                        label = 1
                        // If submit returns without suspending, control falls through to return
                        // Unit with no second pass.
                        if (owner.submit(request, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> fn5.q(result)

                    else -> {
                        ze0.l("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return Unit
            }

            else -> {
                val pair = subject as Pair<*, *>?
                val first: Float
                val second: Float
                when (label) {
                    0 -> {
                        fn5.q(result)
                        // Throws if no pair was passed; reading through Number accepts integer and
                        // float values alike.
                        first = (pair!!.first as Number).toFloat()
                        second = (pair.second as Number).toFloat()
                        subject = null
                        firstValue = first
                        secondValue = second
                        label = 1
                        if (v24.v(300L, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        // On resume the numbers come back from the fields, not from the pair,
                        // which was already cleared.
                        second = secondValue
                        first = firstValue
                        fn5.q(result)
                    }

                    else -> {
                        ze0.l("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Both checks are strict: the pair (5, 13) calls the callback, but (5, 12) and (4,
                // 20) do not.
                if (second > 12.0f && first > 4.0f) {
                    (primary as (Any?, Any?, Any?) -> Any?).invoke((secondary as SelectionHolder).value, first, second)
                }
                return Unit
            }
        }
    }
}
