// Stand-in for the site engine: the home page's sections, by name.
package engine;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HomeSection {
    public final Map<String, Section> nodes = new LinkedHashMap<>();
}
