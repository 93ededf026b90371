package com.jakewharton.shimo;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Random;
import java.util.Set;

/**
 * A {@link JsonAdapter.Factory} which wraps the adapter Moshi would otherwise use in an
 * {@link OrderRandomizingAdapter} that draws its key orders from the given {@link Random}.
 */
public final class OrderRandomizingFactory implements JsonAdapter.Factory {
  private final Random random;

  public OrderRandomizingFactory(Random random) {
    this.random = random;
  }

  @SuppressWarnings("unchecked") // Every delegate is used through Object values.
  @Override public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations,
      Moshi moshi) {
    return new OrderRandomizingAdapter(random,
        (JsonAdapter<Object>) moshi.nextAdapter(this, type, annotations));
  }
}
