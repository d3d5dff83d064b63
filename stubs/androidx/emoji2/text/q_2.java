// Stand-in for Play Billing (minified; the minifier put it in an emoji2 package):
// AcknowledgePurchaseParams, a = the purchase token.
package androidx.emoji2.text;

public final class q_2 {
    public String a;
}
