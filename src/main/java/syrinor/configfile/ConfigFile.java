/*
 * Keeps a YAML file as a nested map in memory: load parses it, giving an empty map for a missing
 * or empty file, getInt and setObject address values by dotted paths such as "headrankup.lvl", and
 * save writes the whole map back over the file.
 */
package syrinor.configfile;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class ConfigFile {
    public File file;
    public ConfigData data;

    public ConfigFile(File f) {
        this(f, load(f));
    }

    public ConfigFile(File f, Map<String, Object> map) {
        file = f;
        data = new ConfigData(map);
    }

    static Map<String, Object> load(File f) {
        try (Reader r = Files.newBufferedReader(f.toPath())) {
            Map<String, Object> m = new Yaml().load(r);
            return m == null ? new LinkedHashMap<>() : m;
        } catch (NoSuchFileException e) {
            return new LinkedHashMap<>();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Walks every key but the last; with make false it returns null at the first step that is not
     * a map, and with make true it replaces that value, even a scalar, with an empty map, so
     * setting "a.b" over a: 5 drops the 5.
     */
    Map<String, Object> parent(String[] keys, boolean make) {
        Map<String, Object> m = data.map;
        for (int i = 0; i < keys.length - 1; ++i) {
            if (!(m.get(keys[i]) instanceof Map)) {
                if (!make)
                    return null;
                m.put(keys[i], new LinkedHashMap<String, Object>());
            }
            m = (Map<String, Object>) m.get(keys[i]);
        }
        return m;
    }

    public int getInt(String path) {
        String[] keys = path.split("\\.");
        Map<String, Object> m = parent(keys, false);
        Object o = m == null ? null : m.get(keys[keys.length - 1]);
        // A missing path or a non-number reads as 0, and 2.9 truncates to 2.
        return o instanceof Number ? ((Number) o).intValue() : 0;
    }

    public void setObject(String path, Object value) {
        String[] keys = path.split("\\.");
        parent(keys, true).put(keys[keys.length - 1], value);
    }

    public void save() {
        try (Writer w = Files.newBufferedWriter(file.toPath())) {
            new Yaml().dump(data.map, w);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
