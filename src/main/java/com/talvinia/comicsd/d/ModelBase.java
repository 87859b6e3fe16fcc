/*
 * Empty subclass of BaseModel, used as the common parent of the models in these packages.
 */
package com.talvinia.comicsd.d;

import com.talvinia.comicsd.model.BaseModel;

public class ModelBase extends BaseModel {
}
