package uk.co.altemex.coin;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.EntityEvent;

import net.minecraft.world.entity.MobSpawnType;

import uk.co.altemex.coin.client.CoinScreenOverlay;
import uk.co.altemex.coin.commands.ModCommands;
import uk.co.altemex.coin.config.ConfigHandler;
import uk.co.altemex.coin.config.ModConfig;
import uk.co.altemex.coin.events.GuiEvents;
import uk.co.altemex.coin.events.PlayerEvents;
import uk.co.altemex.coin.item.ModItems;
import uk.co.altemex.coin.packet.PacketHandler;

public class DCM {

	public static final String MOD_ID = "dotcoinmod";
	public static ModConfig modConfig;

	//Shared between client and server
	public static void init() {
		// The config must load first, because initClient and registerMiscEvents read modConfig, so
		// init has to run before initClient.
		ConfigHandler.load();
		ModItems.ITEMS.register();
		PacketHandler.register();
		ModCommands.register();
	}

	//Client-side setup
	public static void initClient() {
		GuiEvents.overlay = new CoinScreenOverlay(modConfig.gui.walletGuiX, modConfig.gui.walletGuiY);
		GuiEvents.registerEvents();
		PlayerEvents.registerEvents();
		registerMiscEvents();
	}

	//Miscellaneous events (outside of those in GuiEvents and PlayerEvents)
	public static void registerMiscEvents() {
		// The setting is read once at registration, so changing it later has no effect until
		// restart.
		if(!modConfig.loot.lootFromSpawnerEntities) {
			EntityEvent.LIVING_CHECK_SPAWN.register((entity, world, x, y, z, type, spawner) -> {
				if(type == MobSpawnType.SPAWNER) {
					entity.m_20049_("spawnedFromSpawner");
				}
				// The event always passes, so spawner spawns are marked but never blocked.
				return EventResult.pass();
			});
		}
	}
}
