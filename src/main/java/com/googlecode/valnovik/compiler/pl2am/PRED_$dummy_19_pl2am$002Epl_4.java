/*
 * Builds the closure for a goal. The result is Goal alone when a package_name/1 clause of the
 * compiler package names Module, and Module:Goal otherwise. The object runs in steps kept in step.
 * Step 0 pushes a choice point that tries clause/2 first, with step 2 as the alternative. Step 1
 * follows a successful lookup, after a cut back to B0, and step 2 runs only when the lookup fails.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.builtin.PRED_$cut_1;
import com.googlecode.valnovik.builtin.PRED_clause_2;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * $dummy_19(Module, Goal, Package, Closure): the closure that put_clo builds.
 * ( clause(package_name(Package), _), Module == Package -> Closure = Goal ; Closure = Module:Goal ).
 */
final class PRED_$dummy_19_pl2am$002Epl_4 extends Predicate.P4 {
    static final SymbolTerm COLON = SymbolTerm.intern(":", 2);
    static final SymbolTerm PACKAGE = SymbolTerm.intern("com.googlecode.valnovik.compiler.pl2am");
    static final SymbolTerm PACKAGE_NAME = SymbolTerm.intern("package_name", 1);
    /** 0 on the call, 1 once package_name/1 is found, 2 when it is not. */
    private final int step;

    public PRED_$dummy_19_pl2am$002Epl_4(Term a1, Term a2, Term a3, Term a4, Operation cont) {
        this(a1, a2, a3, a4, cont, 0);
    }

    private PRED_$dummy_19_pl2am$002Epl_4(Term a1, Term a2, Term a3, Term a4, Operation cont, int step) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        arg4 = a4;
        this.cont = cont;
        this.step = step;
    }

    public Operation exec(Prolog engine) {
        if (step == 0) {
            // Records the choice point that exists before jtry0, so that the found path can cut
            // away both the step 2 alternative and any choices left by clause/2.
            engine.setB0();
            Term goal = new StructureTerm(COLON, new Term[] {PACKAGE, new StructureTerm(PACKAGE_NAME, new Term[] {arg3})});
            // Found path: after the first clause/2 answer, cut to B0 and continue as step 1, so
            // later package_name clauses are never tried.
            Operation found = new PRED_$cut_1(new IntegerTerm(engine.B0),
                new PRED_$dummy_19_pl2am$002Epl_4(arg1, arg2, arg3, arg4, cont, 1));
            return engine.jtry0(new PRED_clause_2(goal, new VariableTerm(engine), found),
                new PRED_$dummy_19_pl2am$002Epl_4(arg1, arg2, arg3, arg4, cont, 2));
        }
        // Step 2 is reached only by backtracking into the alternative, so trust pops that choice
        // point; its return value is unused.
        if (step == 2)
            engine.trust(null);
        // The test compares dereferenced terms by identity. For example, Module and Package bound
        // to the same interned atom give Closure = Goal.
        boolean local = step == 1 && arg1.dereference() == arg3.dereference();
        Term closure = local ? arg2 : new StructureTerm(COLON, new Term[] {arg1, arg2});
        // No choice point of this predicate remains by now, so a failed unify simply backtracks
        // into the caller.
        return arg4.unify(closure, engine.trail) ? cont : engine.fail();
    }
}
