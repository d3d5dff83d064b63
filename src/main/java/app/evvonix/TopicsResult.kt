package app.evvonix

/**
 * The topics the platform returned, one Topic2 each.
 */
class TopicsResult(val topics: List<Topic2>)
