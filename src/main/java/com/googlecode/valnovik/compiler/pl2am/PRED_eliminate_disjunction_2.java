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
    static final SymbolTerm CUT = SymbolTerm.intern("!");
    static final SymbolTerm FAIL = SymbolTerm.intern("fail");
    static final SymbolTerm AND = SymbolTerm.intern(",", 2);
    static final SymbolTerm OR = SymbolTerm.intern(";", 2);
    static final SymbolTerm IF = SymbolTerm.intern("->", 2);
    static final SymbolTerm NOT = SymbolTerm.intern("not", 1);
    static final SymbolTerm NOT_PROVABLE = SymbolTerm.intern("\\+", 1);
    static final SymbolTerm GET_LEVEL = SymbolTerm.intern("$get_level", 1);
    static final SymbolTerm CUT_TO = SymbolTerm.intern("$cut", 1);
    /** The name of the source file, the last part of the new predicates' names. */
    static String file = "user";

    public PRED_eliminate_disjunction_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        Term c = arg1.dereference();
        // Only a clause with a body has its cuts rewritten; a fact goes to extract_disj as it is.
        if (c.isStructure() && ((StructureTerm) c).functor() == NECK) {
            Term[] hb = ((StructureTerm) c).args();
            // Not local: a top-level cut of the body stays '!', while cuts inside disjunctions
            // become '$cut' to the clause's own level.
            c = new StructureTerm(NECK, new Term[] {hb[0], cutTo(hb[1], false, engine)});
        }
        final Term clause = new VariableTerm(engine);
        final Term disjs = new VariableTerm(engine);
        final Term result = arg2;
        final Operation next = cont;
        // Tail [] closes Disjs, so the loop below ends at that []; the new clauses are built only
        // after every disjunction is extracted.
        return new PRED_extract_disj_4(c, clause, disjs, NIL, new Operation() {
            public Operation exec(Prolog engine) {
                ArrayList<Term> branches = new ArrayList<Term>();
                for (Term l = disjs.dereference(); l.isList(); l = ((ListTerm) l).cdr().dereference()) {
                    // As used here, the entry's first argument is the two-branch goal, the second
                    // the number in the new name, and the third the goal left in the clause.
                    Term[] disj = ((StructureTerm) ((ListTerm) l).car().dereference()).args();
                    Term[] or = ((StructureTerm) disj[0].dereference()).args();
                    ArrayList<Term> vars = new ArrayList<Term>();
                    // Variables in first-occurrence order, each once, so the head's arguments
                    // match the call left in the clause.
                    variables(disj[0], vars);
                    // With N = 3 and file "user" this gives '$dummy_3_user'.
                    String name = "$dummy_" + disj[1].dereference() + "_" + file;
                    // With no variables the head is an atom, not a structure of arity 0.
                    Term head = vars.isEmpty() ? SymbolTerm.intern(name)
                        : new StructureTerm(SymbolTerm.intern(name, vars.size()), vars.toArray(new Term[0]));
                    // Binding the goal left in the clause to the head makes it the call of the new
                    // predicate.
                    if (!disj[2].unify(head, engine.trail))
                        return engine.fail();
                    // One clause for each branch, left branch first, so the branches are tried in
                    // their source order.
                    branches.add(new StructureTerm(NECK, new Term[] {head, or[0]}));
                    branches.add(new StructureTerm(NECK, new Term[] {head, or[1]}));
                }
                Term[] done = new Term[branches.size()];
                Term nested = NIL;
                for (int i = done.length - 1; i >= 0; i--)
                    nested = new ListTerm(done[i] = new VariableTerm(engine), nested);
                // Runs last: [Clause, D0, D1, ...] is flattened into Clauses, with Clause first.
                Operation p = new PRED_flatten_list_3(new ListTerm(clause, nested), result, NIL, next);
                // Built last to first so that branch 0 is handled first; each nested call binds
                // its done[i] before flatten_list runs.
                for (int i = done.length - 1; i >= 0; i--)
                    p = new PRED_eliminate_disjunction_2(branches.get(i), done[i], p);
                return p;
            }
        });
    }

    /**
     * The goal with '$get_level'(L) first and its cuts made '$cut'(L) where a cut must reach past
     * the predicate that a disjunction becomes: those inside a disjunction or the then and else
     * parts of an if-then-else, and when local those of the goal itself. A local goal, a condition
     * or negated goal, becomes a disjunction with fail, and so a predicate of its own whose level
     * its cuts go back to: they cut no further than the goal.
     */
    private static Term cutTo(Term goal, boolean local, Prolog engine) {
        Term level = new VariableTerm(engine);
        // An array so that the recursion in cuts can report a rewritten cut.
        boolean[] used = {false};
        Term g = cuts(goal, level, local, used, engine);
        // No cut needed '$cut', so the goal is kept without '$get_level'.
        if (!used[0])
            return g;
        g = new StructureTerm(AND, new Term[] {new StructureTerm(GET_LEVEL, new Term[] {level}), g});
        // (G ; fail) makes a local goal a disjunction, so its cuts reach only its own new
        // predicate.
        return local ? new StructureTerm(OR, new Term[] {g, FAIL}) : g;
    }

    private static Term cuts(Term t, Term level, boolean nested, boolean[] used, Prolog engine) {
        t = t.dereference();
        if (t == CUT && nested) {
            used[0] = true;
            return new StructureTerm(CUT_TO, new Term[] {level});
        }
        if (!t.isStructure())
            return t;
        SymbolTerm f = ((StructureTerm) t).functor();
        Term[] a = ((StructureTerm) t).args();
        // Under ';' every subgoal is nested; under ',' nesting is inherited.
        if (f == AND || f == OR)
            return new StructureTerm(f, new Term[] {cuts(a[0], level, nested || f == OR, used, engine),
                cuts(a[1], level, nested || f == OR, used, engine)});
        // The condition gets a level of its own; the then part counts as nested.
        if (f == IF)
            return new StructureTerm(f, new Term[] {cutTo(a[0], true, engine), cuts(a[1], level, true, used, engine)});
        if (f == NOT || f == NOT_PROVABLE)
            return new StructureTerm(f, new Term[] {cutTo(a[0], true, engine)});
        // Any other goal is kept as it is, and cuts inside its arguments are not rewritten.
        return t;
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
