/*
 * A float term, read by arithmetic through doubleValue.
 */
package com.googlecode.valnovik.lang;

public final class DoubleTerm extends NumberTerm {
    private final double value;

    public DoubleTerm(double value) {
        this.value = value;
    }

    public boolean isDouble() {
        return true;
    }

    public double doubleValue() {
        return value;
    }

    public boolean equals(Object o) {
        // Double.compare is used rather than ==, so 0.0 and -0.0 differ and NaN equals itself, in
        // step with hashCode.
        return o instanceof DoubleTerm && Double.compare(value, ((DoubleTerm) o).value) == 0;
    }

    public int hashCode() {
        return Double.hashCode(value);
    }

    public String toString() {
        return Double.toString(value);
    }
}
