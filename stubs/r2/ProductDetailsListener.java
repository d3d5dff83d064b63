// Stand-in for Play Billing: the product details listener (the app's p0.b_2 implements it).
package r2;

import java.util.List;

public interface ProductDetailsListener {
    /** Answer to a product details query: a list of r2.k_2. */
    void b(List productDetails);
}
