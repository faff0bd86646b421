package unnamed

/**
 * Runs the task block while holding a permit of [_s].
 */
class SemaphoreGuardedTask(val _cb: TaskCallback, val _r: TaskRequest, val _s: GuardSemaphore): TaskSource {

    override suspend fun fetch(): TaskResult {
        
        // Acquired before the try, so a failed or cancelled acquire never releases a permit it
        // does not hold.
        _s.acquire()

        try {
            
            return ScopeRunner.run(TaskBlock(6, this)) as TaskResult
            
        }finally {
            
            (_s as GuardSemaphoreImpl).release()
        }
    }
    
    
}
