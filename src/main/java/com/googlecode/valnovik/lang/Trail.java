package com.googlecode.valnovik.lang;

import java.util.ArrayList;

/**
 * The variables bound since each choice point, so that backtracking can unbind them.
 */
public final class Trail {
    private final ArrayList<VariableTerm> bound = new ArrayList<VariableTerm>();

    void push(VariableTerm v) {
        bound.add(v);
    }

    int top() {
        return bound.size();
    }

    void undo(int mark) {
        // Unbinds the newest first, down to mark, leaving mark entries; bindings made before the
        // mark stay.
        for (int i = bound.size() - 1; i >= mark; i--)
            bound.remove(i).unbind();
    }
}
