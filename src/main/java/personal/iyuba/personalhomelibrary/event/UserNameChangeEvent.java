package personal.iyuba.personalhomelibrary.event;

/**
 * Posted after the user changed the user name.
 */
public class UserNameChangeEvent {
    public String newName;

    public UserNameChangeEvent(String newName) {
        this.newName = newName;
    }
}
