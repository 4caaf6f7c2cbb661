/*
 * Converts an item stack's raw tag map into a tag tree: toTag makes a compound for each Map,
 * keying children by each key's string form, and a primitive for anything else.
 */
package syrinor.protocol.utils;

import syrinor.nbt.NBTCompound;
import syrinor.nbt.NBTPrimitive;
import syrinor.nbt.NBTTag;

import java.util.Map;

import org.bukkit.inventory.ItemStack;

public class ItemStackWrapper {
    public ItemStack is;

    public ItemStackWrapper(ItemStack is) {
        this.is = is;
    }

    public NBTCompound getMetaData() {
        return (NBTCompound) toTag(is.tag);
    }

    static NBTTag toTag(Object o) {
        if (!(o instanceof Map))
            return new NBTPrimitive(o);
        NBTCompound c = new NBTCompound();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet())
            c.map.put(e.getKey() + "", toTag(e.getValue()));
        return c;
    }
}
