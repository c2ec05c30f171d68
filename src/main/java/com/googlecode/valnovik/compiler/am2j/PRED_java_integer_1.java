/*
 * Succeeds only for an integer that fits in a 32-bit int; it fails for unbound terms, floats and
 * atoms.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;

import java.math.BigInteger;

/**
 * java_integer(X): X is an integer that a Java int literal can hold.
 */
final class PRED_java_integer_1 extends Predicate.P1 {
    public PRED_java_integer_1(Term a1, Operation cont) {
        arg1 = a1;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        Term t = arg1.dereference();
        if (!t.isInteger())
            return engine.fail();
        BigInteger v = ((IntegerTerm) t).bigIntegerValue();
        // bitLength leaves out the sign, so 2147483647 and -2147483648 give 31 and pass, while
        // 2147483648 gives 32 and fails.
        if (v.bitLength() > 31)
            return engine.fail();
        return cont;
    }
}
