package uk.co.altemex.coin;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import uk.co.altemex.coin.entity.CoinData;
import uk.co.altemex.coin.entity.PlayerEntityExtension;
import uk.co.altemex.coin.item.ModItems;

public class CoinUtil {

	/**
	 * Last known client-side balances, one per coin slot 0 to 3. CoinScreenOverlay.render draws
	 * these values.
	 */
	public static int copperCoinClient = 0;
	public static int ironCoinClient = 0;
	public static int goldCoinClient = 0;
	public static int platinumCoinClient = 0;

	//TODO: should probably be running checks here or in packet handler to make sure players genuinely have these coins in their inventory to take out. Don't see any security vulnerability that provides any sort of advantage, but running some checks wouldn't hurt.
	public static void withdrawCoins(Player player, int slot, int amount) {
		if(!isValidTransfer(slot, amount)) {
			return;
		}
		CoinData coins = ((PlayerEntityExtension) player).getCoinData();
		if(coins == null) {
			coins = new CoinData();
			coins.setAll(0, 0, 0, 0);
			((PlayerEntityExtension) player).setCoinData(coins);
		}
		int currentBalance = coins.getValue(slot);
		// A balance of zero or less does nothing. A request above the balance pays out the whole
		// balance instead: balance 5, amount 8 gives a stack of 5 and leaves the slot at 0.
		// Coins that the inventory cannot take stay in the slot.
		if(currentBalance >= 1) {
			if(currentBalance < amount)  {
				ItemStack stack = generateCoinStack(slot, currentBalance);
				player.m_150109_().m_150079_(stack);
				coins.setValue(slot, stack.m_41613_());
				coins.sendChangedData(player);
				player.f_36095_.m_38946_();
			} else if (currentBalance >= amount) {
				// The balance covers the request here, so the slot keeps the difference: balance
				// 20, amount 8 gives 8 coins and leaves 12.
				ItemStack stack = generateCoinStack(slot, amount);
				player.m_150109_().m_150079_(stack);
				coins.setValue(slot, currentBalance - amount + stack.m_41613_());
				coins.sendChangedData(player);
				player.f_36095_.m_38946_();
			}
		}
	}

	public static void depositCoins(Player player, int slot, int amount) {
		if(!isValidTransfer(slot, amount)) {
			return;
		}
		CoinData coins = ((PlayerEntityExtension) player).getCoinData();
		if(coins == null) {
			coins = new CoinData();
			coins.setAll(0, 0, 0, 0);
			((PlayerEntityExtension) player).setCoinData(coins);
		}
		// The remainder is compared by reference. Only that exact ItemStack.f_41583_ instance is
		// skipped; any other stack goes back to the inventory, and what that cannot take is dropped.
		ItemStack remainder = coins.addToTotal(slot, amount);
		coins.sendChangedData(player);
		if (remainder != ItemStack.f_41583_) {
			if (!player.m_150109_().m_150079_(remainder)) {
				player.m_7197_(remainder, false, false);
			}
		}
		coins.sendChangedData(player);
		player.f_36095_.m_38946_();
	}

	private static boolean isValidTransfer(int slot, int amount) {
		// The slot range 0 to 3 matches the four coin types in generateCoinStack. Zero or negative
		// amounts are rejected.
		return slot >= 0 && slot <= 3 && amount > 0;
	}

	public static ItemStack generateCoinStack(int slot, int amount) {
		if(slot == 0)  {
			return new ItemStack(ModItems.COPPER_COIN.get(), amount);
		} else if(slot == 1) {
			return new ItemStack(ModItems.IRON_COIN.get(), amount);
		} else if(slot == 2) {
			return new ItemStack(ModItems.GOLD_COIN.get(), amount);
		} else if(slot == 3) {
			return new ItemStack(ModItems.PLATINUM_COIN.get(), amount);
		}
		// Any slot outside 0 to 3 yields ItemStack.f_41583_ rather than a coin stack.
		return ItemStack.f_41583_;
	}

	/**
	 * Matching ignores case. An unknown name gives -1, and a null type throws
	 * NullPointerException.
	 */
	public static int typeId(String type) {
		if(type.equalsIgnoreCase("copper")) { return 0; }
		else if(type.equalsIgnoreCase("iron")) { return 1; }
		else if(type.equalsIgnoreCase("gold")) { return 2; }
		else if(type.equalsIgnoreCase("platinum")) { return 3; }
		return -1;
	}

	public static boolean isIncluded(String entityKey) {
		for(int i = 0; i < DCM.modConfig.entities.includedEntities.length; i++) {
			// A null key never matches, so it returns false rather than throwing. The same holds
			// in isEntityBlacklisted.
			if(entityKey != null && entityKey.equalsIgnoreCase(DCM.modConfig.entities.includedEntities[i])) {
				return true;
			}
		}
		return false;
	}

	public static boolean isEntityBlacklisted(String entityKey) {
		for(int i = 0; i < DCM.modConfig.entities.blacklistedEntities.length; i++) {
			if(entityKey != null && entityKey.equalsIgnoreCase(DCM.modConfig.entities.blacklistedEntities[i])) {
				return true;
			}
		}
		return false;
	}

	public static boolean isCurrentDimensionAllowed(String dimensionKey) {
		// With the whitelist disabled, every dimension is allowed. With it enabled, an empty list
		// allows none.
		if(DCM.modConfig.entities.isDimensionWhitelistEnabled()) {
			for(int i = 0; i < DCM.modConfig.entities.whitelistedDimensions.length; i++) {
				if(dimensionKey.equalsIgnoreCase(DCM.modConfig.entities.whitelistedDimensions[i])) {
					return true;
				}
			}
			return false;
		}
		return true;
	}



	public static float dropLevelFromHealth(float health) {
		if(health < DCM.modConfig.loot.droprates.minimumHealthDroprateMultiplier) {
			return 1F;
		}
		// Health below the threshold always gives 1. Otherwise, with threshold 10 and health 45:
		// 45/10 = 4.5, halved to 2.25, rounded up to 3.
		return (float) (Math.ceil((health / DCM.modConfig.loot.droprates.minimumHealthDroprateMultiplier) / 2F));
	}
}
