// Stand-in for Minecraft 1.20.1 (not the real class): plain, so DiscAI runs here.
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BlockEntityRenderers {
    public static final Map<BlockEntityType<?>, List<BlockEntityRenderer<?>>> RENDERERS = new HashMap<>();
}
