// Stand-in for Minecraft's ItemTransforms.
package net.minecraft.client.renderer.block.model;

public class ItemTransforms {
    public enum TransformType {
        FIRST_PERSON_LEFT_HAND, FIRST_PERSON_RIGHT_HAND
    }
}
