package com.example.discai.world;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

public class StructureSpawner {

    public static void spawn(ServerLevel level, BlockPos pos, String structureName) {
        System.out.println("[DEBUG] StructureSpawner.spawn: " + structureName + " at " + pos);
        
        // Находим поверхность лавы рядом с позицией
        BlockPos groundPos = findLavaSurface(level, pos);
        if (groundPos == null) {
            System.out.println("[DEBUG] StructureSpawner: groundPos null for " + structureName);
            return;
        }
        System.out.println("[DEBUG] StructureSpawner: groundPos = " + groundPos);
        
        ResourceLocation location = new ResourceLocation("discai", structureName);
        StructureTemplate template = level.m_215082_().m_230359_(location);
        // Returns with no output on a missing template, unlike the debug lines above.
        if (template == null) return;
        
        StructurePlaceSettings settings = new StructurePlaceSettings();
        
        // Размещаем структуру над найденной поверхностью
        template.m_230328_(level, groundPos, groundPos, settings, level.f_46441_, 2);
    }
    
    /**
     * Scans the column from pos.y + 30 down to pos.y - 29, 59 blocks, twice. The first pass wins
     * if it finds f_49991_ not resting on f_50080_ or f_50752_. Only otherwise is the fallback
     * tried. Either way the result is the block above the match.
     */
    private static BlockPos findLavaSurface(ServerLevel level, BlockPos pos) {
        BlockPos.MutableBlockPos mutable = new BlockPos.MutableBlockPos();
        
        // Ищем лаву вниз и вверх от позиции
        for (int y = pos.m_123342_() + 30; y > pos.m_123342_() - 30; y--) {
            mutable.m_122178_(pos.m_123341_(), y, pos.m_123343_());
            
            // Ищем лаву
            if (level.m_8055_(mutable).m_60713_(Blocks.f_49991_)) {
                // Проверяем, что под лавой не обсидиан и не коренная порода
                BlockPos below = mutable.m_7495_();
                if (!level.m_8055_(below).m_60713_(Blocks.f_50080_) && 
                    !level.m_8055_(below).m_60713_(Blocks.f_50752_)) {
                    // Структура строится над лавой
                    return mutable.m_7494_();
                }
            }
        }
        
        // Если не нашли лаву, ищем подходящий блок сверху вниз
        for (int y = pos.m_123342_() + 30; y > pos.m_123342_() - 30; y--) {
            mutable.m_122178_(pos.m_123341_(), y, pos.m_123343_());
            BlockState state = level.m_8055_(mutable);
            
            // Ищем один из подходящих блоков (но не обсидиан и не коренную породу)
            if ((state.m_60713_(Blocks.f_50134_) || 
                 state.m_60713_(Blocks.f_50135_) || 
                 state.m_60713_(Blocks.f_50730_)) &&
                !state.m_60713_(Blocks.f_50080_) &&
                !state.m_60713_(Blocks.f_50752_)) {
                
                // Проверяем, что под этим блоком не обсидиан и не коренная порода
                BlockPos above = mutable.m_7494_();
                if (!level.m_8055_(mutable.m_7495_()).m_60713_(Blocks.f_50080_) &&
                    !level.m_8055_(mutable.m_7495_()).m_60713_(Blocks.f_50752_)) {
                    
                    // Структура строится над блоком
                    return above;
                }
            }
        }
        
        // Если ничего не нашли, возвращаем null (не спавним)
        return null;
    }
    
    /**
     * Places at pos with no search. Cancels if pos or the block below is f_50080_ or f_50752_.
     */
    public static void spawnUnderground(ServerLevel level, BlockPos pos, String structureName) {
        // Проверяем позицию и блок под ней
        if (level.m_8055_(pos).m_60713_(Blocks.f_50080_) || level.m_8055_(pos).m_60713_(Blocks.f_50752_)) {
            System.out.println("[DEBUG] spawnUnderground: position " + pos + " – bedrock/obsidian, spawn canceled");
            return;
        }
        
        BlockPos below = pos.m_7495_();
        if (level.m_8055_(below).m_60713_(Blocks.f_50080_) || level.m_8055_(below).m_60713_(Blocks.f_50752_)) {
            System.out.println("[DEBUG] spawnUnderground: outside " + pos + " bedrock/obsidian, spawn canceled");
            return;
        }
        
        ResourceLocation location = new ResourceLocation("discai", structureName);
        StructureTemplate template = level.m_215082_().m_230359_(location);
        if (template == null) return;
        
        StructurePlaceSettings settings = new StructurePlaceSettings();
        template.m_230328_(level, pos, pos, settings, level.f_46441_, 2);
    }
}
