/*
 * Carries an authorisation result code together with its user, for the receivers of this event.
 */
package unnamed;

import org.yy.dial.login.api.bean.User;

public class AuthEvent {
    /**
     * 0: authorised.
     */
    public int code;
    public User user;

    public AuthEvent(int code, User user) {
        this.code = code;
        this.user = user;
    }
}
