/*
 * Holds one player's wallet as four integer counts indexed 0 to 3. Slots are either overwritten
 * directly or added to up to the configured walletMaxSlotSize, and any excess comes back as a coin
 * ItemStack. sendChangedData pushes the wallet to the given player's client as a
 * SendCoinInventoryPacket.
 */
package uk.co.altemex.coin.entity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import uk.co.altemex.coin.CoinUtil;
import uk.co.altemex.coin.DCM;
import uk.co.altemex.coin.packet.PacketHandler;
import uk.co.altemex.coin.packet.SendCoinInventoryPacket;

public class CoinData {
    /**
     * Any slot id outside 0..3 throws ArrayIndexOutOfBoundsException in every accessor.
     */
    int[] coinSlots = new int[4];

    public CoinData() {}

    public int getValue(int slotId) {
        return coinSlots[slotId];
    }
    /**
     * No cap is applied here, unlike addToTotal.
     */
    public void setValue(int slotId, int value) {
        coinSlots[slotId] = value;
    }
    /**
     * With a cap of 100 and slot holding 80, adding 30 sets the slot to 100 and returns a 10-coin
     * stack from generateCoinStack. Adding 15 instead gives 95 and returns the empty stack.
     */
    public ItemStack addToTotal(int slotId, int value) {
        ItemStack remainder = ItemStack.f_41583_;
        if (coinSlots[slotId] + value > DCM.modConfig.gui.walletMaxSlotSize) {
            int remaining = coinSlots[slotId] + value - DCM.modConfig.gui.walletMaxSlotSize;
            coinSlots[slotId] = DCM.modConfig.gui.walletMaxSlotSize;
            remainder = CoinUtil.generateCoinStack(slotId, remaining);
        } else {
            coinSlots[slotId] += value;
        }
        return remainder;
    }

    public void setAll(int copper, int iron, int gold, int platinum) {
        coinSlots[0] = copper;
        coinSlots[1] = iron;
        coinSlots[2] = gold;
        coinSlots[3] = platinum;
    }

    public void sendChangedData(Player player) {
        PacketHandler.sendToClient(new SendCoinInventoryPacket(player), player);
    }
}
