/*
 * A server-to-client message that holds the conversion rate as one int. The client applies it to
 * ModItems on its game thread, so coin use there follows the server's rate, which JoinTest sees as
 * 50.
 */
package uk.co.altemex.coin.packet;

import dev.architectury.networking.NetworkManager;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;

import uk.co.altemex.coin.item.ModItems;

public class SendCoinConversionRatePacket {
    private final int conversionRate;

    public SendCoinConversionRatePacket(int conversionRate) {
        this.conversionRate = conversionRate;
    }

    public SendCoinConversionRatePacket(FriendlyByteBuf buf) {
        this(buf.readInt());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(conversionRate);
    }

    public void apply(Supplier<NetworkManager.PacketContext> context) {
        context.get().queue(() -> ModItems.updateCoinConversion(conversionRate));
    }
}
