/*
 * Shows operators a one-time hint about turning on reactor auto-spawn when they log in. Each login
 * is filtered down to an op-level ServerPlayer in the level whose key equals Level.f_46428_. Two
 * saved-data records are then loaded from that level's DimensionDataStorage, and the handler stops
 * if the hint is already recorded as shown or if auto-spawn is already on. Otherwise it sends the
 * chat hint and flags the message state as shown.
 */
package com.example.discai.handler;

import com.example.discai.config.ModConfig;
import com.example.discai.data.ReactorAutoSpawnState;
import com.example.discai.data.ReactorMessageState;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "discai", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ReactorMessageHandler {

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!player.m_20310_(2)) return;  // только OP

        Level level = player.m_9236_();
        if (!(level instanceof ServerLevel serverLevel)) return;
        if (!serverLevel.m_46472_().equals(Level.f_46428_)) return;

        // Проверяем, показывали ли сообщение в этом мире
        DimensionDataStorage storage = serverLevel.m_8895_();
        // m_164861_ is given a loader, a factory and a storage name, so a level with no saved
        // record yet gets a fresh ReactorMessageState from its constructor instead of null.
        ReactorMessageState msgState = storage.m_164861_(
                ReactorMessageState::load,
                ReactorMessageState::new,
                "reactor_message_state");

        if (msgState.isMessageShown()) return;

        // Проверяем, включено ли уже автоматическое спавн реактора в этом мире
        ReactorAutoSpawnState autoState = storage.m_164861_(
                ReactorAutoSpawnState::load,
                ReactorAutoSpawnState::new,
                "reactor_autospawn"
        );

        boolean autoEnabled;
        // isEnabled() returns a boxed Boolean, and null means no per-world choice has been stored,
        // so the common config decides. A stored true or false overrides the config either way.
        if (autoState.isEnabled() != null) {
            autoEnabled = autoState.isEnabled();
        } else {
            autoEnabled = ModConfig.COMMON.autoReactorEnabled.get();
        }
        if (autoEnabled) return;  // уже включено, сообщение не нужно

        // Отправляем сообщение игроку
        Component message = Component.m_237113_("§e[DiscAI] §6You want to use reactor auto-spawn in this world? Use §f/discai reactor autospawn on§6 or change §fautoReactorEnabled = true§6 in discai-common.toml config.");
        player.m_213846_(message);

        // Отмечаем, что сообщение показано
        msgState.setMessageShown(true);
    }
}
