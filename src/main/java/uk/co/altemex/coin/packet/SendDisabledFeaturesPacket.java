/*
 * A server-to-client message saying which coin tiers are disabled, plus the wallet and auto pickup
 * permissions. The boolean constructor is used when sending. The buffer constructor must read in
 * exactly the order encode writes: four ints, then two booleans. On the client, the handler passes
 * the four flags to ModItems and overwrites the matching fields of the client's own DCM.modConfig,
 * so the server's settings take over locally.
 */
package uk.co.altemex.coin.packet;

import dev.architectury.networking.NetworkManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;

import uk.co.altemex.coin.DCM;
import uk.co.altemex.coin.item.ModItems;

/**
 * The coin flags travel as 1 (disabled) or 0, the two settings as booleans.
 */
public class SendDisabledFeaturesPacket {
    private final int copper;
    private final int iron;
    private final int gold;
    private final int platinum;
    private final boolean walletEnabled;
    private final boolean serverAllowAutoPickup;

    public SendDisabledFeaturesPacket(boolean copper, boolean iron, boolean gold, boolean platinum, boolean walletEnabled, boolean serverAllowAutoPickup) {
        // True becomes 1; CoinsTest shows that ModItems treats only a flag of exactly 1 as
        // disabled, so the int read from the buffer matters only as 1 or not 1.
        this.copper = copper ? 1 : 0;
        this.iron = iron ? 1 : 0;
        this.gold = gold ? 1 : 0;
        this.platinum = platinum ? 1 : 0;
        this.walletEnabled = walletEnabled;
        this.serverAllowAutoPickup = serverAllowAutoPickup;
    }

    public SendDisabledFeaturesPacket(FriendlyByteBuf buf) {
        copper = buf.readInt();
        iron = buf.readInt();
        gold = buf.readInt();
        platinum = buf.readInt();
        walletEnabled = buf.readBoolean();
        serverAllowAutoPickup = buf.readBoolean();
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(copper);
        buf.writeInt(iron);
        buf.writeInt(gold);
        buf.writeInt(platinum);
        buf.writeBoolean(walletEnabled);
        buf.writeBoolean(serverAllowAutoPickup);
    }

    public void apply(Supplier<NetworkManager.PacketContext> context) {
        context.get().queue(() -> {
            ModItems.updateDisabledCoins(copper, iron, gold, platinum);
            // This changes the client's config in memory only; nothing here calls
            // ConfigHandler.save, so the local file keeps its own values.
            DCM.modConfig.gui.walletEnabled = walletEnabled;
            DCM.modConfig.loot.serverAllowAutoPickup = serverAllowAutoPickup;
        });
    }
}
