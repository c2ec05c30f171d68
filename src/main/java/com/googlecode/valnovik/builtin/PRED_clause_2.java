package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

/**
 * The clauses Head :- Body of the dynamic predicate of a1 (Head or Pkg:Head), one on each
 * backtrack; a fact has the body true.
 */
public final class PRED_clause_2 extends Predicate.P2 {
    public PRED_clause_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        Term[] c = PRED_$clause_internal_5.parse(arg1);
        Operation error = PRED_$clause_internal_5.illegal(c, new StructureTerm(SymbolTerm.intern("clause", 2), new Term[] {arg1, arg2}), cont);
        if (error != null)
            return error;
        // The whole term Head :- arg2 is unified with each stored clause in turn.
        return new PRED_$clause_internal_5(c[0], PRED_$clause_internal_5.key(c[1]), c[1],
            new StructureTerm(PRED_$clause_internal_5.NECK, new Term[] {c[1], arg2}), new VariableTerm(engine), cont);
    }
}
