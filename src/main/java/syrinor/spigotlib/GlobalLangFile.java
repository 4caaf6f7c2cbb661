/*
 * Loads a YAML message file and sends its texts to command senders with <name> slots filled in.
 */
package syrinor.spigotlib;

import syrinor.configfile.ConfigFile;

import java.io.File;

import org.bukkit.command.CommandSender;

public class GlobalLangFile {
    public static PluginLang loadLF(String name, String file) {
        return new PluginLang(new ConfigFile(new File(file)));
    }

    public static class PluginLang {
        public ConfigFile lf;

        public PluginLang(ConfigFile lf) {
            this.lf = lf;
        }

        public void msg(CommandSender s, String key, String... vars) {
            String m = lf.data.map.get(key) + "";
            // vars is read as name/value pairs, so msg(s, "need", "xp", "15") turns "<xp>" into
            // "15"; an odd last entry is ignored.
            for (int i = 0; i + 1 < vars.length; i += 2)
                m = m.replace("<" + vars[i] + ">", vars[i + 1]);
            s.sendMessage(m);
        }
    }
}
