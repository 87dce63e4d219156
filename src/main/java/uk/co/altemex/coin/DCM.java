/*
 * Sets up the coin mod and makes slain mobs drop coins. init registers config, items, packets and
 * commands for both sides, while initClient builds the wallet overlay from modConfig.gui and
 * registers client events, so modConfig must be set before initClient runs. On each death, an
 * entity that passes the filter rolls one weighted coin per drop level. Mobs from spawners can be
 * excluded through a marker added when they spawn.
 */
package uk.co.altemex.coin;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.client.ClientPlayerEvent;
import dev.architectury.event.events.common.EntityEvent;

import java.util.Random;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;

import uk.co.altemex.coin.client.CoinScreenOverlay;
import uk.co.altemex.coin.commands.ModCommands;
import uk.co.altemex.coin.config.ConfigHandler;
import uk.co.altemex.coin.config.ModConfig;
import uk.co.altemex.coin.events.GuiEvents;
import uk.co.altemex.coin.events.PlayerEvents;
import uk.co.altemex.coin.events.WorldJoinEvent;
import uk.co.altemex.coin.item.ModItems;
import uk.co.altemex.coin.packet.PacketHandler;

public class DCM {

	public static final String MOD_ID = "dotcoinmod";
	public static ModConfig modConfig;
	private static final Random RANDOM = new Random();

	//Shared between client and server
	public static void init() {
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
		ClientPlayerEvent.CLIENT_PLAYER_JOIN.register(WorldJoinEvent::onWorldLogin);
	}

	//Miscellaneous events (outside of those in GuiEvents and PlayerEvents)
	public static void registerMiscEvents() {
		// The marker is only added when spawner loot is off, so with it on, the death filter's
		// marker check always passes.
		if(!modConfig.loot.lootFromSpawnerEntities) {
			EntityEvent.LIVING_CHECK_SPAWN.register((entity, world, x, y, z, type, spawner) -> {
				if(type == MobSpawnType.SPAWNER) {
					entity.m_20049_("spawnedFromSpawner");
				}
				return EventResult.pass();
			});
		}

		// Monsters and included entities drop one coin per drop level, each tier drawn by the
		// droprates weights among the enabled coins.
		EntityEvent.LIVING_DEATH.register((entity, source) -> {
			String entityKey = EntityType.m_20613_(entity.m_6095_()).toString();
			// The blacklist overrides both the Enemy check and the included list, and players
			// never drop coins here.
			if (!entity.f_19853_.f_46443_ && !(entity instanceof Player)
					&& (entity instanceof Enemy || CoinUtil.isIncluded(entityKey))
					&& !CoinUtil.isEntityBlacklisted(entityKey)
					&& CoinUtil.isCurrentDimensionAllowed(entity.f_19853_.m_46472_().m_135782_().toString())
					&& !entity.m_19880_().contains("spawnedFromSpawner")) {
				// The count comes from dropLevelFromHealth on m_21233_: below the configured
				// threshold it is 1, otherwise ceil(value / threshold / 2), so a threshold of 10
				// and a value of 40 give 2 coins.
				for (int i = 0; i < (int) CoinUtil.dropLevelFromHealth(entity.m_21233_()); i++) {
					int slot = randomCoinSlot();
					// A result of -1 means every coin is disabled or weighted zero, so that roll
					// drops nothing.
					if (slot != -1) {
						entity.m_19983_(CoinUtil.generateCoinStack(slot, 1));
					}
				}
			}
			return EventResult.pass();
		});
	}

	private static int randomCoinSlot() {
		int[] weights = {modConfig.loot.droprates.copper, modConfig.loot.droprates.iron, modConfig.loot.droprates.gold, modConfig.loot.droprates.platinum};
		int total = 0;
		for (int i = 0; i < 4; i++) {
			// A disabled coin gets weight 0, which the walk below always steps past, so it is
			// never picked.
			if (ModItems.currencyOrder[i].isDisabled) {
				weights[i] = 0;
			}
			total += weights[i];
		}
		if (total <= 0) {
			return -1;
		}
		int pick = RANDOM.nextInt(total);
		int slot = 0;
		// Walks the running weights: with weights 6,3,1,0 and pick 7, subtracting 6 leaves 1,
		// which is below 3, so slot 1 (iron) is returned; pick < total keeps the walk inside the
		// array.
		while (pick >= weights[slot]) {
			pick -= weights[slot++];
		}
		return slot;
	}
}
