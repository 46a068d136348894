/*
 * Defines the single buffer-size token and the " = " delimiter accepted by the writer's config
 * parser, and hands both to the base grammar.
 */
package writer;

import config_and_grammar.BaseGrammar;

public class Grammar extends BaseGrammar {
    public enum GRAMMAR {
        BUFFER_SIZE("BUFFER_SIZE");

        private final String name;

        GRAMMAR(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    final static String[] tokens = new String[] {
            GRAMMAR.BUFFER_SIZE.getName()
    };

    final static String delimiter = " = ";

    public Grammar() {
        super(tokens, delimiter);
    }
}
