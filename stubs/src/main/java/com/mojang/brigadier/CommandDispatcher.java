// Stand-in for Brigadier's dispatcher: walks the registered trees token by token, then runs or suggests.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S, ?> node = walk(input, context);
        if (node.command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command");
        }
        return node.command.run(context);
    }

    public List<String> suggest(String input, S source) throws CommandSyntaxException {
        CommandContext<S> context = new CommandContext<>(source);
        List<String> suggestions = new ArrayList<>();
        // The last, unfinished word does not narrow the list here; Brigadier offers only names
        // starting with it.
        for (ArgumentBuilder<S, ?> child : walk(input.substring(0, input.lastIndexOf(' ') + 1).trim(), context).children.values()) {
            if (!child.requirement.test(source)) {
                continue;
            }
            if (child.suggestions != null) {
                suggestions.addAll(child.suggestions.getSuggestions(context, new SuggestionsBuilder()).join().list());
            } else if (child instanceof LiteralArgumentBuilder) {
                suggestions.add(child.name);
            }
        }
        return suggestions;
    }

    private ArgumentBuilder<S, ?> walk(String input, CommandContext<S> context) throws CommandSyntaxException {
        ArgumentBuilder<S, ?> node = root;
        for (String token : input.isEmpty() ? new String[0] : input.split(" ")) {
            ArgumentBuilder<S, ?> next = null;
            CommandSyntaxException error = new CommandSyntaxException("Unknown or incomplete command");
            // Children are tried in registration order and the first that accepts the token wins,
            // so an argument added before a literal takes that literal's word; Brigadier prefers a
            // matching literal.
            for (ArgumentBuilder<S, ?> child : node.children.values()) {
                if (next != null || !child.requirement.test(context.getSource())) {
                    continue;
                }
                if (child instanceof RequiredArgumentBuilder<?, ?> argument) {
                    try {
                        context.arguments.put(child.name, argument.type.parse(token));
                        next = child;
                    } catch (CommandSyntaxException e) {
                        error = e;
                    }
                } else if (child.name.equals(token)) {
                    next = child;
                }
            }
            if (next == null) {
                throw error;
            }
            node = next;
        }
        return node;
    }
}
