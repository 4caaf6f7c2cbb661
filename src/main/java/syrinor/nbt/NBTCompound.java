/*
 * Named child tags; getCompound returns a new, unstored empty compound when the name is absent or
 * not a compound.
 */
package syrinor.nbt;

import java.util.HashMap;

public class NBTCompound extends NBTTag {
    public HashMap<String, NBTTag> map = new HashMap<>();

    public NBTCompound getCompound(String name) {
        NBTTag t = map.get(name);
        return t instanceof NBTCompound ? (NBTCompound) t : new NBTCompound();
    }
}
