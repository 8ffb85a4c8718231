// Stand-in for brigadier's CommandDispatcher: keeps the registered command trees, parses input word by word and runs the matched command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    /**
     * Returns nothing, unlike brigadier's register, which returns the built node.
     */
    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    /** The registered top-level command names. */
    public List<String> getRootNames() {
        return roots.stream().map(r -> ((LiteralArgumentBuilder<S>) r).getLiteral()).toList();
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        List<ArgumentBuilder<S, ?>> children = roots;
        ArgumentBuilder<S, ?> node = null;
        Map<String, Object> arguments = new HashMap<>();
        // Splits on single spaces, so each argument reads exactly one word, unlike brigadier's
        // reader-based parsing, where a type may read further.
        for (String word : input.split(" ", -1)) {
            ArgumentBuilder<S, ?> match = null;
            CommandSyntaxException error = null;
            for (ArgumentBuilder<S, ?> child : children) {
                if (!child.getRequirement().test(source)) continue;
                if (child instanceof LiteralArgumentBuilder<?> literal) {
                    if (literal.getLiteral().equals(word)) {
                        match = child;
                        break;
                    }
                } else if (child instanceof RequiredArgumentBuilder<?, ?> argument && match == null) {
                    try {
                        arguments.put(argument.getName(), argument.getType().parse(word));
                        match = child;
                    } catch (CommandSyntaxException e) {
                        error = e;
                    }
                }
            }
            if (match == null && error != null) throw error;
            if (match == null) throw new CommandSyntaxException(node == null ? "Unknown command" : "Incorrect argument for command");
            node = match;
            children = match.getArguments();
        }
        if (node == null || node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command");
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }
}
