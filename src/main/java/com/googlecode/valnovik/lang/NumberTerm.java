package com.googlecode.valnovik.lang;

/**
 * An integer or a float: the values that arithmetic works on.
 */
public abstract class NumberTerm extends Term {
    public NumberTerm add(NumberTerm t) {
        return Arithmetic.apply("+", this, t);
    }

    /**
     * Compares by value, as the arithmetic comparisons do: 1 and 1.0 are equal here.
     */
    public int arithCompareTo(NumberTerm t) {
        if (isInteger() && t.isInteger())
            return ((IntegerTerm) this).value.compareTo(((IntegerTerm) t).value);
        // If either side is a float, both are compared as doubles, so an integer above 2^53 can
        // compare equal to a nearby float.
        return Double.compare(doubleValue(), t.doubleValue());
    }

    public abstract double doubleValue();
}
