/*
 * Reflects over R's nested classes and checks that each field's top byte is 0x7f, that one class's
 * fields share a second byte no other class uses, and that no id repeats.
 */
package com.dorronor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsFollowTheAndroidPackageTypeEntryLayout() throws Exception {
        Set<Integer> types = new HashSet<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> kind : R.class.getDeclaredClasses()) {
            Integer type = null;
            for (Field field : kind.getFields()) {
                int id = field.getInt(null);
                String name = kind.getSimpleName() + "." + field.getName();
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                if (type == null) {
                    // The class's first field fixes its type byte, so 0x7f040003 gives 0x04.
                    type = (id >>> 16) & 0xff;
                    assertTrue(name + " type byte shared with another class", types.add(type));
                }
                assertEquals(name + " type byte", (int) type, (id >>> 16) & 0xff);
                assertTrue(name + " id shared with another resource", ids.add(id));
            }
        }
        // Classes without fields never add a type byte, so only classes with fields count toward
        // eight.
        assertEquals(8, types.size());
    }
}
