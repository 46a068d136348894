/*
 * Holds the required config keys and the text separating key from value.
 */
package config_and_grammar;

public class BaseGrammar {
    final String[] tokens;
    final String delimiter;

    public BaseGrammar(String[] tokens, String delimiter) {
        this.tokens = tokens;
        this.delimiter = delimiter;
    }
}
