/*
 * Runs as the first clause of '$dummy_2'. When Out holds a stream, it commits and writes the
 * indent and two closing braces, each on its own line, then closes Out. When Out is unbound it
 * fails, so the engine moves on to the other alternative.
 */
package com.googlecode.valnovik.compiler.am2j;

import com.googlecode.valnovik.builtin.PRED_close_1;
import com.googlecode.valnovik.builtin.PRED_nl_1;
import com.googlecode.valnovik.builtin.PRED_tab_2;
import com.googlecode.valnovik.builtin.PRED_write_2;
import com.googlecode.valnovik.lang.IllegalTypeException;
import com.googlecode.valnovik.lang.IntegerTerm;
import com.googlecode.valnovik.lang.Operation;
import com.googlecode.valnovik.lang.Prolog;
import com.googlecode.valnovik.lang.Term;
import com.googlecode.valnovik.lang.VariableTerm;

final
class PRED_$dummy_2_am2j$002Epl_2_1 extends Operation {
PRED_$dummy_2_am2j$002Epl_2_1 () {
}
/**
 * First clause: if the first argument is bound, cut, then write the closing braces of the exec
 * method and of the class to it and close it.
 */
public Operation exec (Prolog engine) {
Term a1 = engine.areg1;
Term a2 = engine.areg2;
Operation p1 = engine.cont;
Term x1 = new VariableTerm(engine);
// Records in x1 the choice point taken at entry (B0), so that the cut below can remove the other
// clause.
if (!x1.unify(new IntegerTerm(engine.B0), engine.trail)) return engine.fail();
Term a3 = a1.dereference();
if (a3.isVariable()) return engine.fail();
Operation p2;
Term t1 = x1.dereference();
if (t1.isInteger()) {
engine.cut(((IntegerTerm) t1).intValue());
p2 = p1;
} else throw new IllegalTypeException("integer", t1);
// The chain is built last step first, so at run time it does tab, '}', newline, '}', newline, then
// close.
Operation g0 = new PRED_close_1(a3, p2);
g0 = new PRED_nl_1(a3, g0);
g0 = new PRED_write_2(a3, PRED_$dummy_2_am2j$002Epl_2.s1, g0);
g0 = new PRED_nl_1(a3, g0);
g0 = new PRED_write_2(a3, PRED_$dummy_2_am2j$002Epl_2.s1, g0);
return new PRED_tab_2(a3, a2, g0);
}
}
