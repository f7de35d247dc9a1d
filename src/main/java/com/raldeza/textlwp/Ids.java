/*
 * Final class with no members; it holds no ids and no behaviour.
 */
package com.raldeza.textlwp;

public final class Ids {
}
