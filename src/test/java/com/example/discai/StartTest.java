package com.example.discai;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

class StartTest {
    @Test
    void modLoadsWithItsCommandsAndRegistryEntries() {
        // Each command must be a top-level node of the dispatcher tree.
        var root = Game.server().m_129892_().m_82094_().getRoot();
        for (String command : List.of("fear", "discai", "horror", "horrortp", "horrorspider", "dvillager", "showmineshafts",
                "spawnmine", "testhorrorsign", "resetsafemodewarning", "findbiome"))
            assertNotNull(root.getChild(command), command);
        assertRegistered(BuiltInRegistries.BLOCK, "custom_jukebox", "horror_portal", "horror_portal_back", "structure_block", "reactor");
        assertRegistered(BuiltInRegistries.ITEM, "bolotnoe_mob_spawn_egg", "disc_11_01", "reactor", "player_totem", "structure_block", "custom_jukebox");
        assertRegistered(BuiltInRegistries.ENTITY_TYPE, "horror_entity", "horror_spider", "bolotnoe_mob", "black_watcher", "phantom_face", "trickster");
        assertRegistered(BuiltInRegistries.BLOCK_ENTITY_TYPE, "structure_be", "reactor_be");
        assertRegistered(BuiltInRegistries.MENU, "structure_menu");
    }

    @Test
    void typedCommandsGetTheModsReplies() {
        assertTrue(Game.run("/fear get").stream().anyMatch(l -> l.startsWith("[chat] Dev: §eCurren fear: ")));
        // Toggling twice leaves fear enabled for Dev, as it was before the test.
        assertTrue(Game.run("/discai fear toggle").contains("[chat] Dev: Fear §cdisabled for you."));
        assertTrue(Game.run("/discai fear toggle").contains("[chat] Dev: Fear §aenabled for you."));
    }

    private static void assertRegistered(Registry<?> registry, String... paths) {
        // The ids must sit under the mod's own namespace.
        for (String path : paths) assertTrue(registry.m_7804_(new ResourceLocation(DiscAIMod.MODID, path)), path);
    }
}
