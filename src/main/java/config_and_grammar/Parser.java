package config_and_grammar;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Parser {
    /**
     * Reads the config file at cfg into a map of key to value, or returns null when the file
     * can't be read or does not match the grammar.
     */
    public static Map<String, String> parse(String cfg, BaseGrammar grammar) {
        List<String> tokens = Arrays.asList(grammar.tokens);
        Map<String, String> dict = new HashMap<>();
        try {
            for (String line : Files.readAllLines(Paths.get(cfg))) {
                // Only the first delimiter splits the line, so the value may contain more of it.
                int at = line.indexOf(grammar.delimiter);
                // A line without the delimiter gets a null key, which no token matches, so the
                // whole parse fails.
                String key = at < 0 ? null : line.substring(0, at);
                if (!tokens.contains(key))
                    return null;
                // A repeated key keeps its last value.
                dict.put(key, line.substring(at + grammar.delimiter.length()));
            }
        } catch (IOException e) {
            return null;
        }

        // Every token must appear, so an empty file gives null.
        return dict.keySet().containsAll(tokens) ? dict : null;
    }
}
