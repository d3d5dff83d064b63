/*
 * A suspend function, so callers must await the topics result from inside a coroutine.
 */
package com.google.android.gms.internal.mlkit_common

import app.evvonix.TopicsRequest
import app.evvonix.TopicsResult

/**
 * The topics manager (the ads-adservices library's TopicsManager): a asks the platform for the
 * caller's topics.
 */
abstract class k0_2 {
    abstract suspend fun a(request: TopicsRequest): TopicsResult
}
