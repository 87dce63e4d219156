/*
 * Registers two Brigadier command trees, "currency" and "pay", on the Architectury command
 * registration event. loadCommands attaches their argument nodes just before the trees are
 * registered. "currency get" reports the caller's wallet or a named player's, "currency set
 * <player> <type> <amount>" overwrites one coin slot, and "pay <player> <type> <amount>" moves
 * coins from the caller to another player. Each executor works on the CoinData reached through
 * PlayerEntityExtension and maps the type word with CoinUtil.typeId. After a change it calls
 * sendChangedData so the updated wallet is pushed to that player's client.
 */
package uk.co.altemex.coin.commands;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import dev.architectury.event.events.common.CommandRegistrationEvent;

import java.util.concurrent.CompletableFuture;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import uk.co.altemex.coin.CoinUtil;
import uk.co.altemex.coin.DCM;
import uk.co.altemex.coin.entity.CoinData;
import uk.co.altemex.coin.entity.PlayerEntityExtension;

public class ModCommands {
    /**
     * These builders are static and are filled in by loadCommands, so they must be populated
     * before dispatcher.register reads them.
     */
    private static LiteralArgumentBuilder<CommandSourceStack> currencyCommand = Commands.m_82127_("currency");
    private static LiteralArgumentBuilder<CommandSourceStack> payCommand = Commands.m_82127_("pay");

    public static void register() {
        CommandRegistrationEvent.EVENT.register((dispatcher, registry, selection) -> {
            // Nodes are built inside the callback, so DCM.modConfig is read for the amount bound
            // at the moment the event fires.
            loadCommands();
            dispatcher.register(currencyCommand);
            dispatcher.register(payCommand);
        });
    }

    private static void loadCommands() {
        // "get" has two branches. With a player argument, behind the requires predicate, it reads
        // that player's wallet. Without one, the executes on the "get" literal itself reports the
        // caller's own wallet.
        currencyCommand.then(Commands.m_82127_("get").then(Commands.m_82129_("player", EntityArgument.m_91466_())
                .requires(source -> source.m_6761_(4))
                .executes(command -> {
                    return getCurrencyOther(command.getSource(), EntityArgument.m_91474_(command, "player"));
                })).executes(command -> {
                    return getCurrency(command.getSource());
                }));

        // The requires on the "set" literal gates the whole branch. Type suggestions offer four
        // names, but any single word parses and is checked later by typeId.
        currencyCommand.then(Commands.m_82127_("set")
                .requires(source -> source.m_6761_(4))
                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                        .then(Commands.m_82129_("type", StringArgumentType.word()).suggests(ModCommands::wordArgumentSuggestions)
                                .then(Commands.m_82129_("amount", IntegerArgumentType.integer(0, DCM.modConfig.gui.walletMaxSlotSize)).executes(command -> {
                                    return setCurrency(command.getSource(), EntityArgument.m_91474_(command, "player"), StringArgumentType.getString(command, "type"), IntegerArgumentType.getInteger(command, "amount")); })))));

