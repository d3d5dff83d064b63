/*
 * Returns a coroutine body that passes the request to the service's topics manager and yields the
 * TopicsResult it produces.
 */
package app.topics

import app.evvonix.TopicsRequest
import app.evvonix.TopicsResult
import kotlinx.coroutines.CoroutineScope

internal fun TopicsFetchCoroutine(
    topicsService: TopicsService,
    request: TopicsRequest
): suspend CoroutineScope.() -> TopicsResult = {
    topicsService.topicsManager.a(request)
}
