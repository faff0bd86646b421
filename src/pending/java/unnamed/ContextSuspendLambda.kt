/*
 * Runs one of two coroutine bodies, chosen by _codeI, as a two-state machine. create stores the
 * incoming scope in _cs and invokeSuspend reads it, so a run has to start through create or
 * invoke. At label 0 the body wraps the scope and _cr in a nested block and passes it to
 * RequestHandler.handle (body 0) or to awaitScope (body 1). Label 1 only rethrows a failure and
 * returns Unit.
 */
package unnamed

/**
 * Suspend lambda with two bodies; [_codeI] selects which one runs.
 */
class ContextSuspendLambda(val _r: InputScope, val _cr: ResetState, completion: Continuation2<Any?>?, val _codeI: Int): SuspendLambda(2, completion), kotlin.jvm.functions.Function2<CoroutineScope2, Continuation2<Unit>, Any?> {

    /**
     * Stays null on an instance made by direct construction rather than by create.
     */
    var _cs:Any? = null

    override fun create(p0: Any?, p1: Continuation2<*>): Continuation2<Unit> {
    
        val b = ContextSuspendLambda(_r, _cr, p1 as Continuation2<Any?>, _codeI)
        b._cs = p0
        return b as Continuation2<Unit>
    }

    override fun invoke(p0: CoroutineScope2, p1: Continuation2<Unit>): Any? {
    
        return (create(p0, p1) as ContextSuspendLambda).invokeSuspend(Unit)
    }

    /**
     * Resume label: 0 starts the body, 1 follows the nested call, and any other value fails.
     */
    var _cm: Int = 0

    override fun invokeSuspend(p0: Any?): Any? {
     
        val suspended = CoroutineSingletons2.COROUTINE_SUSPENDED
        when(_codeI) {
            
            0 -> {
                when(_cm) {
                    
                    0 -> {
                        
                        ResultUtils.throwOnFailure(p0)
                        // This cast requires that create stored a CoroutineScope2 in _cs.
                        val scope = this._cs as CoroutineScope2

                        val block = ContextSuspendLambda0(scope, _cr, null)
                        
                        // The label is set before the possibly suspending call so that a resume
                        // lands in branch 1.
                        _cm = 1

                        if(RequestHandler.handle(_r, block, this) == suspended) return suspended

                        return Unit
                    }
                    1 -> {

                        // The nested call's result in p0 is dropped apart from a failure check.
                        ResultUtils.throwOnFailure(p0)

                        return Unit
                    }
                    
                    else -> {

                        Logger2.fail("call to \'resume\' before \'invoke\' with coroutine")
                        return null
                    }
                }
            }
            
            else -> {
                when(_cm) {
                    
                    0 -> {
                        
                        ResultUtils.throwOnFailure(p0)
                        val scope = this._cs as CoroutineScope2

                        val block = ContextSuspendLambda1(scope, _cr, null)

                        _cm = 1

                        // The cast assumes _r is an InputScopeNode; any other InputScope fails
                        // here.
                        if((_r as InputScopeNode).awaitScope(block, this) == suspended) return suspended

                        return Unit
                    }
                    1 -> {

                        ResultUtils.throwOnFailure(p0)

                        return Unit
                    }
                    
                    else -> {

                        Logger2.fail("call to \'resume\' before \'invoke\' with coroutine")
                        return null
                    }
                }
            }
        }
    }
    
    
}
