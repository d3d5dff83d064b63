package app.evvonix

/**
 * What a topics call asks for: the name of the ads SDK it is made for.
 */
class TopicsRequest(val adsSdkName: String)
