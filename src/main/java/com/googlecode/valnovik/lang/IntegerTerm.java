/*
 * An integer term of any size held as a BigInteger; a long given to the constructor is widened to
 * one.
 */
package com.googlecode.valnovik.lang;

import java.math.BigInteger;

public final class IntegerTerm extends NumberTerm {
    final BigInteger value;

    public IntegerTerm(long value) {
        this.value = BigInteger.valueOf(value);
    }

    public IntegerTerm(BigInteger value) {
        this.value = value;
    }

    public boolean isInteger() {
        return true;
    }

    /**
     * Keeps only the low 32 bits, so a value past int range wraps rather than failing.
     */
    public int intValue() {
        return value.intValue();
    }

    public BigInteger bigIntegerValue() {
        return value;
    }

    public double doubleValue() {
        return value.doubleValue();
    }

    /**
     * So 1 and 1.0 are not equal here.
     */
    public boolean equals(Object o) {
        return o instanceof IntegerTerm && value.equals(((IntegerTerm) o).value);
    }

    public int hashCode() {
        return value.hashCode();
    }

    public String toString() {
        return value.toString();
    }
}
