/*
 * First clause of the three-argument predicate: it unifies the first argument with the term :(A2,
 * A3) built from the other two, then cuts away the alternative clause and succeeds. If that
 * unification fails, the engine backtracks into the second clause.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.StructureTerm;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_$dummy_3_am2j$002Epl_3_1 extends Operation {

PRED_$dummy_3_am2j$002Epl_3_1 () {
}

public Operation exec (Prolog engine) {
Term a1 = engine.areg1;
Term a2 = engine.areg2;
Term a3 = engine.areg3;
Operation p1 = engine.cont;
Term x1 = new VariableTerm(engine);
// Binds a fresh variable to the choicepoint level saved by setB0, for use in the cut below.
if (!x1.unify(new IntegerTerm(engine.B0), engine.trail)) return engine.fail();

Term x2[] = { a2, a3 };
// On failure, control backtracks into clause 2 through the choicepoint set up by jtry3.
if (!a1.unify(new StructureTerm(PRED_$dummy_3_am2j$002Epl_3.s1, x2), engine.trail))
return engine.fail();
// a1 is reused to hold the cut level once the head has been matched.
a1 = x1;

// A non-integer cut level raises IllegalTypeException instead of failing.
Term t4 = a1.dereference();
if (t4.isInteger()) {
engine.cut(((IntegerTerm) t4).intValue());
} else throw new IllegalTypeException("integer", t4);
return p1;

}

}
