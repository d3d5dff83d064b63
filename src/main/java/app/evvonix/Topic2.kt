package app.evvonix

/**
 * One topic as the platform reports it, with the taxonomy and model versions that produced it.
 */
class Topic2(val topicId: Int, val taxonomyVersion: Long, val modelVersion: Long)
