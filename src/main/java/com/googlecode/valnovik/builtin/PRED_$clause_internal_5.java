package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

import java.util.ArrayList;
import java.util.IdentityHashMap;

/**
 * Enumerates the clauses of the predicate a2 (Name/Arity) in the database a1: each is copied,
 * its head unified with a3 and the whole (Head :- Body) with a4, and a5 is the stored clause
 * itself, which retract/1 removes by identity. The clauses are those stored when the call began.
 */
final class PRED_$clause_internal_5 extends Predicate.P4 {
    static final SymbolTerm COLON = SymbolTerm.intern(":", 2);
    static final SymbolTerm NECK = SymbolTerm.intern(":-", 2);
    static final SymbolTerm SLASH = SymbolTerm.intern("/", 2);
    static final SymbolTerm TRUE = SymbolTerm.intern("true");
    static final SymbolTerm NIL = SymbolTerm.intern("[]");
    static final SymbolTerm VAR = SymbolTerm.intern("var");
    static final IntegerTerm ONE = new IntegerTerm(1);
    static final Term TYPE_CALLABLE = new StructureTerm(SymbolTerm.intern("type", 1),
                                                        new Term[] {SymbolTerm.intern("callable")});
    static final Term TYPE_ATOM = new StructureTerm(SymbolTerm.intern("type", 1),
                                                    new Term[] {SymbolTerm.intern("atom")});
    /**
     * arg5 is kept here because the base class holds only four arguments.
     */
    private final Term arg5;

    public PRED_$clause_internal_5(Term a1, Term a2, Term a3, Term a4, Term a5, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        arg3 = a3;
        arg4 = a4;
        arg5 = a5;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        // The table of database arg1 is looked up by the Name/Arity term. A missing entry or []
        // fails at once.
        Term list = PRED_$new_internal_database_1.table(arg1).get(arg2.dereference());
        if (list == null || !list.isList())
            return engine.fail();
        // first is true so that the first clause pushes a new choice point rather than updating
        // one.
        return new Next(list, true);
    }

    /** Tries the first clause of list, leaving the rest as the alternative. */
    private final class Next extends Operation {
        private final Term list;
        private final boolean first;

        Next(Term list, boolean first) {
            this.list = list;
            this.first = first;
        }

        public Operation exec(Prolog engine) {
            Operation match = new Match(((ListTerm) list).car());
            Term rest = ((ListTerm) list).cdr();
            // For the last clause no alternative is left. A lone clause makes no choice point, and
            // otherwise trust removes the choice point.
            if (!rest.isList())
                return first ? match : engine.trust(match);
            // The first clause creates the choice point, and each later clause only replaces its
            // alternative with the next tail.
            return first ? engine.jtry0(match, new Next(rest, false)) : engine.retry(match, new Next(rest, false));
        }
    }

    private final class Match extends Operation {
        private final Term stored;

        Match(Term stored) {
            this.stored = stored;
        }

        public Operation exec(Prolog engine) {
            // Each match works on a fresh copy, so bindings made by the caller never reach the
            // stored clause.
            Term c = copy(stored, new IdentityHashMap<Term, Term>(), engine);
            // a5 gets the stored clause itself and not the copy, so it can be found again by
            // identity. An a5 that is already bound must be that same object.
            Term ref = arg5.dereference();
            if (ref.isVariable())
                ((VariableTerm) ref).bind(stored, engine.trail);
            else if (ref != stored)
                return engine.fail();
            // The copy must be a compound whose first argument is the head, and the head and the
            // whole clause are unified separately.
            if (!arg3.unify(((StructureTerm) c).args()[0], engine.trail) || !arg4.unify(c, engine.trail))
                return engine.fail();
            return cont;
        }
    }

