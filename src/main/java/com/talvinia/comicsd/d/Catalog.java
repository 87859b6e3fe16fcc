/*
 * Plain model with a timestamp that starts at zero and an untyped, mutable entry list.
 */
package com.talvinia.comicsd.d;

import java.util.ArrayList;
import java.util.List;

public final class Catalog extends ModelBase {
    public long timestamp = 0;
    public List entries = new ArrayList();
}
