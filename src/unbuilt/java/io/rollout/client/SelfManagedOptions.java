/*
 * Declares an empty options type with no fields or methods of its own.
 */
package io.rollout.client;

public class SelfManagedOptions {
}
