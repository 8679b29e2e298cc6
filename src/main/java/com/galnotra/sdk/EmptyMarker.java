/*
 * Declares an empty final class with no members, state or behavior.
 */
package com.galnotra.sdk;

public final class EmptyMarker {
}
