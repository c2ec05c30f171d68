/*
 * Checks how the pl2am pass's body pretreatment turns arithmetic goals into inline instructions,
 * by running pretreat_body0 on a fresh engine and comparing the printed result.
 */
package com.googlecode.valnovik.compiler.pl2am;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.googlecode.valnovik.lang.DoubleTerm;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.ListTerm;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Query;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.SymbolTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;
import org.junit.Test;

public class ArithmeticTest {
    static final String PL2AM = "com.googlecode.valnovik.compiler.pl2am";
    static final Term NIL = SymbolTerm.intern("[]");
    final Prolog engine = new Prolog();
    /**
     * Shared by each test and bound to the atoms X and Y only after the query, so they act as
     * variables while it runs.
     */
    final Term x = new VariableTerm(engine), y = new VariableTerm(engine);

    static Term s(String name, Term... args) {
        return args.length == 0 ? SymbolTerm.intern(name) : new StructureTerm(SymbolTerm.intern(name, args.length), args);
    }

    static Term i(long n) {
        return new IntegerTerm(n);
    }

    /** The pretreated body, with X and Y shown by name. */
    String pretreat(Term body) {
        Term out = new VariableTerm(engine);
        assertTrue(new Query(engine, PL2AM, "pretreat_body0", body, new VariableTerm(engine), out, NIL).next());
        // Binding after the query lets the printed body name the clause variables; temporaries
        // stay unbound and print as _.
        x.unify(s("X"), engine.trail);
        y.unify(s("Y"), engine.trail);
        // Generated variable names differ between runs, so each one is reduced to _.
        return out.dereference().toString().replaceAll("_G[0-9]+", "_");
    }

    @Test
    public void isBecomesInlineInstructions() {
        // Y*2+1.5 is evaluated inner part first: '$multi' puts Y*2 in a temporary, then '$plus'
        // adds 1.5 straight into X.
        assertEquals("['$multi'('Y',2,_),'$plus'(_,1.5,'X')]",
            pretreat(s("is", x, s("+", s("*", y, i(2)), new DoubleTerm(1.5)))));
    }

    @Test
    public void comparisonsEvaluateBothSides() {
        assertEquals("['$minus'(0,'Y',_),'$greater_than'('X',_),foo('X')]",
            pretreat(s(",", s(">", x, s("-", y)), s("foo", x))));
    }

    @Test
    public void floorDivisionAndListsAreRewritten() {
        // A one-element list evaluates as its element, and Y div 2 becomes (Y - Y mod 2) // 2.
        assertEquals("['$mod'('Y',2,_),'$minus'('Y',_,_),'$int_quotient'(_,2,'X')]",
            pretreat(s("is", x, new ListTerm(s("div", y, i(2)), NIL))));
    }

    @Test
    public void constantsAndUnboundExpressionsAreEvaluatedAtRunTime() {
        // pi and an unbound Y are both left as is/2 goals.
        assertEquals("[is('X',pi),is('X','Y')]", pretreat(s(",", s("is", x, s("pi")), s("is", x, y))));
    }
}
