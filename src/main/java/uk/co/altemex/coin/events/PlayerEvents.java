/*
 * Server-side player hooks chosen from config when registerEvents runs. With
 * dropCoinsOnPlayerDeath off, a cloned player is given the old player's wallet. With it on, a
 * dying player's nonzero wallet slots are dropped as coin stacks and the wallet is zeroed. When
 * serverAllowAutoPickup and walletEnabled are both set, coin items picked up by a player with auto
 * pickup enabled go straight into the wallet, and the item entity is discarded.
 */
package uk.co.altemex.coin.events;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.EntityEvent;
import dev.architectury.event.events.common.PlayerEvent;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import uk.co.altemex.coin.CoinUtil;
import uk.co.altemex.coin.DCM;
import uk.co.altemex.coin.entity.CoinData;
import uk.co.altemex.coin.entity.PlayerEntityExtension;
import uk.co.altemex.coin.item.ModItems;

public class PlayerEvents {
    public static void registerEvents() {
        // Player kept inventory
        if (!DCM.modConfig.loot.dropCoinsOnPlayerDeath) {
            // Runs for every clone whatever wonGame is, so the wallet is carried over in each
            // case.
            PlayerEvent.PLAYER_CLONE.register((oldPlayer, newPlayer, wonGame) -> {
                if (((PlayerEntityExtension) oldPlayer).getCoinData() != null) {
                    CoinData oldCoins = ((PlayerEntityExtension) oldPlayer).getCoinData();
                    ((PlayerEntityExtension) newPlayer).setCoinData(oldCoins);
                } else {
                    // Manually add a coin data object to avoid issues
                    CoinData newCoinData = new CoinData();
                    // A null wallet is replaced with a zeroed one, so the new player always has a
                    // CoinData object after cloning.
                    newCoinData.setAll(0, 0, 0, 0);
                    ((PlayerEntityExtension) newPlayer).setCoinData(newCoinData);
                }
            });
        } else {
            // The wallet drops where the player died, one stack per coin type, and is emptied.
            EntityEvent.LIVING_DEATH.register((entity, source) -> {
                if (entity instanceof ServerPlayer player) {
                    CoinData coins = ((PlayerEntityExtension) player).getCoinData();
                    // A wallet of {40, 0, 3, 0} drops one 40-copper stack and one 3-gold stack.
                    // Empty slots produce nothing.
                    for (int i = 0; i < 4; i++) {
                        if (coins.getValue(i) > 0) {
                            player.m_19983_(CoinUtil.generateCoinStack(i, coins.getValue(i)));
                        }
                    }
                    // Zeroing happens after the drops and is synced at once, so the client no
                    // longer shows the dropped coins.
                    coins.setAll(0, 0, 0, 0);
                    coins.sendChangedData(player);
                }
                return EventResult.pass();
            });
        }
        
        // Coin auto pickup
        if (DCM.modConfig.loot.serverAllowAutoPickup && DCM.modConfig.gui.walletEnabled) {
            PlayerEvent.PICKUP_ITEM_PRE.register((player, entity, stack) -> {
                // Acts only when m_5776_ is false for the player's level. Otherwise the pickup
                // passes through untouched.
                if (!player.f_19853_.m_5776_()) {
                    if (((PlayerEntityExtension) player).isAutoPickupEnabled()) {
                        if (stack.m_41720_() == ModItems.COPPER_COIN.get()) {
                            CoinUtil.depositCoins(player, 0, stack.m_41613_());
                            // The criteria trigger is fired before the stack is set to 0, so it
                            // sees the real item and count.
                            CriteriaTriggers.f_10571_.m_43149_((ServerPlayer)player, player.m_150109_(), stack);
                            stack.m_41764_(0);
                            // The stack is emptied and the entity discarded, and interruptTrue
                            // cancels the normal pickup so the coins are not also added to the
                            // inventory.
                            entity.m_142687_(Entity.RemovalReason.DISCARDED);
                            return EventResult.interruptTrue();
                        } else if (stack.m_41720_() == ModItems.IRON_COIN.get()) {
                            CoinUtil.depositCoins(player, 1, stack.m_41613_());
                            CriteriaTriggers.f_10571_.m_43149_((ServerPlayer)player, player.m_150109_(), stack);
                            stack.m_41764_(0);
                            entity.m_142687_(Entity.RemovalReason.DISCARDED);
                            return EventResult.interruptTrue();
                        } else if (stack.m_41720_() == ModItems.GOLD_COIN.get()) {
                            CoinUtil.depositCoins(player, 2, stack.m_41613_());
                            CriteriaTriggers.f_10571_.m_43149_((ServerPlayer)player, player.m_150109_(), stack);
                            stack.m_41764_(0);
                            entity.m_142687_(Entity.RemovalReason.DISCARDED);
                            return EventResult.interruptTrue();
                        } else if (stack.m_41720_() == ModItems.PLATINUM_COIN.get()) {
                            CoinUtil.depositCoins(player, 3, stack.m_41613_());
                            CriteriaTriggers.f_10571_.m_43149_((ServerPlayer)player, player.m_150109_(), stack);
                            stack.m_41764_(0);
                            entity.m_142687_(Entity.RemovalReason.DISCARDED);
                            return EventResult.interruptTrue();
                        }
                    }
                }
                // Non-coin items, and players with auto pickup off, fall through to normal pickup.
                return EventResult.pass();
            });
        }
    }
}
