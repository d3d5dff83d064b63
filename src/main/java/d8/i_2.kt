package d8

/**
 * The key an element of a j_2 context is looked up by (CoroutineContext.Key under its minified
 * name).
 */
interface i_2
