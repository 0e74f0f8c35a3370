/*
 * Carries a sign-in or sign-out result together with the affected user.
 */
package unnamed;

import org.yy.dial.login.api.bean.User;

public class LoginEvent {
    /**
     * 0: signed in, 1: signed out.
     */
    public int code;
    public User user;

    public LoginEvent(int code, User user) {
        this.code = code;
        this.user = user;
    }
}
