/*
 * Runs one of eight coroutine bodies picked by kind, each against its own target. invoke builds a
 * fresh task through create and starts it with invokeSuspend. Kinds 0, 1, 3, 5 and 7 use state as
 * a resume label: it is 0 on first entry and set to 1 just before the suspending call, so a
 * resumption reads the result instead of calling again, and any other value fails. Kinds 2, 4 and
 * 6 never suspend and read state as a start offset; kind 6 returns a list of loaded projects, the
 * rest Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.io.File
import java.util.ArrayList
import java.util.HashSet
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// Several coroutine bodies share this class; [kind] selects the one that runs.
class SuspendTask(
    val target: Any?,
    val limit: Int,
    completion: Continuation<*>?,
    val kind: Int
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Continuation<Any?>, Any?> {

    // Resume label for the suspending kinds, start offset for kinds 2, 4 and 6.
    var state: Int = 0

    /**
     * Used only for kinds 2, 4 and 6, whose state is an offset that must survive create; the
     * primary constructor leaves state at 0.
     */
    constructor(target: Any?, state: Int, limit: Int, completion: Continuation<*>?, kind: Int) : this(target, limit, completion, kind) {
        this.state = state
    }

    /**
     * The value argument is ignored; suspending kinds get a new task with state 0, so each
     * invocation starts from its first step.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            0 -> SuspendTask(target as ArtworkStoreViewModel, limit, completion, 0)
            1 -> SuspendTask(target as ActionHandler, limit, completion, 1)
            2 -> SuspendTask(target as gp3, state, limit, completion, 2)
            3 -> SuspendTask(target as PanelController, limit, completion, 3)
            4 -> SuspendTask(target as ts3, state, limit, completion, 4)
            5 -> SuspendTask(target as qt4, limit, completion, 5)
            6 -> SuspendTask(target as LegacyStorage, state, limit, completion, 6)
            else -> SuspendTask(target as SyncWorker, limit, completion, 7)
        }
    }

    override fun invoke(value: Any?, completion: Continuation<Any?>): Any? {
        val task = create(value, completion) as SuspendTask
        return when (kind) {
            2, 4 -> {
                task.invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> task.invokeSuspend(Result.success(Unit))
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind) {
            0 -> {
                val vm = target as ArtworkStoreViewModel
                val state = vm.screenState
                // On first entry a failure passed in is rethrown before loading is shown.
                if (this.state == 0) {
                    result.getOrThrow()
                    state.value = ArtworksLoading
                } else if (this.state != 1) {
                    // A label other than 0 or 1 is reported as a resume before invoke.
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }

                try {
                    val artworks = if (this.state == 0) {
                        val source = vm.env
                        // The label is set before the call so that, if it suspends, the resumed
                        // run takes the else branch and reads the loaded list from result.
                        this.state = 1
                        val repository = source.artworkSource
                        // Ordinal 0 loads recent artworks and 1 loads logo artworks by category;
                        // any other ordinal throws NoWhenBranchMatchedException, which the catch
                        // below turns into an error state.
                        val loaded = when (source.config.ordinal) {
                            0 -> repository.getRecentArtworks(limit, this)
                            1 -> repository.getLogoArtworksByCategory(limit, this)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        loaded
                    } else {
                        result.getOrThrow()
                    }
                    state.value = ArtworksLoaded(artworks as List<*>)
                } catch (error: Exception) {
                    state.value = ArtworksError(vm.getErrorMessage(error))
                }
                Unit
            }
            1 -> {
                val handler = target as ActionHandler
                val state = handler.uiState
                if (this.state == 0) {
                    result.getOrThrow()
                } else if (this.state != 1) {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }

                try {
                    try {
                        val frames = if (this.state == 0) {
                            val dependencies = handler.dependencies
                            val page = handler.nextPage
                            this.state = 1
                            val loaded = (dependencies.repository as FrameRepository).getFramesById(limit, page, this)
                            if (loaded === COROUTINE_SUSPENDED) {
                                // Returning here leaves isLoading untouched; it is cleared only
                                // when the body finishes on a later resume.
                                return COROUTINE_SUSPENDED
                            }
                            loaded
                        } else {
                            result.getOrThrow()
                        }
                        val newItems = frames as List<*>
                        val uniqueItems = state.value
                        // Only a Pending state contributes earlier items, so after an error state
                        // the list restarts from this page alone.
                        val existing = if (uniqueItems is Pending) uniqueItems.items else emptyList()

                        // Earlier frames come first, so pages stay in order and on a duplicate id
                        // the copy already shown is kept: new [3,4] with existing [1,3] gives [1,3,4].
                        val items = existing + newItems
                        val seen = HashSet<Int>()
                        val result = ArrayList<Frame>()

                        for (item in items) {
                            val id = (item as Frame).getId()
                            if (seen.add(id)) {
                                result.add(item)
                            }
                        }

                        state.value = Pending(result, false)
                        // nextPage advances only after a successful merge, so after any exception
                        // the same page is requested next time.
                        handler.nextPage++
                    } catch (error: Exception) {
                        val current = state.value
                        // If frames are already shown they stay visible with the flag cleared; the
                        // error message replaces the state only when there is nothing to keep.
                        if (current is Pending) {
                            state.value = Pending(current.items, false)
                        } else {
                            val messageState = FramesError(handler.errorMessage(error))
                            state.value = messageState
                        }
                    }
                } catch (error: Throwable) {
                    // Throwables that are not Exceptions, and anything thrown by the handler
                    // above, still clear isLoading before propagating.
                    handler.isLoading = false
                    throw error
                }
                handler.isLoading = false
                Unit
            }
            2 -> {
                // Runs at once with the stored offset, the limit and true, and never suspends.
                result.getOrThrow()
                (target as gp3).k(state, limit, true)
                Unit
            }
            3 -> {
                if (state == 0) {
                    result.getOrThrow()
                    val request = (target as PanelController).requests
                    // Same label scheme as kind 0: resuming with state 1 only checks the submit
                    // result for failure.
                    state = 1
                    if (request.submit(limit, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else if (state == 1) {
                    result.getOrThrow()
                } else {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                Unit
            }
            4 -> {
                result.getOrThrow()
                (target as ts3).j(state, limit)
                Unit
            }
            5 -> {
                val controller = target as qt4
                if (state == 0) {
                    result.getOrThrow()
                    state = 1
                    if (controller.i(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else if (state == 1) {
                    result.getOrThrow()
                } else {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Reached on both the direct and the resumed path, so it runs only after the
                // earlier call has completed.
                controller.w(controller.k(limit), 0.0f, true)
                Unit
            }
            6 -> {
                result.getOrThrow()
                val storage = target as LegacyStorage
                val root = storage.projectsDir
                // mkdirs makes sure the folder exists; listFiles can still return null, which is
                // treated as no projects.
                root.mkdirs()

                val list = root.listFiles()?.filter { it.isDirectory } ?: emptyList<File>()
                // Folders are ordered newest first by project.json time, then paged with a
                // negative offset or limit counted as 0, so offset 2 and limit 3 over six dated
                // folders give the third to fifth newest; folders whose load returns null are
                // dropped, so fewer than limit may come back.
                list.map { file ->
                    val meta = File(file, "project.json")
                    // File.lastModified gives 0 for a missing project.json, so the filter below
                    // drops folders without one.
                    Pair(file, meta.lastModified())
                }
                    .filter { it.second > 0L }
                    .sortedBy { -it.second }
                    .drop(if (state < 0) 0 else state)
                    .take(if (limit >= 0) limit else 0)
                    .mapNotNull { pair ->
                        storage.loadProject(pair.first)?.let { it }
                    }
            }
            else -> {
                if (state == 0) {
                    result.getOrThrow()
                    val worker = target as SyncWorker
                    val client = worker.client
                    val images = worker.images
                    // The label is set before sync so a resumed run only checks its result for
                    // failure.
                    state = 1
                    if (client.sync(limit, images, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else if (state == 1) {
                    result.getOrThrow()
                } else {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                Unit
            }
        }
    }
}
