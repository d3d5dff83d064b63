package app.topics

import com.google.android.gms.internal.mlkit_common.k0_2

/**
 * Gives callers that cannot suspend a way to the topics manager: TopicsFetchCoroutine builds the
 * block that calls it.
 */
class TopicsService(val topicsManager: k0_2)
