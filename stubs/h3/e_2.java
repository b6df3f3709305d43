// Stand-in: h3.e_2 is Play Billing's BillingResult.Builder state (a = responseCode, b = debugMessage). BillingResult itself is final with private fields, so only the two fields the code sets are written.
package h3;

public final class e_2 {
    /** BillingResult responseCode */
    public int a;
    /** BillingResult debugMessage */
    public String b;
}
