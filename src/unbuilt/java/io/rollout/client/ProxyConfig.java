/*
 * Declares an empty type that environments take and return as their proxy setting.
 */
package io.rollout.client;

public class ProxyConfig {
}
