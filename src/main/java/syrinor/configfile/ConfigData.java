/*
 * Copies a loaded YAML map into a class's static fields, converting each value to the field's
 * generic type. convert recurses through ArrayList elements and map keys and values, and builds
 * enums and StringSerializable types from the value's string form; any other value passes through
 * as parsed.
 */
package syrinor.configfile;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigData {
    public Map<String, Object> map;

    public ConfigData(Map<String, Object> map) {
        this.map = map;
    }

    public void deserialize(Class<?> c) {
        for (Field f : c.getDeclaredFields()) {
            // Instance fields are skipped because f.set gets a null target, which works only for
            // static fields; fields absent from the map keep their value.
            if (!Modifier.isStatic(f.getModifiers()) || !map.containsKey(f.getName()))
                continue;
            try {
                f.set(null, convert(map.get(f.getName()), f.getGenericType()));
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static Object convert(Object v, Type t) throws ReflectiveOperationException {
        if (t instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) t).getActualTypeArguments();
            // Any other parameterized type is read as a map: {PIG: 3} into HashMap<EntityType,
            // Integer> gives key EntityType.PIG and value 3.
            if (((ParameterizedType) t).getRawType() == ArrayList.class) {
                ArrayList<Object> l = new ArrayList<>();
                for (Object o : (List<?>) v)
                    l.add(convert(o, args[0]));
                return l;
            }
            HashMap<Object, Object> m = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet())
                m.put(convert(e.getKey(), args[0]), convert(e.getValue(), args[1]));
            return m;
        }
        Class c = (Class) t;
        if (c.isEnum())
            return Enum.valueOf(c, v + "");
        if (ConfigSerialization.StringSerializable.class.isAssignableFrom(c))
            return c.getConstructor(String.class).newInstance(v + "");
        return v;
    }
}