        // "pay" has no requires predicate. sendCurrency itself acts only when the source yields a
        // Player.
        payCommand.then(Commands.m_82129_("player", EntityArgument.m_91466_())
                        .then(Commands.m_82129_("type", StringArgumentType.word()).suggests(ModCommands::wordArgumentSuggestions)
                                .then(Commands.m_82129_("amount", IntegerArgumentType.integer(0, DCM.modConfig.gui.walletMaxSlotSize)).executes(command -> {
                                    return sendCurrency(command.getSource(), EntityArgument.m_91474_(command, "player"), StringArgumentType.getString(command, "type"), IntegerArgumentType.getInteger(command, "amount"));
                                }))));
    }

    /**
     * Suggests the same four names that getCurrency prints for slots 0 to 3, in that order. They
     * are offered, not enforced.
     */
    private static CompletableFuture<Suggestions> wordArgumentSuggestions(CommandContext<CommandSourceStack> c, SuggestionsBuilder b) {
        return b.suggest("copper").suggest("iron").suggest("gold").suggest("platinum").buildFuture();
    }
    
    /**
     * Returns 0 only when the type word has no id. It returns 1 otherwise, including for
     * insufficient funds or a non-Player source, in which case no wallet changes.
     */
    private static int sendCurrency(CommandSourceStack source, ServerPlayer receiver, String type, int amount) {
        if (source.m_81373_() instanceof Player) {
            ServerPlayer sender = (ServerPlayer) source.m_81373_();
            CoinData senderCoins = ((PlayerEntityExtension) sender).getCoinData();
            // typeId gives -1 for an unknown word. Any other result is used directly as the
            // CoinData slot index.
            int typeInt = CoinUtil.typeId(type);
            if (typeInt == -1) {
                source.m_81352_(Component.m_237113_("Failed to send " + type + " to " + receiver.m_7755_().m_214077_() + " using typeInt " + typeInt + "! Contact mod developer."));
                return 0;
            }
            // A sender with 50 copper paying 30 passes and ends at 20. Paying 60 fails with
            // "Insufficient funds!" and leaves both wallets as they were.
            if (senderCoins.getValue(typeInt) >= amount) {
                CoinUtil.depositCoins(receiver, typeInt, amount);

                // The receiver is credited first, then the sender's slot is reduced by the amount
                // that was checked above.
                senderCoins.setValue(typeInt, (senderCoins.getValue(typeInt) - amount));
                // Pushes only the sender's new balance to the sender's client.
                senderCoins.sendChangedData(sender);

                source.m_81354_(Component.m_237113_("Sent " + amount + " " + type + " coins to " + receiver.m_7755_().m_214077_()), true);
                receiver.m_5661_(Component.m_237113_(sender.m_7755_().m_214077_() +" sent you " + amount + " " + type + " coins!"), true);
            } else {
                source.m_81352_(Component.m_237113_("Insufficient funds!"));
            }
        }
        return 1;
    }

    /**
     * Overwrites rather than adds, so "set" with 0 empties a slot. The amount argument already
     * bounds value to 0..walletMaxSlotSize.
     */
    private static int setCurrency(CommandSourceStack source, ServerPlayer player, String type, int value) {
        if (source.m_81373_() instanceof Player) {
            CoinData coins = ((PlayerEntityExtension) player).getCoinData();
            if (CoinUtil.typeId(type) == -1) {
                source.m_81352_(Component.m_237113_("Failed to set " + type + " to " + value));
                return 0;
            }
            
            // typeId is called again here to get the index, now that -1 has been ruled out.
            coins.setValue(CoinUtil.typeId(type), value);

            // The sync goes to the target player, not to whoever ran the command.
            coins.sendChangedData(player);
            source.m_81354_(Component.m_237113_("Set " + type + " to " + value), true);
        }
        return 1;
    }

    /**
     * Reads slots 0 to 3 in a fixed order. A wallet of {5, 0, 2, 0} prints "Copper: 5, Iron: 0,
     * Gold: 2, Platinum: 0".
     */
    private static int getCurrency(CommandSourceStack source) {
        if (source.m_81373_() instanceof Player) {
            ServerPlayer player = (ServerPlayer) source.m_81373_();
            CoinData coins = ((PlayerEntityExtension) player).getCoinData();

            String info = "Copper: " + coins.getValue(0) + ", Iron: " + coins.getValue(1) + ", Gold: " + coins.getValue(2) + ", Platinum: " + coins.getValue(3);

            source.m_81354_(Component.m_237113_(info), false);
        }
        return 1;
    }

    /**
     * Unlike getCurrency, this makes no check on the source, since the wallet read belongs to the
     * player argument. The message is prefixed with that player's name.
     */
    private static int getCurrencyOther(CommandSourceStack source, ServerPlayer player) {
        CoinData coins = ((PlayerEntityExtension) player).getCoinData();

        String info = player.m_7755_().m_214077_() + "'s wallet - Copper: " + coins.getValue(0) + ", Iron: " + coins.getValue(1) + ", Gold: " + coins.getValue(2) + ", Platinum: " + coins.getValue(3);

        source.m_81354_(Component.m_237113_(info), false);
        return 1;
    }
}
