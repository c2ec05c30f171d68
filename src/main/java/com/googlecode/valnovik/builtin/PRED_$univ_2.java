/*
 * Implements =.. in both directions. With a bound first argument it builds the list from the term
 * and unifies it with the second argument. With an unbound one it reads the second argument as a
 * proper list, checks it, builds the term and binds the first argument to it. A list cell is
 * handled as the '.'/2 compound and an atomic term as a one-item list.
 */
package com.googlecode.valnovik.builtin;

import com.googlecode.valnovik.lang.BuiltinException;
import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Predicate;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;

import java.util.ArrayList;

/**
 * Term =.. [Name|Args].
 */
public final class PRED_$univ_2 extends Predicate.P2 {
    /**
     * Ends every list built here and must end the input list; the compose path compares the final
     * tail with it by reference.
     */
    static final SymbolTerm NIL = SymbolTerm.intern("[]");

    public PRED_$univ_2(Term a1, Term a2, Operation cont) {
        arg1 = a1;
        arg2 = a2;
        this.cont = cont;
    }

    public Operation exec(Prolog engine) {
        Term t = arg1.dereference();
        if (!t.isVariable()) {
            Term list = NIL;
            if (t.isList()) {
                // A list cell [H|T] decomposes as ['.', H, T], just as a '.'/2 structure would.
                list = new ListTerm(PRED_functor_3.DOT, new ListTerm(((ListTerm) t).car(),
                    new ListTerm(((ListTerm) t).cdr(), NIL)));
            } else if (t.isStructure()) {
                Term[] args = ((StructureTerm) t).args();
                // Conses from the last argument down so no reversal is needed: f(a,b) gives [b],
                // then [a,b], and pushing the name gives [f,a,b]; only the functor's name is kept,
                // not its arity.
                for (int i = args.length - 1; i >= 0; i--)
                    list = new ListTerm(args[i], list);
                list = new ListTerm(SymbolTerm.intern(((StructureTerm) t).functor().name()), list);
            } else {
                // Atoms and numbers give a one-item list, so 3 =.. L binds L to [3].
                list = new ListTerm(t, NIL);
            }
            if (!arg2.unify(list, engine.trail))
                return engine.fail();
            return cont;
        }
        // Compose path: collects the dereferenced items of the second argument and stops at the
        // first tail that is not a list cell.
        ArrayList<Term> items = new ArrayList<Term>();
        Term l = arg2.dereference();
        for (; l.isList(); l = ((ListTerm) l).cdr().dereference())
            items.add(((ListTerm) l).car().dereference());
        // A partial list, an empty list or an unbound first item is an instantiation error; this
        // test comes before the tail check, so [f|_] reports instantiation, not type.
        if (l.isVariable() || items.isEmpty() || items.get(0).isVariable())
            throw new BuiltinException(SymbolTerm.intern("instantiation_error"));
        // Any other tail, e.g. [f|a], is a list type error naming the whole second argument.
        if (l != NIL)
            throw new IllegalTypeException("list", arg2);
        Term name = items.get(0);
        Term result;
        // One item gives that item without a type check, so X =.. [3] is 3; more items need an
        // atom name; '.' with two arguments makes a list cell; otherwise a structure whose arity
        // is the item count minus one, e.g. [f,a,b] gives f(a,b).
        if (items.size() == 1)
            result = name;
        else if (!name.isSymbol())
            throw new IllegalTypeException("atom", name);
        else if (name == PRED_functor_3.DOT && items.size() == 3)
            result = new ListTerm(items.get(1), items.get(2));
        else
            result = new StructureTerm(SymbolTerm.intern(((SymbolTerm) name).name(), items.size() - 1),
                items.subList(1, items.size()).toArray(new Term[0]));
        // t is the still unbound first argument here, so this binds it to the built term.
        if (!t.unify(result, engine.trail))
            return engine.fail();
        return cont;
    }
}
