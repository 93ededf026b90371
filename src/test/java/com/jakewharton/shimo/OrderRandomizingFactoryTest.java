/*
 * Checks that a Moshi built with OrderRandomizingFactory writes and reads object keys in an order
 * fixed by the Random's seed, while lists and strings round-trip unchanged. adapter builds a new
 * Moshi, and so a new Random, on every call, which is why two adapters with one seed behave alike.
 */
package com.jakewharton.shimo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import org.junit.Test;

public final class OrderRandomizingFactoryTest {
  /**
   * Eight keys in alphabetical order; with 8! = 40320 possible orders, a seeded shuffle rarely
   * matches this one, and the assertNotEquals checks rely on that.
   */
  private static final String ORDERED = "{\"a\":\"1\",\"b\":\"2\",\"c\":\"3\",\"d\":\"4\",\"e\":\"5\",\"f\":\"6\",\"g\":\"7\",\"h\":\"8\"}";

  private static <T> JsonAdapter<T> adapter(long seed, Type type) {
    return new Moshi.Builder().add(new OrderRandomizingFactory(new Random(seed))).build().adapter(type);
  }

  private static JsonAdapter<Map<String, String>> mapAdapter(long seed) {
    return adapter(seed, Types.newParameterizedType(Map.class, String.class, String.class));
  }

  @Test public void objectKeysComeOutInASeededShuffledOrder() throws IOException {
    Map<String, String> poem = mapAdapter(0).fromJson(ORDERED);
    String written = mapAdapter(7).toJson(poem);
    assertNotEquals(ORDERED, written);
    assertEquals(written, mapAdapter(7).toJson(poem));
    // Reading back with another seed may reorder the keys again, so the maps are compared with Map
    // equality, which ignores order.
    assertEquals(new LinkedHashMap<>(poem), mapAdapter(3).fromJson(written));
  }

  @Test public void objectKeysAreReadInASeededShuffledOrder() throws IOException {
    List<String> keys = new ArrayList<>(mapAdapter(5).fromJson(ORDERED).keySet());
    assertNotEquals(Arrays.asList("a", "b", "c", "d", "e", "f", "g", "h"), keys);
    // A second adapter with the same seed must yield the same key order, so reading is repeatable
    // per seed.
    assertEquals(keys, new ArrayList<>(mapAdapter(5).fromJson(ORDERED).keySet()));
  }

  @Test public void listsAndScalarsPassUnchanged() throws IOException {
    JsonAdapter<List<String>> list = adapter(1, Types.newParameterizedType(List.class, String.class));
    assertEquals("[\"c\",\"a\",\"b\"]", list.toJson(list.fromJson("[\"c\",\"a\",\"b\"]")));
    JsonAdapter<String> scalar = adapter(1, String.class);
    assertEquals("\"poem\"", scalar.toJson(scalar.fromJson("\"poem\"")));
  }
}
