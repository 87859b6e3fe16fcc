// Stand-in for the site engine: a model filled from a section's config and from its fetched text.
package engine;

public interface SectionModel {
    void loadConfig(Section section);

    void loadJson(Section section, String json);
}
