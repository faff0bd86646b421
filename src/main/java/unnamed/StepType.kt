package unnamed

/** Written from its one caller, GalleryExporter.runSteps: what each step of a list does. */
enum class StepType { NONE, FIRST, SECOND }

/** Runs one step of GalleryExporter.runSteps, by index, inside commit. */
interface StepRunner {
    suspend fun runFirst(commit: TransactionRunner, index: Int)
    suspend fun runSecond(commit: TransactionRunner, index: Int)
}

/** The transaction GalleryExporter.runSteps hands to each step. */
fun interface TransactionRunner {
    suspend fun run(block: suspend () -> Unit)
}
