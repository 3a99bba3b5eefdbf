// Stand-in for the mod loader's event, which a listener can cancel.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
    private boolean canceled;

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
