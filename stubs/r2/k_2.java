// Stand-in for Play Billing (minified): ProductDetails. The stand-in Play Store offers only the
// products a run or a test added (a_2.addProductForTest); the app only keeps the type and reads
// the price of each pricing phase.
package r2;

import java.util.Arrays;
import java.util.List;

public final class k_2 {
    /** Product id. */
    public final String a;
    /** Formatted price of each pricing phase of the first offer (a free trial phase first, if any). */
    public final List<String> prices;

    public k_2(String productId, String... formattedPhasePrices) {
        this.a = productId;
        this.prices = Arrays.asList(formattedPhasePrices);
    }
}
