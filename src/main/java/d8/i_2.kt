package d8

/**
 * The key an element of a j_2 context is looked up by (as CoroutineContext.Key).
 */
interface i_2
