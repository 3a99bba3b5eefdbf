// Stand-in for the client's block position, passed to tab completion.
package net.minecraft.util;

/**
 * No coordinates, unlike the client's.
 */
public class BlockPos {
}
