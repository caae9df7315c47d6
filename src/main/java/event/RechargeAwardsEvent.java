package event;

/**
 * Posted by ConfigManager once the three-tier recharge awards are loaded (or kept at their
 * defaults).
 */
public class RechargeAwardsEvent {
}
