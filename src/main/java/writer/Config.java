/*
 * Marks only the buffer-size key as integer-valued, and no key as a string list, for the base
 * config.
 */
package writer;

import config_and_grammar.BaseConfig;

public class Config extends BaseConfig {
    @Override
    protected boolean isIntSemantic(String key) {
        return Grammar.GRAMMAR.BUFFER_SIZE.getName().equals(key);
    }

    @Override
    protected boolean isStrListSemantic(String key) {
        return false;
    }
}
