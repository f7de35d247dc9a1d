/*
 * Declares a final class with no members, state or behavior.
 */
package com.raldeza.textlwpfree;

public final class EmptyHolder {
}
