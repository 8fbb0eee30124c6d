package com.google.android.libraries.navigation.internal.mw;

/**
 * A listener that receives m_2 instances.
 */
public interface j_2 {
  void a(m_2 tag);

  void b(m_2 tag);
}
