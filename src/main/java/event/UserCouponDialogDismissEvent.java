package event;

/**
 * The new-user coupon dialog closed; HomeFragment shows its recharge image again.
 */
public class UserCouponDialogDismissEvent {
}
