package com.jakewharton.shimo;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * A {@link JsonAdapter} which wraps a delegate and randomizes the key order of JSON objects
 * for each use. You should not rely on the output of this adapter to have a deterministic
 * ordering of its fields.
 */
final class OrderRandomizingAdapter extends JsonAdapter<Object> {
  private final Random random;
  private final JsonAdapter<Object> delegate;

  public OrderRandomizingAdapter(Random random, JsonAdapter<Object> delegate) {
    this.random = random;
    this.delegate = delegate;
  }

  /**
   * Only top-level keys are reordered; nested maps keep the order they already had.
   */
  private Map<String, Object> shuffleMap(Map<String, ?> map) {
    List<String> keys = new ArrayList<>(map.keySet());
    // Draws from the supplied Random, so a seeded instance repeats the same order.
    Collections.shuffle(keys, random);
    // LinkedHashMap keeps insertion order, so the shuffled key order is what the delegate reads
    // and the writer emits.
    Map<String, Object> shuffled = new LinkedHashMap<>(map.size());
    for (String key : keys) {
      shuffled.put(key, map.get(key));
    }
    return shuffled;
  }

  @Override public Object fromJson(JsonReader reader) throws IOException {
    // Anything but an object goes straight to the delegate, with nothing read first.
    if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) {
      return delegate.fromJson(reader);
    }

    @SuppressWarnings("unchecked") // readJsonValue specifies it will return Map
    Map<String, Object> map = shuffleMap((Map<String, Object>) reader.readJsonValue());
    return delegate.fromJsonValue(map);
  }

  @Override public void toJson(JsonWriter writer, Object value) throws IOException {
    // Converting to a value tree first lets object keys be reordered; lists and scalars are
    // written unchanged.
    Object jsonValue = delegate.toJsonValue(value);
    if (jsonValue instanceof Map) {
      @SuppressWarnings("unchecked") // Assume usage of Map always has string keys
      Map<String, ?> map = (Map<String, ?>) jsonValue;
      jsonValue = shuffleMap(map);
    }
    writer.jsonValue(jsonValue);
  }
}
