/*
 * Memberless base of the tag tree; callers tell kinds apart with instanceof.
 */
package syrinor.nbt;

public class NBTTag {
}
