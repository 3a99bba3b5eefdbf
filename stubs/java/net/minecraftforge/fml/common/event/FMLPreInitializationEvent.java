// Stand-in for the mod loader's first start-up event.
package net.minecraftforge.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
    private final File configFile;

    /**
     * Forge's loader builds this; here callers pass these.
     */
    public FMLPreInitializationEvent(File gameDir, String modid) {
        this.configFile = new File(new File(gameDir, "config"), modid + ".cfg");
    }

    /** The game folder's config/MODID.cfg. */
    public File getSuggestedConfigurationFile() {
        return configFile;
    }
}
