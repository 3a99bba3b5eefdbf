// Stand-in for the mod loader's second start-up event.
package net.minecraftforge.fml.common.event;

/**
 * Holds nothing, unlike Forge's event.
 */
public class FMLInitializationEvent {
}
