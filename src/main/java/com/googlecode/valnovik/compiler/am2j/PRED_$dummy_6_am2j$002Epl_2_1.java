/*
 * First clause: when the first argument is the atom int, it cuts away clause 2 and writes the atom
 * Int to the second argument. Any other first argument fails into clause 2, which writes the first
 * argument unchanged.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_write_2;
import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_$dummy_6_am2j$002Epl_2_1 extends Operation {

PRED_$dummy_6_am2j$002Epl_2_1 () {
}

public Operation exec (Prolog engine) {
Term a1 = engine.areg1;
Term a2 = engine.areg2;
Operation p1 = engine.cont;
Term x1 = new VariableTerm(engine);
if (!x1.unify(new IntegerTerm(engine.B0), engine.trail)) return engine.fail();

Operation p2;
Term t2 = a1.dereference();
// The check compares rather than unifies, so it never binds the first argument.
if (!t2.equals(PRED_$dummy_6_am2j$002Epl_2.s1)) return engine.fail();
Term t3 = x1.dereference();
if (t3.isInteger()) {
engine.cut(((IntegerTerm) t3).intValue());
p2 = p1;
} else throw new IllegalTypeException("integer", t3);

// Example: with int as the first argument, Int is written through the second argument.
return new PRED_write_2(a2, PRED_$dummy_6_am2j$002Epl_2.s2, p2);

}

}
