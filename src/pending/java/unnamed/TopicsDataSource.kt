/*
 * Turns the callback-based TopicsManager.getTopics into a suspend call. The request is converted
 * on the way in, and each returned topic's id, taxonomy version and model version is copied into a
 * TopicsResult on the way out.
 */
package unnamed

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.Topic
import android.adservices.topics.TopicsManager
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsDataSource(val topicsManager: TopicsManager) {

    open suspend fun getTopics(request: TopicsRequest): TopicsResult {
        val platformRequest = toPlatformRequest(request)
        // Suspends until ContinuationReceiver resumes the continuation, with the callback
        // dispatched through TaskExecutor(1).
        val result = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            topicsManager.getTopics(
                platformRequest,
                TaskExecutor(1),
                ContinuationReceiver(continuation)
            )
        }

        return toTopicsResult(result)
    }

    open fun toPlatformRequest(request: TopicsRequest): GetTopicsRequest =
        RequestAdapters.convert(request)

    open fun toTopicsResult(response: GetTopicsResponse): TopicsResult {
        val topics: MutableList<TopicEntry> = mutableListOf()
        for (topic: Topic in response.topics) {
            topics.add(TopicEntry(topic.topicId, topic.taxonomyVersion, topic.modelVersion))
        }

        // The second list is left empty by this method.
        return TopicsResult(topics, emptyList())
    }
}
