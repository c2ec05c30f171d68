/*
 * Chooses one of three rewrites by the goal's functor name, checked in this order: is, then the
 * TERM table, then the ARITH table; any other name fails. Both static tables map source operator
 * names to internal builtin names and are filled once, before any call.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

import java.util.HashMap;

/**
 * pretreat_builtin(Goal, Code0, Code): Code0 is the inline code, ending in Code, of a builtin
 * goal of two arguments: X is E and the arithmetic comparisons have their expressions compiled
 * by precompile_is/4; the term comparisons and unifications become the builtin they call. Fails
 * for any other goal.
 */
final class PRED_pretreat_builtin_3 extends Predicate.P3 {
    private static final HashMap<String, String> ARITH = new HashMap<String, String>();
    private static final HashMap<String, String> TERM = new HashMap<String, String>();
    static {
        // Entries alternate operator, internal name, so each array must have an even length for
        // the loops below.
        String[] arith = {"=:=", "$arith_equal", "=\\=", "$arith_not_equal", "<", "$less_than",
            "=<", "$less_or_equal", ">", "$greater_than", ">=", "$greater_or_equal"};
        String[] term = {"=", "$unify", "\\=", "$not_unifiable", "==", "$equality_of_term",
            "\\==", "$inequality_of_term", "@<", "$before", "@>", "$after", "@=<", "$not_after",
            "@>=", "$not_before", "=..", "$univ"};
        for (int i = 0; i < arith.length; i += 2)
            ARITH.put(arith[i], arith[i + 1]);
        for (int i = 0; i < term.length; i += 2)
            TERM.put(term[i], term[i + 1]);
    }

    public PRED_pretreat_builtin_3(Term a1, Term a2, Term a3, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        Term g = arg1.dereference();
        // An atom, a variable or a compound of any other arity fails here, before any table
        // lookup.
        if (!g.isStructure() || ((StructureTerm) g).functor().arity() != 2)
            return engine.fail();
        String name = ((StructureTerm) g).functor().name();
        Term[] args = ((StructureTerm) g).args();
        // The order is swapped: precompile_is/4 takes the expression args[1] first and the result
        // args[0] second.
        if (name.equals("is"))
            return new PRED_precompile_is_4(args[1], args[0], arg2, arg3, cont);
        if (TERM.containsKey(name)) {
            // The goal's own args array is reused, so a == b yields Code0 = [$equality_of_term(a,
            // b) | Code].
            Term goal = new StructureTerm(SymbolTerm.intern(TERM.get(name), 2), args);
            return arg2.unify(new ListTerm(goal, arg3), engine.trail) ? cont : engine.fail();
        }
        if (!ARITH.containsKey(name))
            return engine.fail();
        // x and y are fresh variables for the two evaluated operands; code1 joins the left
        // operand's code to the right's.
        Term x = new VariableTerm(engine);
        Term y = new VariableTerm(engine);
        Term code1 = new VariableTerm(engine);
        Term goal = new StructureTerm(SymbolTerm.intern(ARITH.get(name), 2), new Term[] {x, y});
        // The outer step compiles the left operand from Code0 to code1, then continues into the
        // inner step, which compiles the right operand ending in [goal | Code]; so A < B gives
        // left code, right code, $less_than(x, y), then Code.
        return new PRED_precomp_is_4(args[0], x, arg2, code1,
            new PRED_precomp_is_4(args[1], y, code1, new ListTerm(goal, arg3), cont));
    }
}
