// Stand-in for Play Billing (minified): BillingResult, b = response code (0 OK), c = debug message.
package r2;

public final class f_2 {
    public final int b;
    public final String c;

    public f_2(int responseCode, String debugMessage) {
        this.b = responseCode;
        this.c = debugMessage;
    }

    @Override
    public String toString() {
        return "BillingResult{" + b + ", " + c + "}";
    }
}
