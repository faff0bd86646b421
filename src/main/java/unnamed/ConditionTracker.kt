package unnamed

import kotlinx.coroutines.flow.Flow

/*
 * The constraint tracking FetchMediaJob.trackConditions runs (the shape of WorkManager's
 * WorkConstraintsTracker), written from its calls: controllers that apply to a task and report
 * their states, and a listener told the combined states.
 */

class TaskSpec(val id: String)

interface ConditionController {
    val states: Flow<Any?>

    fun appliesTo(spec: TaskSpec): Boolean
}

class ConditionTracker(val controllers: List<ConditionController>)

fun interface ConditionListener {
    fun onStateChanged(spec: TaskSpec, states: List<Any?>)
}
