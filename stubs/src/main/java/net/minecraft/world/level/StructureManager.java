// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.structure.*;
import java.util.*;

public class StructureManager {
    private final List<StructureStart> starts = new ArrayList<>();
    /**
     * Starts are added by hand here, where Minecraft reads them from chunk data.
     */
    public void addStart(ResourceKey<Structure> structure, BlockPos min, BlockPos max) { starts.add(new StructureStart(structure, min, max)); }
    public StructureStart m_220488_(BlockPos pos, ResourceKey<Structure> structure) { return starts.stream().filter(s -> s.structure() == structure && s.contains(pos)).findFirst().orElse(StructureStart.f_73561_); }
}
