/*
 * Empty final class with no fields or methods.
 */
package com.talvinia.comicsd;

public final class Reserved {
}
