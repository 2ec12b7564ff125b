package payment;

import android.app.Activity;

/**
 * Stand-in for the payment service (a billing SDK) that would take the charge the app's server
 * made for an order and let the user pay it in the chosen channel's payment app. No payment can be
 * made here, so every charge is answered unpaid. Only test code may set {@code paid}.
 */
public final class PaymentService {

    private static boolean paid;

    private PaymentService() {
    }

    /**
     * Pays the charge (the JSON text of stuCourse.th.course.order.charge.get) and answers whether
     * it was paid.
     */
    public static boolean pay(Activity activity, String charge) {
        return paid;
    }
}
