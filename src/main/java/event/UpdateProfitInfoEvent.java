package event;

/**
 * The user's coupons changed; MineFragment and QuotationSubFragment redraw them.
 */
public class UpdateProfitInfoEvent {
}
