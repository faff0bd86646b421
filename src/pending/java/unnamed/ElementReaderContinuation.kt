/*
 * A suspendable three-argument function that reads one element after peeking its first byte. Bytes
 * 1 and 0 become readValue(true) and readValue(false), 8 reads an array, and 6 suspends into
 * readObject with this continuation. After a resume, label 1 rethrows any failure and returns the
 * object result; any other byte is reported through stream.fail. invoke builds a new instance per
 * call that holds the scope passed in.
 */
package unnamed

import kotlin.coroutines.Continuation

class ElementReaderContinuation : LambdaContinuation, ThreeArgFunction {
	var label: Int = 0
	var scope: RecursionScope? = null
	val reader: ObjectPool

	constructor(lexer: ObjectPool, completion: Continuation<Any?>?) : super(3, completion) {
		reader = lexer
	}

	override fun invokeSuspend(result: Any?): Any? {
		val stream = reader.input as ReadStream
		val current = scope
		when (label) {
			0 -> {
				throwOnFailure(result)
				val token = stream.peekByte()
				when (token) {
					(1).toByte() -> return reader.readValue(true)
					(0).toByte() -> return reader.readValue(false)
					(6).toByte() -> {
						scope = null
						label = 1
						return reader.readObject(current, this)
					}
					(8).toByte() -> return reader.readArray()
					else -> {
						stream.fail("Can't begin reading element, unexpected token")
						throw NullPointerException()
					}
				}
			}
			1 -> {
				throwOnFailure(result)
				return result
			}
			else -> error("call to 'resume' before 'invoke' with coroutine")
		}
	}

	override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
		val continuation = ElementReaderContinuation(reader, p3 as Continuation<Any?>?)
		continuation.scope = p1 as RecursionScope?
		return continuation.invokeSuspend(Unit)
	}
}
