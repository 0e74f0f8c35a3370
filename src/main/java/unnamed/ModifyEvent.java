/*
 * Carries a change to the user's profile, with the kind of change as a number.
 */
package unnamed;

import org.yy.dial.login.api.bean.User;

public class ModifyEvent {
    /**
     * 4: nickname changed.
     */
    public int type;
    public User user;

    public ModifyEvent(int type, User user) {
        this.type = type;
        this.user = user;
    }
}
