/*
 * Calls single compiler predicates through Query on a fresh engine and checks their answers. This
 * includes further answers on backtracking through repeated next calls, a cut that leaves no
 * alternatives, and the error for an unknown predicate.
 */
package com.googlecode.valnovik.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class QueryTest {
    static final String PL2AM = "com.googlecode.valnovik.compiler.pl2am";
    static final String AM2J = "com.googlecode.valnovik.compiler.am2j";
    static final Term NIL = SymbolTerm.intern("[]");

    final Prolog engine = new Prolog();

    static Term s(String name, Term... args) {
        return args.length == 0 ? SymbolTerm.intern(name)
            : new StructureTerm(SymbolTerm.intern(name, args.length), args);
    }

    /**
     * Conses from the last item back so the list keeps the given order; no items give [].
     */
    static Term list(Term... items) {
        Term l = NIL;
        for (int i = items.length - 1; i >= 0; i--)
            l = new ListTerm(items[i], l);
        return l;
    }

    @Test
    public void arithConstantsOnBacktracking() {
        VariableTerm x = new VariableTerm(engine);
        Query q = new Query(engine, PL2AM, "builtin_arith_constant", x);
        StringBuilder found = new StringBuilder();
        // Each call to next resumes the query for one more solution, until it fails.
        while (q.next())
            found.append(x.dereference()).append(' ');
        // The three constants come in this order, and an atom that is not one of them fails.
        assertEquals("random pi e ", found.toString());
        assertFalse(new Query(engine, PL2AM, "builtin_arith_constant", s("foo")).next());
    }

    @Test
    public void flattenCode() {
        VariableTerm out = new VariableTerm(engine);
        // Nested lists are spliced in order, and the label l:d becomes l:[] followed by d, so
        // [a,[b,[c]],l:d] gives [a,b,c,l:[],d].
        Term code = list(s("a"), list(s("b"), list(s("c"))), s(":", s("l"), s("d")));
        assertTrue(new Query(engine, PL2AM, "flatten_code", code, out, NIL).next());
        assertEquals("[a,b,c,:(l,[]),d]", out.dereference().toString());
    }

    @Test
    public void isDisjRewritesIfThen() {
        VariableTerm out = new VariableTerm(engine);
        assertTrue(new Query(engine, PL2AM, "is_disj", s("->", s("c"), s("b")), out).next());
        // c -> b is rewritten as (c, !, b ; fail); a plain goal is not a disjunction, so the query
        // fails.
        assertEquals(";(','(c,','(!,b)),fail)", out.dereference().toString());
        assertFalse(new Query(engine, PL2AM, "is_disj", s("c"), new VariableTerm(engine)).next());
    }

    @Test
    public void forCountsUpToTheBound() {
        VariableTerm x = new VariableTerm(engine);
        Query q = new Query(engine, AM2J, "for", x, new IntegerTerm(1), new IntegerTerm(3));
        StringBuilder found = new StringBuilder();
        while (q.next())
            found.append(x.dereference());
        // The bound 3 is included, so X takes 1, 2 and 3.
        assertEquals("123", found.toString());
    }

    @Test
    public void cutRemovesOnlyTheClausesOwnAlternatives() {
        Term x = s("x");
        VariableTerm seen = new VariableTerm(engine);
        VariableTerm code = new VariableTerm(engine);
        Query q = new Query(engine, PL2AM, "gen_unify_var", x, seen, code, NIL);
        // With Seen unbound, the first clause binds it to yes and emits unify_var.
        assertTrue(q.next());
        assertEquals("[unify_var(x)]", code.dereference().toString());
        assertEquals("yes", seen.dereference().toString());
        // There is no second answer, because the cut in that clause removes its remaining
        // alternatives.
        assertFalse(q.next());

        code = new VariableTerm(engine);
        assertTrue(new Query(engine, PL2AM, "gen_unify_var", x, s("yes"), code, NIL).next());
        // With Seen already yes, unify_val is emitted instead.
        assertEquals("[unify_val(x)]", code.dereference().toString());
    }

    @Test
    public void unknownPredicateIsAnExistenceError() {
        try {
            // An unknown predicate throws BuiltinException rather than failing, and its message is
            // existence_error with the predicate's name and arity.
            new Query(engine, PL2AM, "no_such_predicate", s("a")).next();
            fail();
        } catch (BuiltinException e) {
            assertEquals("existence_error(procedure,/(no_such_predicate,1))", e.getMessage());
        }
    }
}
