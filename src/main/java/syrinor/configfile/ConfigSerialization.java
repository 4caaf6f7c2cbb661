/*
 * Nests two marker types; ConfigData builds each StringSerializable type through its one-String
 * constructor.
 */
package syrinor.configfile;

public class ConfigSerialization {
    public @interface ConfigOptions {
        String comment();
    }

    public interface StringSerializable {
    }
}
