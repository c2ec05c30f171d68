/*
 * Checks the first-argument switch code that generate_sw builds for the clauses of p/1. clauses
 * pairs each clause label p/1+N with its first argument. switches calls generate_sw once per type
 * tag, threading the label table from one call to the next and chaining the code pieces into one
 * list.
 */
package com.googlecode.valnovik.compiler.pl2am;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Query;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;
import org.junit.Test;

public class IndexingTest {
    static final String PL2AM = "com.googlecode.valnovik.compiler.pl2am";
    static final Term NIL = SymbolTerm.intern("[]");
    final Prolog engine = new Prolog();
    final Term pred = s("/", s("p"), new IntegerTerm(1));

    static Term s(String name, Term... args) {
        return args.length == 0 ? SymbolTerm.intern(name) : new StructureTerm(SymbolTerm.intern(name, args.length), args);
    }

    static Term list(Term... items) {
        Term l = NIL;
        for (int i = items.length - 1; i >= 0; i--)
            l = new ListTerm(items[i], l);
        return l;
    }

    /** The clause infos [p/1+N, FirstArg] for the given first arguments. */
    Term clauses(Term... firstArgs) {
        Term[] cs = new Term[firstArgs.length];
        for (int i = 0; i < cs.length; i++)
            cs[i] = list(s("+", pred, new IntegerTerm(i + 1)), firstArgs[i]);
        return list(cs);
    }

    /** Runs generate_sw for each tag in turn, sharing the table; returns the labels and the code. */
    String switches(Term clauses, String... tags) {
        StringBuilder sb = new StringBuilder();
        // code is the open tail of a difference list whose head is code0; each call fills that
        // tail and hands on its own.
        Term table = NIL, code = new VariableTerm(engine), code0 = code;
        for (String tag : tags) {
            Term label = new VariableTerm(engine), table1 = new VariableTerm(engine), code1 = new VariableTerm(engine);
            assertTrue(new Query(engine, PL2AM, "generate_sw", clauses, pred, s(tag), label, table, table1, code, code1).next());
            sb.append(tag).append('=').append(label).append(' ');
            // Passing the grown table on lets a later tag reuse a label made for an earlier one.
            table = table1;
            code = code1;
        }
        // Closing the last tail with [] makes code0 a proper list that can be printed.
        code.unify(NIL, engine.trail);
        return sb.append(code0.dereference()).toString();
    }

    @Test
    public void manyConstantsGoThroughAHash() {
        // For a, b, c, a the hash has 3 entries, one per distinct constant. b and c go straight to
        // clauses 2 and 3. a appears in clauses 1 and 4, so it gets its own label, which tries 1
        // and then trusts 4.
        assertEquals("con=+(/(p,1),con) [:(+(/(p,1),con),switch_on_hash(con,3,fail,"
            + "[:(a,+(+(/(p,1),con),0)),:(b,+(/(p,1),2)),:(c,+(/(p,1),3))])),"
            + "put_hash(a,+(+(/(p,1),con),0),con),put_hash(b,+(/(p,1),2),con),put_hash(c,+(/(p,1),3),con),"
            + ":(+(+(/(p,1),con),0),[]),try(+(/(p,1),1)),trust(+(/(p,1),4))]",
            switches(clauses(s("a"), s("b"), s("c"), s("a")), "con"));
    }

    @Test
    public void typesWithTheSameClausesShareALabel() {
        Term x = new VariableTerm(engine), y = new VariableTerm(engine);
        // x and y are variables and f(x) is a structure. int, flo, con and lis all match only
        // clauses 1 and 2, so they share the int label; var and str match all three and share the
        // var label.
        assertEquals("var=+(/(p,1),var) int=+(/(p,1),int) flo=+(/(p,1),int) con=+(/(p,1),int) "
            + "str=+(/(p,1),var) lis=+(/(p,1),int) [:(+(/(p,1),var),[]),try(+(/(p,1),1)),retry(+(/(p,1),2)),"
            + "trust(+(/(p,1),3)),:(+(/(p,1),int),[]),try(+(/(p,1),1)),trust(+(/(p,1),2))]",
            switches(clauses(x, y, s("f", x)), "var", "int", "flo", "con", "str", "lis"));
    }

    @Test
    public void oneKeyIsTriedInTurn() {
        // Two clauses with the same single key need no hash, just try and trust.
        assertEquals("con=+(/(p,1),con) [:(+(/(p,1),con),[]),try(+(/(p,1),1)),trust(+(/(p,1),2))]",
            switches(clauses(s("a"), s("a")), "con"));
    }
}
