/*
 * Turns the platform Topics API into a suspending call. A TopicsRequest becomes a GetTopicsRequest
 * that carries its ads SDK name, TopicsManager is called with a callback bridged to a cancellable
 * coroutine, and each returned topic is copied into a Topic2 inside a TopicsResult. Subclasses may
 * override how the request is built and how the response is mapped.
 */
package app.evvonix

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import com.google.android.gms.internal.mlkit_common.k0_2
import kotlinx.coroutines.suspendCancellableCoroutine

public abstract class TopicsFetcher(protected val mTopicsManager: TopicsManager) : k0_2() {

    override suspend fun a(request: TopicsRequest): TopicsResult {
        return fetchTopics(request)
    }

    public open fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        return GetTopicsRequest.Builder()
            .setAdsSdkName(request.adsSdkName)
            .build()
    }

    private suspend fun fetchTopics(request: TopicsRequest): TopicsResult {
        val topicsRequest = buildRequest(request)
        // Runnable::run makes the callback run on whatever thread delivers it. asOutcomeReceiver
        // resumes the coroutine with the response, or throws the reported error to the caller.
        val result = suspendCancellableCoroutine<GetTopicsResponse> { cont ->
            mTopicsManager.getTopics(topicsRequest, Runnable::run, cont.asOutcomeReceiver())
        }

        val topics = processTopicsResponse(result)

        return TopicsResult(topics)
    }

    /**
     * Keeps the response order and copies the id, taxonomy version and model version of each
     * topic; an empty response gives an empty list.
     */
    protected open fun processTopicsResponse(response: GetTopicsResponse): List<Topic2> {
        return response.topics.map { topic2 ->
            Topic2(
                topic2.topicId,
                topic2.taxonomyVersion,
                topic2.modelVersion
            )
        }
    }
}
