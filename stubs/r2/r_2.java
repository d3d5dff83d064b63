// Stand-in for Play Billing (minified): a failed-call log event (reason, API, result).
package r2;

public final class r_2 {
    final int reason;
    final int apiType;
    final f_2 result;

    private r_2(int reason, int apiType, f_2 result) {
        this.reason = reason;
        this.apiType = apiType;
        this.result = result;
    }

    /** apiType 3 acknowledge, 7 product details, 9 purchases; reason 2 not ready, 25 not run, ... */
    public static r_2 a(int reason, int apiType, f_2 result) {
        return new r_2(reason, apiType, result);
    }

    @Override
    public String toString() {
        return "reason " + reason + ", api " + apiType + ", " + result;
    }
}
