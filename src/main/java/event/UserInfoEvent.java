package event;

/**
 * Posted by UserManager after it has loaded the user's info; MainActivity, HomeFragment and
 * MineFragment redraw from it.
 */
public class UserInfoEvent {
}
