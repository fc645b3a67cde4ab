// Stand-in for the game server's API, written for the Wings plug-in; not the real server.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Values read from YAML, found by dotted paths such as "MySQL.User". */
public class Configuration {
    protected final Map<String, Object> values = new LinkedHashMap<String, Object>();
    private final Options options = new Options();
    private Configuration defaults;

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    /** An empty list when the path holds no list. */
    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<String>();
        Object value = get(path);
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                list.add(String.valueOf(item));
            }
        }
        return list;
    }

    private Object get(String path) {
        Object node = values;
        for (String key : path.split("\\.")) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    public void setDefaults(Configuration defaults) {
        this.defaults = defaults;
    }

    public Options options() {
        return options;
    }

    /** The values to save: with copyDefaults, each default this configuration lacks is added. */
    protected Map<String, Object> getValues() {
        if (options.copyDefaults && defaults != null) {
            addMissing(defaults.values, values);
        }
        return values;
    }

    @SuppressWarnings("unchecked")
    private static void addMissing(Map<String, Object> from, Map<String, Object> into) {
        for (Map.Entry<String, Object> entry : from.entrySet()) {
            Object own = into.get(entry.getKey());
            if (own == null) {
                into.put(entry.getKey(), entry.getValue());
            } else if (own instanceof Map && entry.getValue() instanceof Map) {
                addMissing((Map<String, Object>) entry.getValue(), (Map<String, Object>) own);
            }
        }
    }

    public class Options {
        private boolean copyDefaults;

        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }
}
