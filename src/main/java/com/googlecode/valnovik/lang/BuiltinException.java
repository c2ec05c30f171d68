package com.googlecode.valnovik.lang;

/**
 * A Prolog error: the term that describes it, and the goal that raised it once that is known.
 */
public class BuiltinException extends RuntimeException {
    public final Term term;
    /**
     * Not set by the constructor; it stays null until assigned.
     */
    public Operation goal;

    public BuiltinException(Term term) {
        this.term = term;
    }

    public String getMessage() {
        return term.toString();
    }
}
