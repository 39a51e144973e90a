// Stand-in for Minecraft's ResourceManager: only the type renderer contexts carry.
package net.minecraft.server.packs.resources;

public class ResourceManager {
}
