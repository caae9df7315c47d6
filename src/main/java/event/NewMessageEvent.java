package event;

/**
 * A customer-service message arrived (Udesk); MineFragment updates its unread count.
 */
public class NewMessageEvent {
}
