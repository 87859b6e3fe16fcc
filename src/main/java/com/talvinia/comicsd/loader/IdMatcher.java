/*
 * Matcher predicate that casts each candidate to ThemeColors and returns a Boolean telling whether
 * its id equals the id given at construction. A candidate of another type throws
 * ClassCastException.
 */
package com.talvinia.comicsd.loader;

import com.talvinia.comicsd.model.ThemeColors;

import lib.core.callback.Matcher;

final class IdMatcher extends Matcher {
    final int targetId;

    IdMatcher(int id) {
        this.targetId = id;
    }

    @Override
    public final Object matches(Object candidate) {
        ThemeColors info = (ThemeColors) candidate;
        return info.id == this.targetId;
    }
}
