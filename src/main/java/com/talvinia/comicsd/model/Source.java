/*
 * TextItem subtype that adds no fields or behaviour.
 */
package com.talvinia.comicsd.model;

public final class Source extends TextItem
{
}
