/*
 * Registers the four coins and a plain token item under "dotcoinmod", and links the coins into a
 * ladder. currencyOrder holds the coins by currencyId so each BasicCoin can search for its
 * neighbours; its slots are null until handleCurrencyStuff or an updateDisabledCoins overload
 * fills them. handleCurrencyStuff, run at each player login, sets adjacent links, applies the
 * configured rate, then applies the disabled flags, and that last step recomputes every link.
 */
package uk.co.altemex.coin.item;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.core.Registry;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

import uk.co.altemex.coin.DCM;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create("dotcoinmod", Registry.f_122904_);

    /**
     * Indexed by currencyId, 0 for copper up to 3 for platinum; BasicCoin.updateCoinConversions
     * expects all four slots filled.
     */
    public static BasicCoin[] currencyOrder = new BasicCoin[4];

    public static final RegistrySupplier<BasicCoin> COPPER_COIN = ITEMS.register("copper_coin", () -> new BasicCoin(0));

    public static final RegistrySupplier<BasicCoin> IRON_COIN = ITEMS.register("iron_coin", () -> new BasicCoin(1));

    public static final RegistrySupplier<BasicCoin> GOLD_COIN = ITEMS.register("gold_coin", () -> new BasicCoin(2));

    public static final RegistrySupplier<BasicCoin> PLATINUM_COIN = ITEMS.register("platinum_coin", () -> new BasicCoin(3));

    public static final RegistrySupplier<Item> TOKEN = ITEMS.register("token", () -> new Item(new Item.Properties().m_41491_(CreativeModeTab.f_40753_)));

    public static void handleCurrencyStuff(){
        // These adjacent links are replaced by the updateCoinConversions calls that
        // updateDisabledCoins makes below.
        COPPER_COIN.get().setCurrencyConversions(IRON_COIN.get(), null);
        IRON_COIN.get().setCurrencyConversions(GOLD_COIN.get(), COPPER_COIN.get());
        GOLD_COIN.get().setCurrencyConversions(PLATINUM_COIN.get(), IRON_COIN.get());
        PLATINUM_COIN.get().setCurrencyConversions(null, GOLD_COIN.get());

        currencyOrder[0] = COPPER_COIN.get();
        currencyOrder[1] = IRON_COIN.get();
        currencyOrder[2] = GOLD_COIN.get();
        currencyOrder[3] = PLATINUM_COIN.get();

        updateCoinConversion(DCM.modConfig.coinConfig.conversionRate);
        updateDisabledCoins(DCM.modConfig.coinConfig.disableCopperCoin, DCM.modConfig.coinConfig.disableIronCoin,
                DCM.modConfig.coinConfig.disableGoldCoin, DCM.modConfig.coinConfig.disablePlatinumCoin);
    }

    /**
     * Also clears each coin's extra tooltip lines, so text added through setTooltip is dropped
     * whenever the rate is re-applied.
     */
    public static void updateCoinConversion(int conversionRate){
        COPPER_COIN.get().clearTooltips();
        IRON_COIN.get().clearTooltips();
        GOLD_COIN.get().clearTooltips();
        PLATINUM_COIN.get().clearTooltips();

        COPPER_COIN.get().setConversionRate(conversionRate);
        IRON_COIN.get().setConversionRate(conversionRate);
        GOLD_COIN.get().setConversionRate(conversionRate);
        PLATINUM_COIN.get().setConversionRate(conversionRate);
    }

    public static void updateDisabledCoins(boolean copperDisabled, boolean ironDisabled, boolean goldDisabled, boolean platinumDisabled){
        COPPER_COIN.get().setDisabled(copperDisabled);
        IRON_COIN.get().setDisabled(ironDisabled);
        GOLD_COIN.get().setDisabled(goldDisabled);
        PLATINUM_COIN.get().setDisabled(platinumDisabled);

        // Refilled here so this overload works on its own. All flags are set before any links are
        // recomputed, so no coin links to a neighbour that is disabled later in the same call.
        currencyOrder[0] = COPPER_COIN.get();
        currencyOrder[1] = IRON_COIN.get();
        currencyOrder[2] = GOLD_COIN.get();
        currencyOrder[3] = PLATINUM_COIN.get();

        COPPER_COIN.get().updateCoinConversions();
        IRON_COIN.get().updateCoinConversions();
        GOLD_COIN.get().updateCoinConversions();
        PLATINUM_COIN.get().updateCoinConversions();
    }

    /**
     * Same as the boolean overload, except a value counts as disabled only when it is exactly 1.
     */
    public static void updateDisabledCoins(int copperDisabled, int ironDisabled, int goldDisabled, int platinumDisabled){
        COPPER_COIN.get().setDisabled(copperDisabled);
        IRON_COIN.get().setDisabled(ironDisabled);
        GOLD_COIN.get().setDisabled(goldDisabled);
        PLATINUM_COIN.get().setDisabled(platinumDisabled);

        currencyOrder[0] = COPPER_COIN.get();
        currencyOrder[1] = IRON_COIN.get();
        currencyOrder[2] = GOLD_COIN.get();
        currencyOrder[3] = PLATINUM_COIN.get();

        COPPER_COIN.get().updateCoinConversions();
        IRON_COIN.get().updateCoinConversions();
        GOLD_COIN.get().updateCoinConversions();
        PLATINUM_COIN.get().updateCoinConversions();
    }
}
