package event;

/**
 * Posted by UserManager on login (true) and logout (false); App, MainActivity, LoginActivity,
 * HomeFragment and MineFragment receive it.
 */
public class LoginStatusEvent {
    private final boolean login;

    public LoginStatusEvent(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }
}
