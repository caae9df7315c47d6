package event;

/**
 * Posted by ConfigManager once the three new-register coupons are loaded (or kept at their
 * defaults); HomeFragment and LoginActivity redraw them.
 */
public class NewRegisterCouponEvent {
}
