// Stand-in for Play Billing (minified): the fixed BillingResults the client answers with.
package r2;

public final class t_2 {
    /** Service disconnected (the client is not ready). */
    public static final f_2 j = new f_2(-1, "Service connection is disconnected.");
    /** Developer error: invalid product type. */
    public static final f_2 e = new f_2(5, "Invalid product type.");
    /** Developer error: invalid purchase token. */
    public static final f_2 g = new f_2(5, "Invalid purchase token.");
    /** Acknowledging purchases is not supported. */
    public static final f_2 b = new f_2(-2, "Client does not support acknowledging purchases.");
    /** Querying product details is not supported. */
    public static final f_2 o = new f_2(-2, "Client does not support ProductDetails.");

    private t_2() {
    }
}
