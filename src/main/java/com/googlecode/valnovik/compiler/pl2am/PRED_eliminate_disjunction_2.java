package com.googlecode.valnovik.compiler.pl2am;

import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

import java.util.ArrayList;

/**
 * eliminate_disjunction(Clause, Clauses): Clause with each disjunction, if-then-else and negation
 * of its body replaced by a call of a new predicate '$dummy_N_File', followed by the clauses of
 * those predicates (one a branch, themselves treated the same way). The call passes every variable
 * of the disjunction, so the branches bind what the disjunction bound.
 */
final class PRED_eliminate_disjunction_2 extends Predicate.P2 {
    static final SymbolTerm NIL = SymbolTerm.intern("[]");
    static final SymbolTerm NECK = SymbolTerm.intern(":-", 2);
    /** The name of the source file, the last part of the new predicates' names. */
    static String file = "user";

    public PRED_eliminate_disjunction_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        final Term clause = new VariableTerm(engine);
        final Term disjs = new VariableTerm(engine);
        final Term result = arg2;
        final Operation next = cont;
        return new PRED_extract_disj_4(arg1, clause, disjs, NIL, new Operation() {
            public Operation exec(Prolog engine) {
                ArrayList<Term> branches = new ArrayList<Term>();
                for (Term l = disjs.dereference(); l.isList(); l = ((ListTerm) l).cdr().dereference()) {
                    Term[] disj = ((StructureTerm) ((ListTerm) l).car().dereference()).args();
                    Term[] or = ((StructureTerm) disj[0].dereference()).args();
                    ArrayList<Term> vars = new ArrayList<Term>();
                    variables(disj[0], vars);
                    String name = "$dummy_" + disj[1].dereference() + "_" + file;
                    Term head = vars.isEmpty() ? SymbolTerm.intern(name)
                        : new StructureTerm(SymbolTerm.intern(name, vars.size()), vars.toArray(new Term[0]));
                    if (!disj[2].unify(head, engine.trail))
                        return engine.fail();
                    branches.add(new StructureTerm(NECK, new Term[] {head, or[0]}));
                    branches.add(new StructureTerm(NECK, new Term[] {head, or[1]}));
                }
                Term[] done = new Term[branches.size()];
                Term nested = NIL;
                for (int i = done.length - 1; i >= 0; i--)
                    nested = new ListTerm(done[i] = new VariableTerm(engine), nested);
                Operation p = new PRED_flatten_list_3(new ListTerm(clause, nested), result, NIL, next);
                for (int i = done.length - 1; i >= 0; i--)
                    p = new PRED_eliminate_disjunction_2(branches.get(i), done[i], p);
                return p;
            }
        });
    }

    private static void variables(Term t, ArrayList<Term> vars) {
        t = t.dereference();
        if (t.isVariable() && !vars.contains(t))
            vars.add(t);
        else if (t.isList()) {
            variables(((ListTerm) t).car(), vars);
            variables(((ListTerm) t).cdr(), vars);
        } else if (t.isStructure())
            for (Term a : ((StructureTerm) t).args())
                variables(a, vars);
    }
}
