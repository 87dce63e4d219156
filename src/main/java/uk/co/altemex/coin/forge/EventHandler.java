/*
 * Forge-side listeners for client setup, player login and loot table loading. Client setup
 * forwards to DCM.initClient(). Each login re-applies the coin links and the current config
 * through ModItems, then passes the player to WorldJoinEvent. When a vanilla chest table loads, a
 * pool of the enabled coins is appended, weighted by the configured drop rates.
 */
package uk.co.altemex.coin.forge;

import java.util.Random;

import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

import uk.co.altemex.coin.DCM;
import uk.co.altemex.coin.events.WorldJoinEvent;
import uk.co.altemex.coin.item.ItemLikeAsSpecificItem;
import uk.co.altemex.coin.item.ModItems;

public class EventHandler {
    /**
     * Static so it can be added as a method reference on the mod bus; the instance methods below
     * are reached through the Forge bus registration.
     */
    public static void clientInit(final FMLClientSetupEvent event) {
        DCM.initClient();
    }

    @SubscribeEvent
    public void onWorldLogin(PlayerEvent.PlayerLoggedInEvent event){
        ModItems.handleCurrencyStuff();
        WorldJoinEvent.onWorldLogin(event.getEntity());
    }

    @SubscribeEvent
    public void onLootLoad(LootTableLoadEvent event){
        if(DCM.modConfig.loot.generateChestLoot){
            String prefix = "minecraft:chests/";
            String name = event.getName().toString();
            // Only vanilla chest tables pass, e.g. "minecraft:chests/simple_dungeon"; other
            // namespaces and non-chest tables are left unchanged.
            if (!name.startsWith(prefix)) return;

            int copperWeight = DCM.modConfig.loot.droprates.copper;
            int ironWeight = DCM.modConfig.loot.droprates.iron;
            int goldWeight = DCM.modConfig.loot.droprates.gold;
            int platinumWeight = DCM.modConfig.loot.droprates.platinum;

            Random random = new Random();
            // Gives 1..chestLootLimit, e.g. a limit of 3 yields 1, 2 or 3. It is drawn once per
            // table load and wrapped in a ConstantValue, so it does not vary between chests using
            // this table. nextInt throws if the limit is zero or negative.
            int randomVal = random.nextInt(DCM.modConfig.loot.chestLootLimit)+1;

            LootPool.Builder pool = LootPool.m_79043_()
                    .m_165133_(ConstantValue.m_165692_(randomVal));

            // Disabled coins are left out; if all four are disabled the pool is still added, with
            // no entries.
            if(!ModItems.COPPER_COIN.get().isDisabled){
                pool.m_79076_(LootItem.m_79579_(new ItemLikeAsSpecificItem(ModItems.COPPER_COIN.get()))
                        .m_79707_(copperWeight));
            }
            if(!ModItems.IRON_COIN.get().isDisabled){
                pool.m_79076_(LootItem.m_79579_(new ItemLikeAsSpecificItem(ModItems.IRON_COIN.get()))
                        .m_79707_(ironWeight));
            }
            if(!ModItems.GOLD_COIN.get().isDisabled){
                pool.m_79076_(LootItem.m_79579_(new ItemLikeAsSpecificItem(ModItems.GOLD_COIN.get()))
                        .m_79707_(goldWeight));
            }
            if(!ModItems.PLATINUM_COIN.get().isDisabled){
                pool.m_79076_(LootItem.m_79579_(new ItemLikeAsSpecificItem(ModItems.PLATINUM_COIN.get()))
                        .m_79707_(platinumWeight));
            }

            event.getTable().addPool(pool.m_79082_());
        }
    }
}
