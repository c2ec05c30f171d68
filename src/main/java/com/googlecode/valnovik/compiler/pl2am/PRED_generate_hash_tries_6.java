package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import java.util.ArrayList;

/**
 * generate_hash_tries(Table, Base, N, Hash, Code0, Code): Hash is the [Key:Label|...] list of a
 * switch_on_hash for Table ([Key-Clauses|...]), put into the hash of the tag of Base (Pred+Tag) by
 * the instructions Code0 starts with. A key of one clause goes to that clause; the clauses of any
 * other key get the label Base+N, Base+N+1, ..., whose try chain follows in Code0.
 */
final class PRED_generate_hash_tries_6 extends Predicate.P4 {
    private final Term arg5, arg6;

    public PRED_generate_hash_tries_6(Term a1, Term a2, Term a3, Term a4, Term a5, Term a6, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        arg4 = a4;
        arg5 = a5;
        arg6 = a6;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        SymbolTerm colon = SymbolTerm.intern(":", 2);
        // N is the first free label number. It goes up by one for each key with more than one
        // clause.
        int n = ((IntegerTerm) arg3.dereference()).intValue();
        ArrayList<Term> hash = new ArrayList<Term>();
        ArrayList<Term> labels = new ArrayList<Term>();
        ArrayList<ArrayList<Term>> chains = new ArrayList<ArrayList<Term>>();
        for (Term entry : PRED_count_unique_hash_3.elements(arg1)) {
            Term[] kc = ((StructureTerm) entry).args();
            ArrayList<Term> clauses = PRED_count_unique_hash_3.elements(kc[1]);
            // Every key in Table needs at least one clause; an empty clause list throws
            // IndexOutOfBoundsException.
            Term label = PRED_count_unique_hash_3.label(clauses.get(0));
            if (clauses.size() > 1) {
                // With N = 5, the first shared key gets +(Base, 5) and the next +(Base, 6).
                label = new StructureTerm(SymbolTerm.intern("+", 2), new Term[] {arg2, new IntegerTerm(n++)});
                labels.add(label);
                chains.add(clauses);
            }
            hash.add(new StructureTerm(colon, new Term[] {kc[0], label}));
        }
        Term code = arg6;
        // Built back to front so the chains appear in ascending label order, each as Label:[] and
        // its try chain, ending in Code.
        for (int i = labels.size() - 1; i >= 0; i--)
            code = new ListTerm(new StructureTerm(colon, new Term[] {labels.get(i), PRED_count_unique_hash_3.NIL}),
                PRED_generate_tries_3.tries(chains.get(i), code));
        Term list = PRED_count_unique_hash_3.list(hash, PRED_count_unique_hash_3.NIL);
        if (!arg4.unify(list, engine.trail))
            return engine.fail();
        // Hash is unified before gen_put_hash runs. Base must be a compound, and its second
        // argument, the tag, is passed on with Code0.
        return new PRED_gen_put_hash_4(list, ((StructureTerm) arg2.dereference()).args()[1], arg5, code, cont);
    }
}
