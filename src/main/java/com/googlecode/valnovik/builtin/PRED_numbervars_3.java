/*
 * Numbers the unbound variables of a term. exec checks that the start is an integer and then calls
 * number. number walks the term left to right, binds each unbound variable it meets to '$VAR'(n),
 * and returns the next free number. That number is unified with the third argument, and the
 * bindings go on the trail so backtracking undoes them.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * numbervars(Term, Start, End): binds the variables of Term, left to right, to '$VAR'(Start),
 * '$VAR'(Start+1), ...; End is the next number.
 */
public final class PRED_numbervars_3 extends Predicate.P3 {
    static final SymbolTerm VAR = SymbolTerm.intern("$VAR", 1);

    public PRED_numbervars_3(Term a1, Term a2, Term a3, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        Term start = arg2.dereference();
        if (!start.isInteger())
            throw new IllegalTypeException("integer", start);
        // The start is read with intValue and then widened to long for counting.
        long n = number(arg1, ((IntegerTerm) start).intValue(), engine);
        if (!arg3.unify(new IntegerTerm(n), engine.trail))
            return engine.fail();
        return cont;
    }

    /**
     * Recurses on every argument but the last and loops on the last one and on list tails, so long
     * lists do not deepen the stack. Example: f(X,g(Y),X) from 0 binds X to '$VAR'(0) and Y to
     * '$VAR'(1). The second X is then already a structure, so 2 is returned.
     */
    private static long number(Term t, long n, Prolog engine) {
        while (true) {
            t = t.dereference();
            if (t.isVariable()) {
                ((VariableTerm) t).bind(new StructureTerm(VAR, new Term[] {new IntegerTerm(n)}), engine.trail);
                // Once a variable is bound, the walk of that branch ends at once with the next
                // number.
                return n + 1;
            }
            if (t.isList()) {
                n = number(((ListTerm) t).car(), n, engine);
                t = ((ListTerm) t).cdr();
            } else if (t.isStructure()) {
                Term[] args = ((StructureTerm) t).args();
                for (int i = 0; i < args.length - 1; i++)
                    n = number(args[i], n, engine);
                t = args[args.length - 1];
            } else {
                return n;
            }
        }
    }
}
