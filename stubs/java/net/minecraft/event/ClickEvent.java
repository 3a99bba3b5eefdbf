// Stand-in for the client's action on clicking a chat line.
package net.minecraft.event;

public class ClickEvent {
    /**
     * The client also has SUGGEST_COMMAND and other actions.
     */
    public enum Action { OPEN_URL, RUN_COMMAND }

    private final Action action;
    private final String value;

    public ClickEvent(Action action, String value) {
        this.action = action;
        this.value = value;
    }

    public Action getAction() {
        return action;
    }

    public String getValue() {
        return value;
    }
}
