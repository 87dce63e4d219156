/*
 * A snapshot of a wallet's four tier counts. It is taken on the server when built from a player,
 * sent as four ints in tier order, and copied into the static client fields of CoinUtil when it
 * arrives.
 */
package uk.co.altemex.coin.packet;

import dev.architectury.networking.NetworkManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;

import uk.co.altemex.coin.CoinUtil;
import uk.co.altemex.coin.entity.CoinData;
import uk.co.altemex.coin.entity.PlayerEntityExtension;

/**
 * The player's wallet as read on the server, shown by the client's overlay.
 */
public class SendCoinInventoryPacket {
    /**
     * Always length 4, index 0 copper to 3 platinum, as apply maps them; both constructors fill
     * every entry.
     */
    private final int[] coins = new int[4];

    public SendCoinInventoryPacket(Player player) {
        CoinData coinData = ((PlayerEntityExtension) player).getCoinData();
        for (int i = 0; i < 4; i++) {
            coins[i] = coinData.getValue(i);
        }
    }

    public SendCoinInventoryPacket(FriendlyByteBuf buf) {
        for (int i = 0; i < 4; i++) {
            coins[i] = buf.readInt();
        }
    }

    public void encode(FriendlyByteBuf buf) {
        for (int coin : coins) {
            buf.writeInt(coin);
        }
    }

    public void apply(Supplier<NetworkManager.PacketContext> context) {
        context.get().queue(() -> {
            // All four client totals are replaced in one queued task on the client's game thread.
            CoinUtil.copperCoinClient = coins[0];
            CoinUtil.ironCoinClient = coins[1];
            CoinUtil.goldCoinClient = coins[2];
            CoinUtil.platinumCoinClient = coins[3];
        });
    }
}
