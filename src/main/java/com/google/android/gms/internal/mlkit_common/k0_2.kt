package com.google.android.gms.internal.mlkit_common

import app.evvonix.TopicsRequest
import app.evvonix.TopicsResult

/**
 * The topics manager (TopicsManager of the ads-adservices library under its minified names): a
 * asks the platform for the caller's topics.
 */
abstract class k0_2 {
    abstract suspend fun a(request: TopicsRequest): TopicsResult
}
