package event;

/**
 * The user's account changed on the server (e.g. a first recharge pushed over MQTT); App then has
 * UserManager reload the user's info.
 */
public class UserStatusEvent {
}
