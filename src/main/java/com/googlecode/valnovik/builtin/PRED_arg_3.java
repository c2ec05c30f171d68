/*
 * Implements arg/3: after instantiation and type checks, it fetches the argument array of the
 * compound and unifies the N-th argument, counted from 1, with the third argument. An N outside 1
 * to the arity fails instead of raising an error.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.BuiltinException;
import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

import java.math.BigInteger;

/**
 * arg(N, Term, Arg).
 */
public final class PRED_arg_3 extends Predicate.P3 {
    public PRED_arg_3(Term a1, Term a2, Term a3, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        Term n = arg1.dereference();
        Term t = arg2.dereference();
        if (n.isVariable() || t.isVariable())
            throw new BuiltinException(SymbolTerm.intern("instantiation_error"));
        if (!n.isInteger())
            throw new IllegalTypeException("integer", n);
        // A null argument array means t has no arguments to index, which is reported as a compound
        // type error.
        Term[] args = PRED_$before_2.args(t);
        if (args == null)
            throw new IllegalTypeException("compound", t);
        // N stays a BigInteger for the range test so a huge value fails instead of overflowing;
        // intValue runs only after the test, e.g. N=2 on f(a,b) reads args[1].
        BigInteger i = ((IntegerTerm) n).bigIntegerValue();
        if (i.signum() <= 0 || i.compareTo(BigInteger.valueOf(args.length)) > 0
            || !arg3.unify(args[i.intValue() - 1], engine.trail))
            return engine.fail();
        return cont;
    }
}
