/*
 * Empty common superclass of the model classes; it adds no state or behaviour.
 */
package com.talvinia.comicsd.model;

public class BaseModel
{
}
