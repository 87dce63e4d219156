/*
 * A coin item on a four-step currency ladder, placed by currencyId as an index into
 * ModItems.currencyOrder. On use, conversionRate coins trade for one of the next enabled coin up,
 * while the m_6047_() branch breaks one coin into conversionRate of the next enabled coin down.
 * updateCoinConversions() finds those neighbours once ModItems has filled currencyOrder and set
 * the disabled flags. The tooltip reflects the conversions currently available.
 */
package uk.co.altemex.coin.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import uk.co.altemex.coin.DCM;

public class BasicCoin extends Item {
    /**
     * Extra tooltip lines, shown in insertion order ahead of the built-in text; setTooltip
     * appends, clearTooltips empties.
     */
    private ArrayList<Component> tooltipNameList = new ArrayList<>();
    private Item superiorCurrency;
    private Item inferiorCurrency;
    /**
     * Read from the config at construction and overwritten by setConversionRate; zero or below
     * turns conversion off in both the tooltip and the use handler.
     */
    private int conversionRate;
    private int currencyId;
    /**
     * Read directly by the chest loot code and by the neighbour search, which both skip coins with
     * this flag set.
     */
    public boolean isDisabled = false;



    public BasicCoin(int currencyId) {
        super(new Properties().m_41491_(CreativeModeTab.f_40753_));
        this.currencyId = currencyId;
        conversionRate = DCM.modConfig.coinConfig.conversionRate;
    }

    @Override
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        super.m_7373_(stack, worldIn, tooltip, flagIn);

        if (tooltipNameList.size() > 0) {
            for (int i = 0; i < tooltipNameList.size(); i++) {
                tooltip.add(tooltipNameList.get(i));
            }
        }
        if (currencyId == 0) {
            tooltip.add(Component.m_237113_("The cheapest form of currency").m_130940_(ChatFormatting.AQUA));
        } else if (currencyId == 3) {
            tooltip.add(Component.m_237113_("Wow! You're rich!").m_130940_(ChatFormatting.AQUA));
        }

        if(conversionRate > 0){
            if(!isDisabled){
                if (superiorCurrency != null) {
                    tooltip.add(Component.m_237113_("Right click to convert to " + (superiorCurrency.m_7626_(this.m_7968_())).getString()).m_130940_(ChatFormatting.GRAY));
                }

                if (inferiorCurrency != null) {
                    tooltip.add(Component.m_237113_("Shift right click to convert to " + (inferiorCurrency.m_7626_(this.m_7968_())).getString()).m_130940_(ChatFormatting.GRAY));
                }
            } else {
                tooltip.add(Component.m_237113_("This coin has been disabled on this server").m_130940_(ChatFormatting.RED));
            }
        } else {
            tooltip.add(Component.m_237113_("Coin conversion is disabled on this server").m_130940_(ChatFormatting.GRAY));
        }

    }

    public void setTooltip(Component text) {
        tooltipNameList.add(text);
    }

    public void clearTooltips(){
        tooltipNameList = new ArrayList<>();
    }

    public void setConversionRate(int conversionRate){
        this.conversionRate = conversionRate;
    }

    /**
     * Only exactly 1 disables; 0 or any other value, such as 2 or -1, enables the coin.
     */
    public void setDisabled(int value){
        if(value == 1){
            setDisabled(true);
        } else {
            setDisabled(false);
        }
    }

    public void setDisabled(boolean value){
        this.isDisabled = value;
    }

    /**
     * Both links are cleared first, so a search that finds nothing leaves no stale link. It takes
     * the first coin not disabled scanning up from currencyId + 1 and down from currencyId - 1.
     * With iron (1) disabled, copper links up to gold and gold down to copper, still at one
     * conversionRate. All four slots of currencyOrder must be filled.
     */
    public void updateCoinConversions(){
        inferiorCurrency = null;
        superiorCurrency = null;

        for(int i = currencyId + 1;i<4;i++){
            if(!ModItems.currencyOrder[i].isDisabled){
                superiorCurrency = ModItems.currencyOrder[i];
                break;
            }
        }

        for(int i = currencyId - 1;i>-1;i--){
            if(!ModItems.currencyOrder[i].isDisabled){
                inferiorCurrency = ModItems.currencyOrder[i];
                break;
            }
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        // Only acts when world.f_46443_ is false and the coin is enabled; any path that does not
        // convert falls through to the default behaviour at the end.
        if (!world.f_46443_ && !isDisabled) {
            if (conversionRate > 0) {
                if (player.m_6047_()) {
                    // Here a missing inferior coin ends without any message, unlike the upward
                    // branch.
                    if (inferiorCurrency != null) {
                        ItemStack currentItemstack = player.m_21120_(hand);
                        if (currentItemstack.m_41613_() >= 1) {
                            currentItemstack.m_41774_(1);
                            ItemStack newStack = new ItemStack(inferiorCurrency);
                            newStack.m_41764_(conversionRate);
                            player.m_7197_(newStack, false, false);
                            return InteractionResultHolder.m_19098_(player.m_21120_(hand));
                        }
                    }
                } else {
                    if (superiorCurrency != null) {
                        ItemStack currentItemstack = player.m_21120_(hand);
                        // The held stack's m_41613_() must reach conversionRate: at a rate of 100,
                        // 250 coins pass, while 50 coins skip the exchange and get the "You need
                        // 100 coins" message.
                        if (currentItemstack.m_41613_() >= conversionRate) {
                            currentItemstack.m_41774_(conversionRate);
                            ItemStack newStack = new ItemStack(superiorCurrency);
                            newStack.m_41764_(1);
                            player.m_7197_(newStack, false, false);
                            return InteractionResultHolder.m_19098_(player.m_21120_(hand));
                        }
                        player.m_213846_(Component.m_237113_("You need " + conversionRate + " coins to convert this!"));
                    }
                }
            } else {
                player.m_213846_(Component.m_237113_("Coin conversion is disabled on this server."));
            }
        }
        return super.m_7203_(world, player, hand);
    }

    /**
     * Both links are replaced the next time updateCoinConversions() runs.
     */
    public void setCurrencyConversions(Item superiorCurrency, Item inferiorCurrency) {
        this.superiorCurrency = superiorCurrency;
        this.inferiorCurrency = inferiorCurrency;
    }
}
