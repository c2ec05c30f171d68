/*
 * Builds a try chain: tries() gives each clause label an instruction by its position, conses the
 * chain onto the given tail, and exec unifies that with Code0. generate_hash_tries also calls
 * tries directly.
 */
package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import java.util.ArrayList;

/**
 * generate_tries(Clauses, Code0, Code): Code0 is [try(L1), retry(L2), ..., trust(Ln) | Code] for
 * the labels of Clauses ([[L1|_], ..., [Ln|_]], at least two).
 */
final class PRED_generate_tries_3 extends Predicate.P3 {
    public PRED_generate_tries_3(Term a1, Term a2, Term a3, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        return arg2.unify(tries(PRED_count_unique_hash_3.elements(arg1), arg3), engine.trail) ? cont : engine.fail();
    }

    static Term tries(ArrayList<Term> clauses, Term tail) {
        ArrayList<Term> code = new ArrayList<Term>();
        for (int i = 0; i < clauses.size(); i++) {
            // Testing the first position before the last matters for one clause: with n = 1, index
            // 0 is both and gets try. For n = 3 the ops are try, retry, trust; an empty list
            // yields just the tail.
            String op = i == 0 ? "try" : i == clauses.size() - 1 ? "trust" : "retry";
            code.add(new StructureTerm(SymbolTerm.intern(op, 1), new Term[] {PRED_count_unique_hash_3.label(clauses.get(i))}));
        }
        return PRED_count_unique_hash_3.list(code, tail);
    }
}
