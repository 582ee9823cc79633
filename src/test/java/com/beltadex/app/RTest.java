/*
 * Reads every static int in R's nested classes by reflection and checks that no value repeats,
 * each has top byte 0x7f, and each class's values share upper 16 bits that no other class uses.
 */
package com.beltadex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
  @Test
  public void eachIdIsDistinctAndInItsOwnTypesRange() throws IllegalAccessException {
    Map<Integer, String> names = new HashMap<>();
    Map<Integer, String> ranges = new HashMap<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Integer range = null;
      for (Field field : type.getDeclaredFields()) {
        // Only static int fields are read, so getInt(null) needs no instance.
        if (!Modifier.isStatic(field.getModifiers()) || field.getType() != int.class) {
          continue;
        }
        String name = type.getSimpleName() + "." + field.getName();
        int id = field.getInt(null);
        assertNull(name + " repeats the id of another", names.put(id, name));
        assertEquals(name + " lies outside the app's package", 0x7f, id >>> 24);
        if (range == null) {
          // A class's first id fixes its range: 0x7f020001 gives 0x7f02.
          range = id >>> 16;
          assertNull(name + " shares the range of another type", ranges.put(range, name));
        }
        assertEquals(name + " lies outside its type's range", (int) range, id >>> 16);
      }
    }
    // Stops the test passing vacuously when no ids were found.
    assertTrue("R holds no ids", names.size() > 0);
  }
}
