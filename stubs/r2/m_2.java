// Stand-in for Play Billing (minified): QueryProductDetailsParams.Product, a = product id,
// b = product type ("subs", "inapp").
package r2;

public final class m_2 {
    public final String a;
    public final String b;

    public m_2(String productId, String productType) {
        this.a = productId;
        this.b = productType;
    }
}
