/*
 * Starts a text input session for an attached node only when the initialState key has no value in
 * its local map.
 */
package unnamed

// 在节点的 LocalMap 中查询的键
val initialState = StyleKey2(1, ComposeNode)

suspend fun InputModifierNode.establishTextInputSession(block: MediaGridCoroutine) {
    if (node.isAttached) {
        val host = BoolUtils.requireHost(this)
        val locals = BoolUtils.requireLayoutNode(this).localMap as LocalMap
        if (LocalReader.read(locals, initialState) == null) {
            startInputSession(host, block)
        } else {
            Logger3.unsupported()
        }
    } else {
        Logger2.fail("establishTextInputSession called from an unattached node")
    }
}

/**
 * Returns Nothing, so a call never completes normally; it casts host to InputSessionHostImpl.
 */
suspend fun startInputSession(host: InputSessionHost, block: Function2<*, *, *>): Nothing =
    (host as InputSessionHostImpl).runSession(block)