    /**
     * The package, head and body of a clause term: Pkg:Clause, Head :- Body and Pkg:Head are taken
     * apart, the package being user where none is given and the body true for a fact.
     */
    static Term[] parse(Term t) {
        // The defaults are package user, the whole term as the head, and true as the body.
        Term[] c = {PRED_$new_internal_database_1.USER, t.dereference(), TRUE};
        // Colons are stripped each time they appear, but only the first :- is split. For example,
        // m:(h :- b) and (m:h :- b) both give {m, h, b}.
        for (boolean neck = true;;) {
            Term h = c[1];
            if (h.isStructure() && ((StructureTerm) h).functor() == COLON) {
                c[0] = ((StructureTerm) h).args()[0].dereference();
                c[1] = ((StructureTerm) h).args()[1].dereference();
            } else if (neck && h.isStructure() && ((StructureTerm) h).functor() == NECK) {
                c[1] = ((StructureTerm) h).args()[0].dereference();
                c[2] = ((StructureTerm) h).args()[1].dereference();
                neck = false;
            } else
                return c;
        }
    }

    /**
     * The error for a clause that parse/1 took apart from the argument of goal, or null where
     * there is none.
     */
    static Operation illegal(Term[] c, Term goal, Operation cont) {
        // An unbound package or head is an instantiation error on argument 1.
        if (c[0].isVariable() || c[1].isVariable())
            return new PRED_illarg_3(VAR, goal, ONE, cont);
        if (!c[0].isSymbol())
            return new PRED_illarg_3(TYPE_ATOM, goal, ONE, cont);
        // A head that is neither an atom nor a compound is not callable, and neither is a number
        // as the body.
        if (!c[1].isSymbol() && !c[1].isStructure() || c[2].isInteger() || c[2].isDouble())
            return new PRED_illarg_3(TYPE_CALLABLE, goal, ONE, cont);
        return null;
    }

    /** Name/Arity of a callable head. */
    static Term key(Term head) {
        // An atom head gives arity 0, and foo(a, b) gives foo/2.
        SymbolTerm f = head.isStructure() ? ((StructureTerm) head).functor() : (SymbolTerm) head;
        // The name is interned without an arity, so the indicator holds the plain atom.
        return new StructureTerm(SLASH, new Term[] {SymbolTerm.intern(f.name()), new IntegerTerm(f.arity())});
    }

    static Term list(ArrayList<Term> items) {
        // The list is built from the end so it keeps the order of items. An empty list gives [].
        Term l = NIL;
        for (int i = items.size() - 1; i >= 0; i--)
            l = new ListTerm(items.get(i), l);
        return l;
    }

    /** The term t with its variables renamed to fresh ones, the same fresh one for each variable. */
    static Term copy(Term t, IdentityHashMap<Term, Term> vars, Prolog engine) {
        t = t.dereference();
        if (t.isVariable()) {
            Term v = vars.get(t);
            // The map is keyed by identity, so each distinct variable maps to one fresh variable
            // throughout the term.
            if (v == null)
                vars.put(t, v = new VariableTerm(engine));
            return v;
        }
        if (t.isStructure()) {
            Term[] a = ((StructureTerm) t).args();
            Term[] b = new Term[a.length];
            for (int i = 0; i < a.length; i++)
                b[i] = copy(a[i], vars, engine);
            return new StructureTerm(((StructureTerm) t).functor(), b);
        }
        // Atoms and numbers are returned as they are and are not copied.
        if (!t.isList())
            return t;
        // The elements are copied in a loop, so a long list does not use the stack.
        ArrayList<Term> cars = new ArrayList<Term>();
        for (; t.isList(); t = ((ListTerm) t).cdr().dereference())
            cars.add(copy(((ListTerm) t).car(), vars, engine));
        // The tail after the last cell is copied too, so a partial list has its tail variable
        // renamed.
        Term l = copy(t, vars, engine);
        for (int i = cars.size() - 1; i >= 0; i--)
            l = new ListTerm(cars.get(i), l);
        return l;
    }
}
