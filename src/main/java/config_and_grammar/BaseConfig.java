/*
 * Turns a map of raw config strings into typed parameters. Subclasses decide per key whether the
 * value becomes an Integer, a list split on commas, or stays a String, and get returns what was
 * stored.
 */
package config_and_grammar;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import ru.spbstu.pipeline.RC;

public abstract class BaseConfig {
    private final Map<String, Object> params = new HashMap<>();

    protected abstract boolean isIntSemantic(String key);

    protected abstract boolean isStrListSemantic(String key);

    public RC set_params(Map<String, String> dict) {
        for (Map.Entry<String, String> entry : dict.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (isIntSemantic(key)) {
                try {
                    params.put(key, Integer.valueOf(value));
                } catch (NumberFormatException e) {
                    // Stops at the first value that is not an integer; entries stored before it
                    // stay in params.
                    return RC.CODE_CONFIG_SEMANTIC_ERROR;
                }
            } else if (isStrListSemantic(key)) {
                // "a,b" gives [a, b]; split drops trailing empty strings, so "a," gives [a].
                params.put(key, Arrays.asList(value.split(",")));
            } else {
                params.put(key, value);
            }
        }

        return RC.CODE_SUCCESS;
    }

    public Object get(String key) {
        return params.get(key);
    }
}
