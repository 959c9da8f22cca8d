/*
 * Checks by reflection that the int ids in R's nested classes are all distinct, start with byte
 * 0x7f, and share one second byte per class that no other class uses.
 */
package app.posup.clock;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreDistinctAndEachTypeHasItsOwnUpperBits() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Map<Integer, Class<?>> typeOfPrefix = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer prefix = null;
            for (Field field : type.getDeclaredFields()) {
                // getInt(null) reads static fields only, so any other field throws and fails the
                // test.
                int id = field.getInt(null);
                assertTrue(field + " repeats an id", ids.add(id));
                assertTrue(field + " is not 0x7f", id >>> 24 == 0x7f);
                if (prefix == null) {
                    // The first field fixes the class's prefix: 0x7f030001 gives 0x7f03.
                    prefix = id >>> 16;
                    assertTrue(type + " shares its type byte", typeOfPrefix.put(prefix, type) == null);
                }
                assertTrue(field + " has another type byte", prefix == id >>> 16);
            }
        }
        // Exactly seven nested classes must have been seen.
        assertTrue(typeOfPrefix.size() == 7);
    }
}
