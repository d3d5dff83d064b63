package d8

/**
 * The element that intercepts continuations (ContinuationInterceptor), stored under f_2.a; plus
 * keeps it outermost.
 */
interface g_2 : h_2
