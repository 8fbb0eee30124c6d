package com.google.android.libraries.navigation.internal.logging3;

/** A counter that carries a {@link LongMapper} for its buckets. */
public class MappedCounter extends AbstractCounter {

  protected MappedCounter(Registry owner, String name, LongMapper mapper) {
    super(owner, name);
    this.mapper = mapper;
  }

  /**
   * The mapper is shared with the origin, and the origin's buckets move to this counter.
   */
  protected MappedCounter(Registry newOwner, MappedCounter origin) {
    super(newOwner, origin);
    this.mapper = origin.mapper;
  }

  public final LongMapper mapper;

}
