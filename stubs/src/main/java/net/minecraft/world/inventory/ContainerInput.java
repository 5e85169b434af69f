// Stand-in for the game's container inputs.
package net.minecraft.world.inventory;

public enum ContainerInput { SWAP }
