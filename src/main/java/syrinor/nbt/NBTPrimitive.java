/*
 * A leaf tag holding any single non-map value, null included.
 */
package syrinor.nbt;

public class NBTPrimitive extends NBTTag {
    public Object data;

    public NBTPrimitive(Object data) {
        this.data = data;
    }
}
