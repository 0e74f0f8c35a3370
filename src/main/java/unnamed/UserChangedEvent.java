package unnamed;

import org.yy.dial.login.api.bean.User;

public class UserChangedEvent {
    public User user;

    public UserChangedEvent(User user) {
        this.user = user;
    }
}
